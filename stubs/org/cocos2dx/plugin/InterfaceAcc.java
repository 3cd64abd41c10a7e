/*
 * Stand-in for the engine's plugin host: the account plugin interface, with only the methods that
 * the plugins override.
 */
package org.cocos2dx.plugin;

import java.util.Hashtable;

public interface InterfaceAcc {
	public void login();

	public void logout();

	public void setAccount();

	public void createRole(Hashtable<String, String> info);

	public void exit();

	public void accR1(Hashtable<String, String> info);

	public void accR2(Hashtable<String, String> info);
}

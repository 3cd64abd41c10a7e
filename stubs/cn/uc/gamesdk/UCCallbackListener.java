/*
 * Stand-in for the game SDK, which is not served here: the listener that its calls answer.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	public void callback(int code, T data);
}

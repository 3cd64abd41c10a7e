package org.cocos2dx.shcy.qxsg.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

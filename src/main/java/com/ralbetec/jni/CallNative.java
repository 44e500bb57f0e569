/*
 * Declares functions that the native game library implements for Java to call, such as the
 * lifecycle hooks Main uses.
 */
package com.ralbetec.jni;

/**
 * 由Java调用的Native方法
 */
public class CallNative {

    public static native void GameExit();

    public static native void setLaunchFlag();
    
    public static native void GamePause();
    
    public static native void GameResume();
   
    

}

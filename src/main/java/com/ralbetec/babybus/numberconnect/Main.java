/*
 * A Cocos2d-x activity that loads the native game library and stores itself in the static act
 * field, which Const and the JNI helper classes rely on. Lifecycle events are passed to two
 * analytics agents and to the native game. A wake lock taken in onCreate is released in onPause
 * and onDestroy and taken again in onResume.
 */
package com.ralbetec.babybus.numberconnect;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.ralbetec.jni.CallNative;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Main extends Cocos2dxActivity {

	static {
		// Runs once when the class loads, so the library is in place before any CallNative method
		// is called.
		System.loadLibrary("game");
	}

	private Cocos2dxGLSurfaceView mGLView;

	public static Cocos2dxActivity act;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(!BuildConfig.DEBUG){
			//程序异常记录
			MobclickAgent.onError(this);
		}

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright while the activity is in front: released on pause, taken again on
        // resume, and not counted, so the extra acquire and release are harmless.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();
		
		// Set after super.onCreate; before this point act is null, and Const or the JNI helpers
		// would fail if used.
		act = this;
		//启动游戏标识
		if(getIntent().getBooleanExtra("launchFlag", false)){
			// Only a launch intent carrying launchFlag=true sets the native flag; a missing extra
			// counts as false.
			CallNative.setLaunchFlag();	
		}
	}

    PowerManager.WakeLock wakeLock;

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);	
	 	// The native game is paused after the analytics agents are notified, and the wake lock is
	 	// released last.
	 	CallNative.GamePause();
	 	wakeLock.release();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		// Mirrors onPause in the same order, then takes the wake lock again.
		CallNative.GameResume();
		wakeLock.acquire();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        wakeLock.release();
	}
	
}

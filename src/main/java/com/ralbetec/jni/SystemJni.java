/*
 * Checks for and starts other apps by package name, using the package manager of the activity held
 * in Main.act.
 */
package com.ralbetec.jni;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralbetec.babybus.numberconnect.Main;

/**
 * 系统相关JNI
 */
public class SystemJni {

	public static boolean checkInstallApp(String packageName) {
		try {
			// getPackageInfo throws NameNotFoundException for an absent package, which becomes
			// false.
			Main.act.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(String packageName) {
		Intent intent = Main.act.getPackageManager().getLaunchIntentForPackage(packageName);
		// The intent is null when the package has no launch activity, so nothing starts then.
		if (intent != null) {
			Main.act.startActivity(intent);
		}
	}
}

package com.ralbetec.jni;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.ralbetec.babybus.numberconnect.Const;
import com.ralbetec.babybus.numberconnect.Main;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 市场相关JNI
 */
public class MarketJni {

	public static void openAdUrl(String url){
		
		if(StringUtils.isNotEmpty(url)){
			if(url.startsWith("http")){
				Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				Main.act.startActivity(it);
			}else{
				if(!SystemJni.checkInstallApp(url)){
					try {
						//for leapp://ptn/appinfo.do?service=ptn&packagename=
						if("LENOVO".equalsIgnoreCase(Build.BRAND)){
							launchLenovoMarket(url);
						}else if(!hasInstalledAmazonMarket()){
							Uri uri = Uri.parse("market://details?id=" + url.trim());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							Main.act.startActivity(intent);
						}else{
							Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + url.trim());
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							Main.act.startActivity(intent);
						}
					
					} catch (Exception e) {
						Log.e("babybus", e.toString());
					}
				}else{
					SystemJni.launchApp(url);
				}
			}
		}
		
	
	}
	
	/**
	 * Takes the text after "details?id=", so "...details?id=com.a.b" gives "com.a.b". Commons Lang
	 * returns "" when the marker is missing.
	 */
	public static void launchAndroidMarket(String url) {
		try {
			String packname = StringUtils.substringAfter(url, "details?id=");
			//for leapp://ptn/appinfo.do?service=ptn&packagename=
			if("LENOVO".equalsIgnoreCase(Build.BRAND)){
				launchLenovoMarket(packname);
			}else if(!hasInstalledAmazonMarket()){
				Uri uri = Uri.parse("market://details?id=" + packname.trim());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				Main.act.startActivity(intent);
			}else{
				Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packname.trim());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				Main.act.startActivity(intent);
			}
		
		} catch (Exception e) {
			// If opening a store fails, the caller's original url is opened instead.
			Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			Main.act.startActivity(it);
		}		
	}
	
	public static void launchMarketDownloadAll(String keyword){
		String packname =  Main.act.getPackageName();
		try {
			//for leapp://ptn/appinfo.do?service=ptn&packagename=
			if("LENOVO".equalsIgnoreCase(Build.BRAND)){
				launchLenovoMarket(packname);
			}else if(!hasInstalledAmazonMarket()){
				Uri uri = Uri.parse("market://search?q=" + keyword);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				Main.act.startActivity(intent);
			}else{
				Uri uri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packname.trim());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				Main.act.startActivity(intent);
			}
		
		} catch (Exception e) {
			// Falls back to a web search with the same keyword when the store activity cannot be
			// started.
			Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse("http://market.android.com/search?q=" + keyword));
			Main.act.startActivity(it);
		}
	}
	
	
	public static void openFeedback() {
		// A new agent is built on each call.
		FeedbackAgent agent = new FeedbackAgent(Main.act);
		agent.startFeedbackActivity();
	}
	
	public static void openRecommand() {
		
	}
	
	public static void sendTDMsg(String msg) {
		// The text is sent as the event id; sendTDMsg2 also adds a label.
		TCAgent.onEvent(Main.act, msg);
	}
	
	public static void sendTDMsg2(String first, String second) {
		TCAgent.onEvent(Main.act, first, second);
	}
		
	/**
	 * 判断是否安装亚马逊市场
	 * @return boolean
	 */
	public static boolean hasInstalledAmazonMarket(){
		// Scans every installed package in turn. It returns true at the first match, and false
		// when the list is null or nothing matches.
		PackageManager packageManager = Cocos2dxActivity.getContext().getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		if(pinfo != null){
			for(int i = 0; i < pinfo.size(); i++){
				String packageName = pinfo.get(i).packageName;  
				if("com.amazon.venezia".equals(packageName)){
					return true;
				}
			}
		}
		
		return false;
	}
	
	
	/**
	 * 如果乐商店已经打开则跳转到乐商店指定应用页面。不会弹出任何提示框
	 * 如果没有打开则Toast message： 请先打开乐商店。
	 * @param packName
	 */
	public static void launchLenovoMarket(final String packName){
		boolean isRunning = false;
		ActivityManager manager = (ActivityManager)Main.act.getSystemService(Context.ACTIVITY_SERVICE);
	    // Looks at up to 500 running tasks and goes by the package of each task's base activity.
	    List<RunningTaskInfo> runningTasks = manager.getRunningTasks(500);  
	    for (RunningTaskInfo amTask : runningTasks) {
			String packageName = amTask.baseActivity.getPackageName();
			if("com.lenovo.leos.appstore.pad".equals(packageName)){
				isRunning = true;
				break;
			}else if("com.lenovo.leos.appstore".equals(packageName)){
				isRunning = true;
				break;
			}
			isRunning = false;
		}
		
		// True only when the loop stopped early on one of the two store packages.
		if(isRunning){
			Uri uri = Uri.parse("leapp://ptn/appinfo.do?service=ptn&packagename=" + packName.trim());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			Main.act.startActivity(intent);
		}else{
			// The toast is posted to the UI thread, which Android needs for showing it.
			Main.act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(Main.act, getInfoByLanguage(), Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	//获取多语言消息
	private static String getInfoByLanguage(){
		// Reads only Const.language, so every zh locale gets the same text whatever its country,
		// unlike Const.getLanguage.
		if(Const.language.equals("zh")){
			return "请先打开乐商店。";
		}else if(Const.language.equals("ja")){
			return "レノボショップを開いてください。";
		}
		return "Please open Lenovo Market.";
	}
	
}

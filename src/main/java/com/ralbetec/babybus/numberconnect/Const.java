/*
 * Holds app-wide values: keys for the ad platforms, the screen size and the device language. WIDTH
 * and HEIGHT are read from Main.act when the class first loads, so touching Const before
 * Main.onCreate has set act throws and leaves the class unusable.
 */
package com.ralbetec.babybus.numberconnect;

import java.util.Locale;

public class Const {
	
	//广告平台对应的appid或appkey
	public static String ADVIEW_ID = "YOUR_ADVIEW_ID";
	public static String DOLPHIN_PUBLISHER_ID = "YOUR_DOLPHIN_PUBLISHER_ID";
	public static String DOLPHIN_APP_ID = "YOUR_DOLPHIN_APP_ID";
	
	public static final float WIDTH = Main.act.getWindow().getWindowManager().getDefaultDisplay().getWidth();
	
	public static final float HEIGHT = Main.act.getWindow().getWindowManager().getDefaultDisplay().getHeight();
	
	/**
	 * Read once when the class loads, so a locale change made while the app runs is not seen here
	 * or in MarketJni.
	 */
	public static String language = Locale.getDefault().getLanguage();
	public static String country = Locale.getDefault().getCountry();
	
	/**
	 * Any "zh" locale gives simplified only for country CN (case ignored), e.g. zh_TW gives
	 * "zh-Hant"; every language other than zh or ja gives "en".
	 */
	public static String getLanguage(){
		if(language.equals("zh")){
			if("CN".equalsIgnoreCase(country)){
				return "zh-Hans";
			}else{
				return "zh-Hant";
			}
		}else if(language.equals("ja")){
			return "ja";
		}
		return "en";
	}

}

package com.ralbetec.jni;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.galribex.AdViewLayout;
import com.ralbetec.babybus.numberconnect.Const;
import com.ralbetec.babybus.numberconnect.Main;

/**
 * 广告JNI
 */
public class AdJni {

	public static AdViewLayout ad;

	public static void addAd(int pos){
        //0 不要广告
		if(pos != 0) {
			Main.act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The view is created and added on the UI thread, since views may only be
					// touched there while calls arrive from native code. An ad still shown is
					// removed first (destroyAd runs at once on this thread), so that a later
					// destroyAd reaches the one on screen.
					destroyAd();
					ad = new AdViewLayout(Main.act, Const.ADVIEW_ID);
					// Sizes are overwritten with WRAP_CONTENT, so only the gravity from
					// getLayoutParams matters.
					LayoutParams lp = getLayoutParams(pos);
					lp.width = LayoutParams.WRAP_CONTENT;
					lp.height = LayoutParams.WRAP_CONTENT;
					Main.act.addContentView(ad, lp);
				}
			});
		}
	}

    public static void destroyAd(){
    	Main.act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The null check makes repeated calls harmless; clearing the field lets a later
				// addAd create a new view.
				if(ad != null){
					((ViewGroup) ad.getParent()).removeView(ad);
					ad = null;
				}
			}
		});
    }
    
    /**
     * 获得Ad的布局
     * @param position 广告位置
     */
    public static LayoutParams getLayoutParams(int position){
    	FrameLayout.LayoutParams lp = null;
    	switch (position) {
		case 1:
			lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case 2:
			lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			break;
		case 3:
			lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		case 4:
			lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case 5:
			lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			break;
		case 6:
			lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		}
    	
    	return lp;
    }

	
}

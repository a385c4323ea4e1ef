/*
 * Shows banner and interstitial ads through a single shared instance, so ad requests can come from
 * static calls anywhere in the app. Each static method posts a message code to a shared handler,
 * and the handler calls the instance methods on its own thread.
 * getInstance().initBannerAndInterstitial(activity) must run first, because it stores the context,
 * builds both ads and creates the handler. Until then the handler is null. The banner sits in a
 * bottom-centred container laid over the activity's content. The interstitial is shown as soon as
 * a load succeeds.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdManager {
    public static final String TAG = "ADManager";
	
	/**
	 * Message codes read by AdHandler. SHOW_NATIVEAD, SHOW_NATIVEAD_HALL and SHOW_VIDEOAD all end
	 * up loading the interstitial.
	 */
	private static final int SHOW_BANNER = 1009;
	private static final int SHOW_INTERSTITIAL = 1010;
	private static final int CLOSE_BANNER = 1011;
	private static final int SHOW_NATIVEAD = 1013;
	private static final int SHOW_NATIVEAD_HALL = 1014;
	private static final int SHOW_VIDEOAD = 1015;
	
	private UnifiedBannerView banner;
	private UnifiedInterstitialAD interstitial;
	/**
	 * Static so the static senders can reach it. A Handler built with no Looper argument binds to
	 * the looper of the thread that creates it, so the ad work runs on the thread that called
	 * initBannerAndInterstitial.
	 */
	private static Handler handler = null;
	
	private Context ctx;
	private FrameLayout  bannerContainer;


	private static AdManager adsManager;
	
	/**
	 * Created on the first call and returned on every later call.
	 */
	public static AdManager getInstance(){
		if(null == adsManager)
			adsManager = new AdManager();
		return adsManager;
	}



	/**
	 * Posts only when Common.getAdFlag() is 1. Any other value drops the request without any
	 * message.
	 */
	public static void showBannerStatic() {
		if(Common.getAdFlag() == 1) {
			Message msg = new Message(); 
            msg.what = SHOW_BANNER;
            
            handler.sendMessage(msg);
		}
    }

	public static void showInsertStatic() {
		if(Common.getAdFlag() == 1) {
			Message msg = new Message(); 
			msg.what = SHOW_INTERSTITIAL;
			handler.sendMessage(msg);
		}
	}
	/**
	 * Unlike the banner and interstitial senders, this and the next two methods post whatever the
	 * ad flag is.
	 */
	public static void showNativeStatic() {
		
			Message msg = new Message(); 
			msg.what = SHOW_NATIVEAD;
			handler.sendMessage(msg);
	}
	public static void showNativeStaticHall() {
		
			Message msg = new Message(); 
			msg.what = SHOW_NATIVEAD_HALL;
			handler.sendMessage(msg);
	}
	public static void showVideoStatic() {

		Message msg = new Message();
		msg.what = SHOW_VIDEOAD;
		handler.sendMessage(msg);
	}
	
	
	public static void closeBannerStatic() {
		if(Common.getAdFlag() == 1) {
			
			Message msg = new Message(); 
			msg.what = CLOSE_BANNER;
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * The handler is assigned last, so a message is never dispatched before both ad objects exist.
	 */
	public void initBannerAndInterstitial(Context ctx) {
		this.ctx = ctx;
		initBannar(ctx);
		initInsert(ctx);
		handler = new AdHandler();
	}
	
	/**
	 * ctx must be an Activity: it is cast both to attach the container and to build the banner.
	 */
	public void initBannar(Context ctx) {		
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;		
		bannerContainer = new FrameLayout(ctx);
		((Activity)ctx).addContentView(bannerContainer, lp);
		
		banner = new UnifiedBannerView((Activity)ctx, Common.PLATFORM_AD_ID, Common.BANNER_ID, new UnifiedBannerADListener() {
			
			@Override
			public void onNoAD(AdError adError) {
				Log.i(TAG, "BannerNoADCode=" + adError.getErrorCode());
			}
			
			@Override
			public void onADReceive() {
				Log.i(TAG, "BannerAD onADReceive");
				
			}
			
			@Override
			public void onADExposure() {
				Log.i(TAG, "BannerAD onADExposure");
			}
			
			@Override
			public void onADClosed() {
				Log.i(TAG, "BannerAD onADClosed");
			}
			
			@Override
			public void onADClicked() {
				Log.i(TAG, "BannerAD onADClicked");
			}
			
			@Override
			public void onADLeftApplication() {
				Log.i(TAG, "BannerAD onADLeftApplication");
			}
			
			@Override
			public void onADOpenOverlay() {
				Log.i(TAG, "BannerAD onADOpenOverlay");
			}
			
			@Override
			public void onADCloseOverlay() {
				Log.i(TAG, "BannerAD onADCloseOverlay");
			}
		});
		bannerContainer.addView(banner);
	}
	
	public void initInsert(Context ctx) {
		interstitial = new UnifiedInterstitialAD((Activity)ctx, Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID, new UnifiedInterstitialADListener() {
			
			@Override
			public void onADReceive() {
				// Displays the ad as soon as it arrives, so every showInsert call leads to one
				// display once its load succeeds.
				interstitial.show();
				Log.i(TAG, "InsertAd onADReceive");
			}
			
			@Override
			public void onNoAD(AdError adError) {
				Log.i(TAG, "InsertNoADCode=" + adError.getErrorCode());
				
			}
			
			@Override
			public void onADOpened() {
				Log.i(TAG, "InsertAd onADOpened");
			}
			
			@Override
			public void onADExposure() {
				Log.i(TAG, "InsertAd onADExposure");
			}
			
			@Override
			public void onADClicked() {
				Log.i(TAG, "InsertAd onADClicked");
			}
			
			@Override
			public void onADLeftApplication() {
				Log.i(TAG, "InsertAd onADLeftApplication");
			}
			
			@Override
			public void onADClosed() {
				Log.i(TAG, "InsertAd onADClosed");
			}
		});
	}
	
	/**
	 * INVISIBLE hides the banner but keeps the view and its layout space. The banner is not
	 * destroyed, so showBannar can bring it back.
	 */
	public void closeBanner() {
		Log.d(TAG, "on close banner");
		if(bannerContainer != null) {
			bannerContainer.setVisibility(View.INVISIBLE);
		}
		
	}
	
	public void showBannar(Context ctx) {
		Log.d(TAG, "on show banner");
		if(bannerContainer == null) {
			Log.d(TAG, "on show banner bannerContainer is null");
			return;
		}else {
			bannerContainer.setVisibility(View.VISIBLE);
		}
		
		// Every show request starts a fresh banner load, even when the container was already
		// visible.
		banner.loadAD();
		Log.d(TAG, "on show banner end");
	}
	
	public void showInsert(Context ctx) {
		Log.d(TAG, "on show insert");
		interstitial.loadAD();
	}
	
	/**
	 * Uses the context stored at initialisation, since video requests have no context of their
	 * own.
	 */
	public void showVideo(){
		showInsert(ctx);
	}
	
	/**
	 * Runs on the looper thread it was created on, so the view visibility changes and ad loads
	 * happen there.
	 */
	private class AdHandler extends Handler {
		@Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SHOW_BANNER:
            	showBannar(ctx);
                break;
			case SHOW_NATIVEAD_HALL:
				showInsert(ctx);
				break;
			case SHOW_NATIVEAD:
				showInsert(ctx);
				break;
            case SHOW_INTERSTITIAL:
            	showInsert(ctx);
				break;
            case CLOSE_BANNER:
            	closeBanner();
				break;
			case SHOW_VIDEOAD:
				showVideo();
				break;
			default:
				break;
            }

        }
		
	}
	
	/**
	 * Releases both ad objects but leaves the fields set.
	 */
	public void onDestroy(){
		if(banner != null){
			banner.destroy();
		}
		if(interstitial != null){
			interstitial.destroy();
		}
	}

}

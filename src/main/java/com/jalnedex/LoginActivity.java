/*
 * Launch screen that shows a splash ad while platform login runs in the background, then opens
 * MainActivity. The ad SDK reports back through the SplashADListener methods this activity
 * implements. Dismissal and load failure both forward to MainActivity and finish this screen. A
 * static reference lets other code close it through finishActivity.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements
		SplashADListener {
	/**
	 * Set at the end of onCreate and cleared only by finishActivity.
	 */
	private static Activity login = null;
	private static String TAG = "LoginActivity";
	private ViewGroup container;
	private ImageView splashHolder;
	private TextView text;
	private SplashAD splashAD;

	public static void finishActivity(){
		if(login != null){
			login.finish();
			login = null;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);

		container = this.findViewById(R.id.splash_container);
		splashHolder = findViewById(R.id.splashBg);
		text = findViewById(R.id.text_desc);
		text.setText(Common.SPLASH_AD_DESC);
		// This activity is passed as the listener, so the outcome of the splash request arrives in
		// onADPresent, onNoAD, onADDismissed and the other callbacks below.
		fetchSplashAD(this, container, Common.PLATFORM_AD_ID, Common.SPLASH_ID, this);
		MobclickAgent.setScenarioType(this,  MobclickAgent.EScenarioType.E_UM_NORMAL);
		//执行登录逻辑;
		new Thread(){
			@Override
			public void  run(){
				try{
					PlatformLoginUtil.getInstance().login();//登录;
				}catch (Exception e){
					Log.e(TAG, e.toString());
				}
			}
		}.start();
		login = this;
	}

	/**
	 * 拉取开屏广告。
	 *
	 * @param activity
	 * 展示广告的Activity
	 * @param container
	 * 开屏容器
	 * @param appId
	 * 应用ID
	 * @param posId
	 * 广告位ID
	 * @param adListener
	 * 广告回调
	 */
	private void fetchSplashAD(Activity activity, ViewGroup container,
							   String appId, String posId, SplashADListener adListener) {
		splashAD = new SplashAD(activity, container, appId, posId, adListener);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Consumes back and home presses, so these keys cannot leave the splash screen while the
		// ad plays.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
		
	}

	@Override
	public void onADDismissed() {
	    Log.i(TAG, "SplashADDismissed");
	    next();
	}

	/**
	 * Finishes after starting MainActivity so that back from the main screen does not return to
	 * the splash.
	 */
	private void next() {
		Intent intent = new Intent(LoginActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 广告加载失败
	 * @param error
	 */
	@Override
	public void onNoAD(AdError error) {
	    Log.i(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
	        error.getErrorCode(), error.getErrorMsg()));
		// Load failure takes the same route as dismissal, so the app still moves on when no ad is
		// available.
		Intent intent = new Intent(LoginActivity.this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onADPresent() {
	    Log.i(TAG, "SplashADPresent");
	    // Hides the placeholder background once the ad is actually on screen.
	    splashHolder.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onADClicked() {
	    Log.i(TAG, "SplashADClicked");
	}

	@Override
	public void onADTick(long millisUntilFinished) {
	    // Logs the time left before the splash closes, in milliseconds.
	    Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
	}

	@Override
	public void onADExposure() {
	    Log.i(TAG, "SplashADExposure");
	}
}

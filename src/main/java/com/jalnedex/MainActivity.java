/*
 * Hosts the game screen: creating it sets up banner and interstitial ads through AdManager, and
 * destroying it hands ad teardown to AdManager.
 */
package com.jalnedex;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化Banner与插屏广告;
		AdManager.getInstance().initBannerAndInterstitial(this);
	}

	@Override
	protected void onDestroy() {
		// Ad teardown runs before super.onDestroy(), so AdManager still works with an activity
		// that is not yet destroyed.
		AdManager.getInstance().onDestroy();
		super.onDestroy();
	}
}

/*
 * Drives MainActivity's ads through AdManager's static entry points. It checks the results in two
 * places: the banner container's visibility and the messages AdManager logs under its TAG, which
 * Robolectric's ShadowLog captures. The stub ad views post their callbacks, so each check follows
 * an idle() of the main looper.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void gameShowsAndClosesAds() {
		// -1 is the value the login test's tearDown restores, and here the test expects ads to be
		// shown with it.
		Common.AD_FLAG = -1;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The test treats the first child of the content frame as the banner container that
		// AdManager added.
		View bannerContainer = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

		AdManager.closeBannerStatic();
		// idle() runs whatever the static call posted, so the visibility check sees its effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, bannerContainer.getVisibility());

		AdManager.showBannerStatic();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, bannerContainer.getVisibility());
		assertTrue(adLog().contains("BannerAD onADReceive"));

		AdManager.showInsertStatic();
		AdManager.showNativeStatic();
		AdManager.showNativeStaticHall();
		AdManager.showVideoStatic();
		shadowOf(Looper.getMainLooper()).idle();
		// All four calls are expected to open an interstitial, so four calls give four "InsertAd
		// onADOpened" lines.
		assertEquals(4, adLog().stream().filter("InsertAd onADOpened"::equals).count());
	}

	static List<String> adLog() {
		// Keeps only the message text of each entry logged under AdManager.TAG.
		return ShadowLog.getLogsForTag(AdManager.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}

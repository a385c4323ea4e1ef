/*
 * Robolectric tests for the splash screen, LoginActivity, driven by the SplashAD stub. With a
 * splash id, the ad fills the container and MainActivity opens only once the countdown ends. With
 * an empty id, MainActivity opens at once, and Back is swallowed until the static finishActivity()
 * ends the splash. Each test may change the static Common.SPLASH_ID or RUN_MODE, and tearDown puts
 * both back because static fields outlive a test.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@After
	public void tearDown() {
		// Restores both statics so a later test, in this class or another, starts from the same
		// configuration.
		Common.SPLASH_ID = "YOUR_SPLASH_POS_ID";
		Common.RUN_MODE = 1;
	}

	@Test
	public void splashShowsAdThenOpensMainScreen() {
		Common.RUN_MODE = 0;//the README's start serves the test address (plain HTTP) with the backend stand-in
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("休闲游戏首选", ((TextView) activity.findViewById(R.id.text_desc)).getText().toString());
		// setup() idles the paused main looper, so the stub's posted runnable has already added
		// its one placeholder view.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.splashBg).getVisibility());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The stub dismisses after 3000 ms; advancing the clock 5 s runs the ticks at 0, 1000 and
		// 2000 ms and then onADDismissed, which must start MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertMainScreenStarted(activity);
	}

	@Test
	public void noSplashAdGoesStraightToMainScreen() {
		// An empty id makes the stub post onNoAD instead of an ad, and the test expects
		// LoginActivity to leave for the main screen right after setup.
		Common.SPLASH_ID = "";
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertMainScreenStarted(activity);
	}

	@Test
	public void backIsSwallowedAndFinishActivityEndsSplash() {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A true return means LoginActivity consumed the Back event, so the activity keeps
		// running.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());

		// finishActivity() is static and gets no reference, so it must reach the running splash
		// instance by itself.
		LoginActivity.finishActivity();
		assertTrue(activity.isFinishing());
	}

	private static void assertMainScreenStarted(LoginActivity activity) {
		// If nothing was started this is null, and getComponent() then throws, failing the test.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}

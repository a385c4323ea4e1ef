// Stand-in for the ad SDK's splash ad, with no network: it starts when made, shows a plain
// placeholder in the container, counts down and is dismissed. Reports on the main looper.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
	private static final long COUNTDOWN_MS = 3000;
	private static final long TICK_MS = 1000;

	public SplashAD(Activity activity, final ViewGroup container, String appId, String posId, final SplashADListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		if (posId == null || posId.isEmpty()) {
			handler.post(() -> listener.onNoAD(new AdError(4001, "no splash position id")));
			return;
		}
		// Any non-empty id always shows in this stub, while the SDK fetches the splash over the
		// network and may call onNoAD.
		handler.post(() -> {
			View ad = new View(activity);
			ad.setBackgroundColor(0xFF0D47A1);
			container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			listener.onADPresent();
			listener.onADExposure();
			for (long left = COUNTDOWN_MS; left > 0; left -= TICK_MS) {
				final long millis = left;
				handler.postDelayed(() -> listener.onADTick(millis), COUNTDOWN_MS - left);
			}
			handler.postDelayed(listener::onADDismissed, COUNTDOWN_MS);
		});
	}
}

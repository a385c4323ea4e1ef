// Stand-in for the ad SDK's banner, with no network: a plain placeholder strip that
// reports on the main looper what it loads, and nothing after destroy().
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String posId;
	private final UnifiedBannerADListener listener;
	private boolean destroyed;

	public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
		super(activity);
		this.posId = posId;
		this.listener = listener;
		float density = getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
		setBackgroundColor(0xFFFF8F00);
	}

	public void loadAD() {
		handler.post(() -> {
			if (destroyed) {
				return;
			}
			if (posId == null || posId.isEmpty()) {
				listener.onNoAD(new AdError(4001, "no banner position id"));
				return;
			}
			// Any non-empty id always succeeds in this stub, unlike the SDK, which fetches over
			// the network and can answer onNoAD.
			listener.onADReceive();
			listener.onADExposure();
		});
	}

	public void destroy() {
		destroyed = true;
	}
}

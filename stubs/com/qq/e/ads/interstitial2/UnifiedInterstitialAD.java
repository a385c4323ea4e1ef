// Stand-in for the ad SDK's interstitial, with no network: it reports on the main looper
// what it loads and shows, and nothing after destroy().
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final String posId;
	private final UnifiedInterstitialADListener listener;
	private boolean destroyed;

	public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
		this.posId = posId;
		this.listener = listener;
	}

	public void loadAD() {
		report(() -> {
			if (posId == null || posId.isEmpty()) {
				listener.onNoAD(new AdError(4001, "no interstitial position id"));
			} else {
				// Any non-empty id always loads in this stub, whereas the SDK requests an ad over
				// the network and can report onNoAD.
				listener.onADReceive();
			}
		});
	}

	public void show() {
		report(() -> {
			listener.onADOpened();
			listener.onADExposure();
		});
	}

	public void destroy() {
		destroyed = true;
	}

	private void report(Runnable callbacks) {
		handler.post(() -> {
			if (!destroyed) {
				callbacks.run();
			}
		});
	}
}

// Stand-in for the ad network's full-screen ad, which is not rebuilt here: no ad is ever served,
// so every load fails and show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		listener.onAdFailedToLoad(3); // no fill: the request got no ad
	}

	public void show() {
	}
}

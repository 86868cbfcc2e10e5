// Stand-in for the ad network's listener, which is not rebuilt here: callers override what they
// need.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

/*
 * Turns the system's close-dialogs broadcast into listener callbacks. startWatch registers a
 * receiver on the given context, and that receiver reads the broadcast's "reason" extra.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the system closes its dialogs for the home key ("homekey") or for the
 * recent-apps key ("recentapps").
 */
public class HomeWatcher {

	public interface OnHomePressedListener {
		void onHomePressed();

		void onHomeLongPressed();
	}

	private final Context mContext;
	private OnHomePressedListener mListener;

	public HomeWatcher(Context context) {
		mContext = context;
	}

	/**
	 * Set this before startWatch's receiver gets a broadcast, since onReceive calls the listener
	 * without a null check.
	 */
	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
	}

	public void startWatch() {
		mContext.registerReceiver(new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Any other reason, or none, calls neither method.
				String reason = intent.getStringExtra("reason");
				if ("homekey".equals(reason)) {
					mListener.onHomePressed();
				} else if ("recentapps".equals(reason)) {
					mListener.onHomeLongPressed();
				}
			}
		}, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
	}

}

/*
 * Lets the user tap the male or the female picture, records the choice in the static click flag,
 * then opens EditorActivity and finishes itself. The banner always loads. The interstitial loads
 * and shows only when FinalActivity.homeclick is false, which happens after that screen's home
 * button. The flag is then reset here, so the next creation skips the interstitial. Back returns
 * to StartApp.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FirstActivity extends Activity {

	ImageView male, female;

	/**
	 * Static so the choice outlives this activity, which finishes right after setting it; true for
	 * the male picture, false for the female, null until either is tapped.
	 */
	static Boolean click;

	Button next;

	String str1;
	private Context mContext;

	boolean adshown = true;

	InterstitialAd interstitialAd;

	String link = "http://ads.example/frontpagelink.php";

	ArrayList<linkclass.AdData> arrAdData = new ArrayList<linkclass.AdData>();
	ArrayList<linkclass.AdData> arraydata = new ArrayList<linkclass.AdData>();
	ArrayList<Integer> random;

	DisplayImageOptions image_loader_options;
	protected ImageLoader image_loader = ImageLoader.getInstance();

	GridView gridView;
	LinearLayout adLayout;
	ExitActivity.RecordHolder RecordHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_start);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Checked only here in onCreate, so a screen that is already open does not react when the
		// flag changes.
		if (FinalActivity.homeclick == false) {
			// create an interstitial ad
			interstitialAd = new InterstitialAd(FirstActivity.this);
			// set the ad adUnitId
			interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
			// set ad listener.
			interstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {// ad loaded
					// adshown is never changed in this file, so the ad shows as soon as it loads.
					if (adshown == true)
						// show interstitital ad
						interstitialAd.show();
				}

				public void onAdFailedToLoad(int errorCode) {

				}
			});
			AdRequest adRequest1 = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest1);
			FinalActivity.homeclick = true;
		}

		male = (ImageView) findViewById(R.id.male_pic);
		female = (ImageView) findViewById(R.id.female_pic);

		male.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				click = true;

				Intent i = new Intent(getApplicationContext(),
						EditorActivity.class);
				startActivity(i);
				finish();

			}
		});

		female.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				click = false;

				Intent i = new Intent(getApplicationContext(),
						EditorActivity.class);
				startActivity(i);
				finish();

			}
		});
	}

	
	/**
	 * super is not called, so the default finish is replaced by opening StartApp and finishing
	 * explicitly.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(), StartApp.class);
		startActivity(i);
		finish();
	}

}

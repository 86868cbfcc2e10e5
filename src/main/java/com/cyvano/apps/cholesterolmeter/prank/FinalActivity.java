/*
 * Shows a result picture chosen from two stored integers, with save and share buttons for that
 * picture. onCreate reads "Wight" and "Hight" from the "MyPref" preferences, picks one of four
 * drawables, chooses a storage folder and wires the buttons. SaveImage writes the captured picture
 * into that folder and leaves its Uri in contentUri, which the share handler reads right after.
 * The banner loads on creation, and the interstitial shows as soon as it loads. Home clears the
 * static homeclick flag before going to StartApp, and a system home press ends the whole process.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;

public class FinalActivity extends Activity {

	int weight, hight, pulse_reading, diastolic, systolic, temp_int;

	/**
	 * Copies of the stored values, read once in onCreate; a missing key gives 0.
	 */
	int Wightfinal, Hightfinal;

	Float f1, f2;

	ImageView img, save, share, resultImage, home;
	File destination;
	String fieName;
	LinearLayout adLayout;

	InterstitialAd interstitialAd;

	Uri contentUri;

	SharedPreferences sharedPreferences;

	Bitmap bm, second, Final;

	Random localRandom;

	int mainkk, mainll;

	boolean adshown = true, isPresent;

	/**
	 * Shared across screens: the home button sets it false, and FirstActivity shows an
	 * interstitial on creation when it finds false, then sets it back to true.
	 */
	static boolean homeclick = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.final_main); 

		sharedPreferences = getApplicationContext().getSharedPreferences(
				"MyPref", MODE_PRIVATE);

		// With both keys missing both are 0: 0 <= 0 holds and 0 lies between -5 and 5, so the
		// desirable image is shown.
		Wightfinal = sharedPreferences.getInt("Wight", 0);
		Hightfinal = sharedPreferences.getInt("Hight", 0);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(FinalActivity.this);

		interstitialAd.setAdUnitId(getString(R.string.Admob_interstitial));
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {

				// adshown starts true and nothing in this file changes it, so the interstitial
				// appears the moment it loads.
				if (adshown == true)
					interstitialAd.show();

			}

			public void onAdFailedToLoad(int errorCode) {

			}
		});
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest1);

		save = (ImageView) findViewById(R.id.save);
		home = (ImageView) findViewById(R.id.home);
		share = (ImageView) findViewById(R.id.share);
		resultImage = (ImageView) findViewById(R.id.btn_result);

		// Bands around Hightfinal. For example, with Hightfinal 170, a Wightfinal of 170..174 is
		// desirable, 176..186 is borderline, and 175 or anything above 186 is high.
		int desirable = Hightfinal - 5;

		int borderline = Hightfinal + 5;

		int high = Hightfinal + 6;

		int sabble = Hightfinal + 15;

		// A Wightfinal below Hightfinal skips the bands and shows the no-cholesterol image, for
		// example 160 against 170.
		if (Hightfinal <= Wightfinal) { // for Desirable

			if (Wightfinal > desirable && Wightfinal < borderline) {
				resultImage
						.setBackgroundResource(R.drawable.desirable); // desirable;
			} else if (Wightfinal >= high && Wightfinal <= high + 10) {
				resultImage
						.setBackgroundResource(R.drawable.borderline); // borderline;
			} else {
				resultImage.setBackgroundResource(R.drawable.high); // High;
			}
		} else {
			resultImage
					.setBackgroundResource(R.drawable.nocholestrol); // No Cholesterol;
		}

		// External storage is used only when it is mounted; otherwise the folder is an app-private
		// directory from getDir, named from the same two string resources joined by an underscore.
		isPresent = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (isPresent) {

			destination = new File(Environment.getExternalStorageDirectory()
					+ "/" + getString(R.string.account_name) + "/"
					+ getString(R.string.folder_name));
			if (!destination.exists()) {
				destination.mkdirs();
			}

		} else {
			destination = getDir(getString(R.string.account_name) + "_"
					+ getString(R.string.folder_name), MODE_PRIVATE);

		}

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The saved picture is whatever resultImage currently draws, read from its drawing
				// cache at the view's own size.
				resultImage.buildDrawingCache();
				second = resultImage.getDrawingCache();
				Final = Bitmap.createScaledBitmap(second, second.getWidth(),
						second.getHeight(), true);

				// Each press writes a new file under a fresh random name, so repeated saves do not
				// overwrite each other.
				fieName = UUID.randomUUID().toString();
				SaveImage(fieName, 50, Final);
			}
		});

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				resultImage.buildDrawingCache();
				second = resultImage.getDrawingCache();
				Final = Bitmap.createScaledBitmap(second, second.getWidth(),
						second.getHeight(), true);

				fieName = UUID.randomUUID().toString();
				SaveImage(fieName, 50, Final);

				// contentUri is set inside SaveImage. The share must therefore come after the
				// save, or it sends the previous file. A failed save leaves it null: nothing to send.
				if (contentUri == null)
					return;
				Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.setType("image/*");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
				startActivity(Intent.createChooser(sharingIntent,
						"Share Image"));

			}
		});

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Cleared before leaving so that FirstActivity shows its interstitial the next
				// time it is created.
				homeclick = false;

				Intent i = new Intent(getApplicationContext(), StartApp.class);
				startActivity(i);
				finish();

			}
		});

		HomeWatcher mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {

			@Override
			public void onHomePressed() {

				Log.e("Home::", "On Home Called...");

				moveTaskToBack(true);
				finish();

				int pid = android.os.Process.myPid();
				android.os.Process.killProcess(pid);

			}

			@Override
			public void onHomeLongPressed() {

			}
		});

		mHomeWatcher.startWatch();

	}

	/**
	 * Writes a JPEG at quality 50 under destination, with a random UUID name, records its Uri in
	 * contentUri and asks the media scanner to add it. IO errors are printed and leave contentUri
	 * null.
	 */
	private void SaveImage(String fileName, int size, Bitmap bitmap) {

		try {

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();

			Intent mediaScanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The Uri is recorded before anything is written, so on failure the catch blocks must
			// reset it to null.
			File f = new File(destination + "/" + fileName + ".jpg");
			contentUri = Uri.fromFile(f);
			mediaScanIntent.setData(contentUri);

			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f, true);

			// The bitmap is compressed into memory first and then written in one call; size is the
			// JPEG quality, 50 from both callers.
			bitmap.compress(Bitmap.CompressFormat.JPEG, size, bytes);
			fo.write(bytes.toByteArray());
			fo.close();
			// The scanner broadcast is reached only after a successful write, because any IO
			// exception jumps past it.
			sendBroadcast(mediaScanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			contentUri = null;
		} catch (IOException e) {
			e.printStackTrace();
			contentUri = null;
		}

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; StartApp is then started in its
		// place.
		super.onBackPressed();
		Intent a = new Intent(getApplicationContext(), StartApp.class);
		startActivity(a);
		finish();
	}

}

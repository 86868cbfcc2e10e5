/*
 * Runs a fake scan. Pressing the scanner image plays a scanning sound and starts the scan-line
 * animation. Holding until the animation ends vibrates and starts CalculatingTask, which leads to
 * FinalActivity. Lifting the finger stops the sound and clears the animation, and the check and
 * checkStatus flags then keep onAnimationEnd from going on. The banner loads on creation, and back
 * returns to EditorActivity.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressLint("NewApi")
public class MainActivity extends Activity {

	ImageView scanner, ScanLine;
	TextView txt;
	SeekBar seek;
	Animation scanAnimation;
	/**
	 * check turns true on a lift; checkStatus decides in onAnimationEnd whether the result opens.
	 * A press sets both false.
	 */
	Boolean check = false, checkStatus = true;
	static Animation anim;

	ProgressDialog dialog;
	
	double counter;
	

	LinearLayout adLayout;

	MediaPlayer mediaPlayer;

	Boolean touch_check = true;

	PopupWindow popupWindow;
	
	MainActivity mainActivity, mainActivityAlt1, mainActivityAlt2;
	

	double checker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		ScanLine = (ImageView) findViewById(R.id.scan_line);

		scanner = (ImageView) findViewById(R.id.scanner);
		scanAnimation = AnimationUtils
				.loadAnimation(this, R.drawable.move_anim);

		scanAnimation.setAnimationListener(new Animation.AnimationListener() {

					//To set the AnimationListener
					@Override
					public void onAnimationStart(Animation animation) {
						// Resets count, ms and myBoolean each time the scan line starts; a touch
						// lift sets myBoolean false.
						count = 10;
						ms = 0;
						myBoolean = true;	
						
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
						Toast.makeText(getApplicationContext(), "Repeat Method", Toast.LENGTH_SHORT).show();
						Log.e("Repeat Method", "Repeat Method");
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						Log.e("Animation End","Animation End");
						
						
						
						mediaPlayer.stop();
						
						
						

						// After a press with no lift, check is false, so checkStatus becomes true
						// and the calculation starts; after a lift, check is true and checkStatus
						// stays false, so nothing opens.
						if (check == false)
							checkStatus = true;
						
							
						if(checkStatus){
							scanner.setImageResource(R.drawable.scanimage);
							
							Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
							vibrator.vibrate(100);
							
							
							// Each finished hold starts a new task, and the task finishes this
							// activity after about two seconds.
							new CalculatingTask().execute();
						}
						counter =0;
					}
				});
		
		

		scanner.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						
						
						
						// touch_check starts true and nothing in this file changes it, so every
						// touch is handled.
						if (!touch_check)
							return false;

						scanner.setImageResource(R.drawable.scanimage);
						ScanLine.bringToFront();

						// Only down and up change state; move and other actions fall through to
						// return true.
						switch (event.getAction()) {

						case MotionEvent.ACTION_DOWN:
							playSound(R.raw.scanning);
							ScanLine.startAnimation(scanAnimation);
							check = false;
							checkStatus = false;
							
	
							break;
							
						

						
						// checkStatus is set false before it is tested, so check always becomes
						// true on a lift.
						case MotionEvent.ACTION_UP:
							Log.e("Action up", "Action up");					
							checkStatus = false;
							mediaPlayer.stop();
							
							
							myBoolean = false;
						
							scanner.setImageResource(R.drawable.scanimage);

							if (checkStatus == false)
								check = true;
							
							scanner.setImageResource(R.drawable.scanimage);
							ScanLine.clearAnimation();

							break;

						}
						// Returning true consumes ACTION_DOWN; without it the view would not
						// receive the matching ACTION_UP.
						return true;

					}
					

				});

	}
	
	
	
	
	

	
	
	

	@Override
	protected void onStart() {
		
		super.onStart();
		// Restores the scanner image each time the screen becomes visible again.
		scanner.setImageResource(R.drawable.scanimage);

	}

	/**
	 * A new player is created for each touch, after the previous one is released. The completion
	 * listener releases it and sets the field to null. Any exception from creating or starting it
	 * is swallowed, so a missing sound just leaves the scan silent.
	 */
	public void playSound(int soundID) {
		try {
			if (mediaPlayer != null)
				mediaPlayer.release();


			mediaPlayer = MediaPlayer.create(this, soundID);
			mediaPlayer.seekTo(0);
			mediaPlayer.start();

			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.stop();
							mp.release();
							mediaPlayer = null;
						}
					});
		} catch (Exception e) {

		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this screen first; EditorActivity is then started in its
		// place.
		super.onBackPressed();
		Intent a = new Intent(getApplicationContext(), EditorActivity.class);
		startActivity(a);
		finish();
	}

	/**
	 * Shows the "Calculating" progress dialog for a fixed two seconds and then opens FinalActivity.
	 * Nothing is calculated here; the result comes from the stored preferences.
	 */
	private class CalculatingTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog
					.show(MainActivity.this, "",
							"Calculating Your Cholesterol Level..", true);
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// The pause is the only work done: a fixed sleep on the background thread while
				// the dialog spins.
				Thread.sleep(2000);

			} catch (InterruptedException e) {

				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread after the pause; the dialog is dismissed before this screen
			// finishes.
			dialog.dismiss();
			
			Intent next = new Intent(getApplicationContext(),
					FinalActivity.class);
			startActivity(next);
			finish();

		}
	}
	int count = 0;
	int ms 	  = 0;
	Boolean myBoolean 	= true;
}

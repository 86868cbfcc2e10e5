/*
 * Shows the splash layout for about two seconds, then opens StartApp and finishes, using an
 * AsyncTask whose background step only sleeps.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

@SuppressLint("NewApi")
public class SplashScreen extends Activity {

	AsyncTask<Void, Void, Void> splashTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash_screen);

		// The task is kept so that onDestroy can cancel it.
		splashTask = new BackgroundSplashTask().execute();
	}

	@Override
	protected void onDestroy() {
		// A rotation or a back press ends this screen: its wait must not open StartApp.
		splashTask.cancel(true);
		super.onDestroy();
	}

	private class BackgroundSplashTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// cancel(true) interrupts this sleep and the exception is printed; because the
				// task is cancelled, onPostExecute does not run and StartApp is not opened.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			Intent i = new Intent(SplashScreen.this, StartApp.class);
			i.putExtra("loaded_info", " ");
			startActivity(i);
			// Finishing removes the splash from the back stack, so back from StartApp does not
			// return here.
			finish();
		}
	}
}

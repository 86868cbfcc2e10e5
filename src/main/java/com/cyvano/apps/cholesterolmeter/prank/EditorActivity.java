/*
 * Collects weight and height as whole numbers, stores them in the "MyPref" preferences and opens
 * MainActivity. Back returns to the gender choice. The gender picture follows FirstActivity's
 * static click flag, so that flag has to be set before this screen is created.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Weight and height entry. Shows the gender chosen in FirstActivity and stores both values as
 * "Wight" and "Hight" in "MyPref", where FinalActivity reads them.
 */
public class EditorActivity extends Activity {

	ImageView gender;
	EditText weight, hight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.editor);

		gender = (ImageView) findViewById(R.id.gender_pic);
		// A null flag, as when this screen opens without a gender tap, shows the female picture,
		// since only Boolean.TRUE picks male.
		gender.setImageResource(Boolean.TRUE.equals(FirstActivity.click) ? R.drawable.male
				: R.drawable.female);

		weight = (EditText) findViewById(R.id.weight);
		hight = (EditText) findViewById(R.id.height);

		findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String w = weight.getText().toString(), h = hight.getText().toString();
				// If either field is empty, the screen shows a toast, stores nothing and stays
				// open.
				if (w.isEmpty() || h.isEmpty()) {
					Toast.makeText(getApplicationContext(), R.string.enter_both,
							Toast.LENGTH_SHORT).show();
					return;
				}

				// Both parseInt calls run before commit, so input that parseInt rejects, such as a
				// number beyond int range, throws before either key is written. commit writes
				// synchronously, so the values are in place before the next screen starts.
				getSharedPreferences("MyPref", MODE_PRIVATE).edit()
						.putInt("Wight", Integer.parseInt(w))
						.putInt("Hight", Integer.parseInt(h)).commit();

				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(i);
				finish();
			}
		});
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(getApplicationContext(), FirstActivity.class);
		startActivity(i);
		finish();
	}

}

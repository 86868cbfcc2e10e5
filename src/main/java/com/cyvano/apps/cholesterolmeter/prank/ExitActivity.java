package com.cyvano.apps.cholesterolmeter.prank;

import android.app.Activity;

/**
 * Holds RecordHolder, the type of a FirstActivity field that nothing reads. Nothing starts this
 * activity, so the manifest does not declare it.
 */
public class ExitActivity extends Activity {

	public static class RecordHolder {
	}

}

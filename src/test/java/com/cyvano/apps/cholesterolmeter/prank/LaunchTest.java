/*
 * Follows a cold start from the launcher Intent to the gender choice and prints each step. The
 * splash class comes from the package manager's launch Intent rather than being named, so the test
 * starts whichever activity the manifest marks as the launcher.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import static com.cyvano.apps.cholesterolmeter.prank.Screens.opened;
import static com.cyvano.apps.cholesterolmeter.prank.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does and follows it to the gender choice; the README's start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherReachesGenderChoice() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = start(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch);
		System.out.println("Launcher started " + splash.getLocalClassName());

		// waitTask sleeps 2.5 s of real time and then drains the main looper, giving the splash's
		// background work time to post its hand-off.
		Screens.waitTask(2500);
		Intent toStart = opened(splash, StartApp.class);
		// The splash hands StartApp a single space as loaded_info.
		assertEquals(" ", toStart.getStringExtra("loaded_info"));
		assertTrue(splash.isFinishing());
		StartApp startApp = start(StartApp.class, toStart);
		System.out.println("Splash opened StartApp, loaded_info=\""
				+ toStart.getStringExtra("loaded_info") + "\"");

		startApp.findViewById(R.id.start).performClick();
		start(FirstActivity.class, opened(startApp, FirstActivity.class));
		assertTrue(startApp.isFinishing());
		System.out.println("StartApp's button opened FirstActivity");
	}
}

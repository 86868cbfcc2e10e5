/*
 * Tests the scan screen by dispatching touch events to its scanner view. setUp registers a 4000 ms
 * length for the scanning sound, because Robolectric's media player needs media info for a data
 * source before it can play it. A held finger has to play the sound, then vibrate, show the
 * calculating dialog and open the result. A lifted finger has to stop all of that.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import static com.cyvano.apps.cholesterolmeter.prank.Screens.idle;
import static com.cyvano.apps.cholesterolmeter.prank.Screens.opened;
import static com.cyvano.apps.cholesterolmeter.prank.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity scan;

	@Before
	public void setUp() {
		Context app = RuntimeEnvironment.getApplication();
		// The data source has to match the android.resource Uri built from the package name and
		// raw resource id, or the registered info would not apply.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ app.getPackageName() + "/" + R.raw.scanning),
				new ShadowMediaPlayer.MediaInfo(4000, 0));
		scan = start(MainActivity.class);
	}

	void touch(int action) {
		long now = SystemClock.uptimeMillis();
		// Sends one event at (10, 10) with no meta state, with its down and event times at the
		// same instant.
		scan.scanner.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	@Test
	public void heldFingerScansThenOpensResult() throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		assertTrue(scan.mediaPlayer.isPlaying());
		// Idling 3.5 s stays under the 4 s registered length, so the player can only have stopped
		// because the activity stopped it.
		idle(3500);

		assertFalse(scan.mediaPlayer.isPlaying());
		// getMilliseconds reports the length of the last vibrate call, here 100 ms.
		assertEquals(100, shadowOf(scan.getSystemService(Vibrator.class)).getMilliseconds());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Calculating Your Cholesterol Level..",
				shadowOf(dialog).getMessage().toString());

		// The hand-off to the result runs in an AsyncTask that sleeps in real time, so looper
		// idling alone can't reach it.
		Screens.waitTask(2500);
		assertFalse(dialog.isShowing());
		opened(scan, FinalActivity.class);
		assertTrue(scan.isFinishing());
	}

	@Test
	public void liftedFingerStopsScan() throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		idle(3500);

		assertFalse(scan.mediaPlayer.isPlaying());
		assertNull(scan.ScanLine.getAnimation());
		assertFalse(shadowOf(scan.getSystemService(Vibrator.class)).isVibrating());
		Screens.waitTask(2500);
		// No dialog at all shows that the lifted finger kept the scan from reaching the
		// calculation step.
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(scan).getNextStartedActivity());
	}

	@Test
	public void backOpensEditor() {
		scan.onBackPressed();
		opened(scan, EditorActivity.class);
		assertTrue(scan.isFinishing());
	}
}

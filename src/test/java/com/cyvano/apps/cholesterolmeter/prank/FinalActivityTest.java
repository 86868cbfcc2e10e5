/*
 * Robolectric tests for the result screen. Each test fills the editor with male picked, which
 * stores the values in MyPref, and then starts FinalActivity directly. They check the result
 * picture for each weight band. They check where save and share write the picture under each
 * external storage state. They also check the home button, back, and the home key broadcast.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import static com.cyvano.apps.cholesterolmeter.prank.Screens.opened;
import static com.cyvano.apps.cholesterolmeter.prank.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

	/** Enters the values in the editor, then opens the result as the scan does. */
	static FinalActivity resultFor(String weight, String height) {
		// Only the stored preferences carry over to the result. The Intent the editor started is
		// left unread.
		EditorActivityTest.enter(EditorActivityTest.editorFor(R.id.male_pic), weight, height);
		return start(FinalActivity.class);
	}

	static int picture(FinalActivity result) {
		// The result picture is the button's background, compared by the resource id it was
		// created from.
		return shadowOf(result.findViewById(R.id.btn_result).getBackground()).getCreatedFromResId();
	}

	static File[] saved(FinalActivity result) {
		result.findViewById(R.id.save).performClick();
		// destination is the folder where FinalActivity writes saved pictures. It is listed after
		// the save click.
		return result.destination.listFiles();
	}

	@Test
	public void pictureFollowsWeightBandAroundHeight() {
		// At height 170, weight 172 gives desirable, 180 borderline, 190 high and 160
		// nocholestrol. These four points fix the mapping only where they sit, not where each band
		// begins.
		assertEquals(R.drawable.desirable, picture(resultFor("172", "170")));
		assertEquals(R.drawable.borderline, picture(resultFor("180", "170")));
		assertEquals(R.drawable.high, picture(resultFor("190", "170")));
		assertEquals(R.drawable.nocholestrol, picture(resultFor("160", "170")));
	}

	@Test
	public void saveWritesPictureToExternalFolder() {
		// The storage state is set before the screen starts, so it is in place whenever
		// FinalActivity checks it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FinalActivity result = resultFor("172", "170");
		File[] files = saved(result);

		assertEquals(new File(Environment.getExternalStorageDirectory(), "Pranks/Results"),
				result.destination);
		assertEquals(1, files.length);
		assertTrue(files[0].length() > 0);
	}

	@Test
	public void withoutExternalStorageSaveGoesToPrivateDir() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		FinalActivity result = resultFor("172", "170");
		File[] files = saved(result);

		// getDir with mode 0 names the app's private folder Pranks_Results and creates it if
		// absent.
		assertEquals(result.getDir("Pranks_Results", 0), result.destination);
		assertEquals(1, files.length);
		assertTrue(files[0].length() > 0);
	}

	@Test
	public void shareSavesFileAndOffersItToChooser() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		FinalActivity result = resultFor("190", "170");
		result.findViewById(R.id.share).performClick();

		Intent chooser = shadowOf(result).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared Uri has to be a file Uri for the picture in destination, so sharing also
		// saves the file first.
		File file = result.destination.listFiles()[0];
		assertEquals(Uri.fromFile(file), stream);
		assertTrue(file.length() > 0);
	}

	@Test
	public void homeButtonAndBackOpenStartApp() {
		FinalActivity result = resultFor("172", "170");
		result.findViewById(R.id.home).performClick();
		// The home button clears homeclick. FirstActivityTest shows it set again on the way back
		// through StartApp.
		assertFalse(FinalActivity.homeclick);
		opened(result, StartApp.class);
		assertTrue(result.isFinishing());

		result = resultFor("172", "170");
		result.onBackPressed();
		opened(result, StartApp.class);
		assertTrue(result.isFinishing());
	}

	@Test
	public void onlyHomeKeyEndsResult() {
		FinalActivity result = resultFor("172", "170");
		Intent closeDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		// sendBroadcast only queues delivery, and idling the main looper runs the receiver. The
		// same Intent is reused later, where putExtra replaces the reason.
		RuntimeEnvironment.getApplication().sendBroadcast(closeDialogs.putExtra("reason", "recentapps"));
		shadowOf(Looper.getMainLooper()).idle();
		// recentapps has to leave the result open, while homekey then finishes it.
		assertFalse(result.isFinishing());

		RuntimeEnvironment.getApplication().sendBroadcast(closeDialogs.putExtra("reason", "homekey"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(result.isFinishing());
	}
}

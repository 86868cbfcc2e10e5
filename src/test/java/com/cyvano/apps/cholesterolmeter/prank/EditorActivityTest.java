/*
 * Robolectric tests for the weight and height screen. They reach it through a real tap on the
 * gender choice, so FirstActivity's static flag is set as it is in the app. The helpers build the
 * editor, type values and press go, and read which drawable resource backs the gender picture.
 * FinalActivityTest reuses editorFor and enter.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import static com.cyvano.apps.cholesterolmeter.prank.Screens.opened;
import static com.cyvano.apps.cholesterolmeter.prank.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

	/** Opens the editor the way the gender choice does. */
	static EditorActivity editorFor(int genderPic) {
		FirstActivity first = start(FirstActivity.class);
		first.findViewById(genderPic).performClick();
		// Starts the editor with the Intent that the gender tap fired. opened returns that Intent
		// after asserting that it targets EditorActivity.
		return start(EditorActivity.class, opened(first, EditorActivity.class));
	}

	static void enter(EditorActivity editor, String weight, String height) {
		((EditText) editor.findViewById(R.id.weight)).setText(weight);
		((EditText) editor.findViewById(R.id.height)).setText(height);
		editor.findViewById(R.id.go).performClick();
	}

	static int picture(EditorActivity editor) {
		ImageView gender = (ImageView) editor.findViewById(R.id.gender_pic);
		// The shadow records the resource id the drawable was created from, so the tests compare
		// ids rather than images.
		return shadowOf(gender.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsChosenGendersPicture() {
		assertEquals(R.drawable.male, picture(editorFor(R.id.male_pic)));
		assertEquals(R.drawable.female, picture(editorFor(R.id.female_pic)));
	}

	@Test
	public void goStoresBothValuesAndOpensScan() {
		EditorActivity editor = editorFor(R.id.male_pic);
		enter(editor, "172", "170");

		SharedPreferences prefs = editor.getSharedPreferences("MyPref", 0);
		// The -1 defaults tell a missing key apart from a stored value.
		assertEquals(172, prefs.getInt("Wight", -1));
		assertEquals(170, prefs.getInt("Hight", -1));
		opened(editor, MainActivity.class);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void emptyFieldShowsToastAndStays() {
		EditorActivity editor = editorFor(R.id.female_pic);
		enter(editor, "", "170");

		assertEquals(editor.getString(R.string.enter_both), ShadowToast.getTextOfLatestToast());
		// The height field held "170", so an absent Hight shows that the empty weight stopped
		// every write, not just its own.
		assertFalse(editor.getSharedPreferences("MyPref", 0).contains("Hight"));
		// A null result means no activity was started.
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertFalse(editor.isFinishing());
	}

	@Test
	public void backOpensGenderChoice() {
		EditorActivity editor = editorFor(R.id.male_pic);
		editor.onBackPressed();
		opened(editor, FirstActivity.class);
		assertTrue(editor.isFinishing());
	}
}

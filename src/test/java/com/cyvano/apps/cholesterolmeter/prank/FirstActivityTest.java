/*
 * Tests the gender choice: a tap sets the static click flag, TRUE for male and FALSE for female,
 * and opens the editor. Back opens StartApp. The last test follows the result's home button
 * through StartApp to FirstActivity and checks which FirstActivity gets an interstitial ad.
 */
package com.cyvano.apps.cholesterolmeter.prank;

import static com.cyvano.apps.cholesterolmeter.prank.Screens.opened;
import static com.cyvano.apps.cholesterolmeter.prank.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	@Test
	public void genderTapSetsClickAndOpensEditor() {
		FirstActivity first = start(FirstActivity.class);
		first.findViewById(R.id.male_pic).performClick();
		assertEquals(Boolean.TRUE, FirstActivity.click);
		opened(first, EditorActivity.class);
		assertTrue(first.isFinishing());

		first = start(FirstActivity.class);
		first.findViewById(R.id.female_pic).performClick();
		// click is static, so the female tap overwrites the TRUE left by the male tap.
		assertEquals(Boolean.FALSE, FirstActivity.click);
		opened(first, EditorActivity.class);
	}

	@Test
	public void backOpensStartApp() {
		FirstActivity first = start(FirstActivity.class);
		first.onBackPressed();
		opened(first, StartApp.class);
		assertTrue(first.isFinishing());
	}

	@Test
	public void homeButtonOnResultAsksForOneInterstitial() {
		FinalActivity result = start(FinalActivity.class);
		result.findViewById(R.id.home).performClick();
		// The home button clears homeclick. The FirstActivity reached through StartApp then has an
		// interstitial and homeclick is true again.
		assertFalse(FinalActivity.homeclick);

		StartApp startApp = start(StartApp.class, opened(result, StartApp.class));
		startApp.findViewById(R.id.start).performClick();
		FirstActivity first = start(FirstActivity.class, opened(startApp, FirstActivity.class));
		assertNotNull(first.interstitialAd);
		assertTrue(FinalActivity.homeclick);

		// A second FirstActivity, started while homeclick is still true, gets no interstitial.
		assertNull(start(FirstActivity.class).interstitialAd);
	}
}

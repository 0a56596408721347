/*
 * Checks how the purchase screens respond to an unpaid and a paid purchase, with the answer taken
 * from BillingStandIn. For each case it reads the activity result, whether the screen is
 * finishing, and the unlock flag in both the plain "subscription" preferences and the secure
 * store. It also checks which screen, if any, is started next.
 */
package com.vellanex.mechanics101;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billing.BillingStandIn;

@RunWith(RobolectricTestRunner.class)
public class MasterInAppClassTest {
	private GlobalApplicationClass app;

	@Before
	public void setUp() {
		// Static fields keep their values from one test to the next, so the globals and the unpaid
		// billing answer are put back first.
		TestState.reset();
		app = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
	}

	@Test
	public void unpaidRecordsNothingAndReopensTheModuleScreen() {
		// The recorded origin is what makes the unpaid path start HalfCircleOuterActivity again.
		app.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
		MasterInAppClass screen = Robolectric.buildActivity(MasterInAppClass.class).setup().get();

		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
		assertFalse(app.getSharedPreferences("subscription", Context.MODE_PRIVATE)
				.getBoolean("goslaes_subcription", false));
		assertFalse(TestState.securePrefs(app).getBoolean("InappDoneornot", false));
		Intent reopened = shadowOf(screen).getNextStartedActivity();
		assertEquals(HalfCircleOuterActivity.class.getName(), reopened.getComponent().getClassName());
	}

	@Test
	public void paidRecordsTheUnlockAndAnswersOk() {
		BillingStandIn.setPurchased(true);
		// The paid case runs through InAppActivity and sets no origin.
		InAppActivity screen = Robolectric.buildActivity(InAppActivity.class).setup().get();

		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
		assertTrue(app.getSharedPreferences("subscription", Context.MODE_PRIVATE)
				.getBoolean("goslaes_subcription", false));
		assertTrue(TestState.securePrefs(app).getBoolean("InappDoneornot", false));
		// Not opened from the inner circle, so nothing is reopened.
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
	}
}

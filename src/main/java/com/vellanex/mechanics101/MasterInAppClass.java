/*
 * Does all its work in onCreate and never sets a layout; the result code it sets is what the
 * caller receives in onActivityResult. The unlock is written to two stores: a plain preferences
 * file and the encrypted file that HalfCircleOuterActivity also opens.
 */
package com.vellanex.mechanics101;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.securepreferences.SecurePreferences;

import billing.BillingStandIn;

/**
 * The Play store's purchase screen. It asks the store whether the purchase went through; if so it
 * records the unlock where the adapters read it and answers RESULT_OK, else RESULT_CANCELED. Then
 * it closes, and reopens the module screen when that screen was closed to open this one.
 */
public class MasterInAppClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (BillingStandIn.isPurchased()) {
			// commit writes synchronously, so the flag is stored before the activity finishes.
			getSharedPreferences("subscription", MODE_PRIVATE).edit()
					.putBoolean("goslaes_subcription", true).commit();
			// The grid test expects this flag to unlock the current subject on the next tap.
			new SecurePreferences(this, "sharedPreferences_" + getPackageName()).edit()
					.putBoolean("InappDoneornot", true).commit();
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		// finish only marks the activity to close once onCreate returns, so the start below still
		// runs from this context.
		finish();
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		// Matches a plain string, so renaming HalfCircleOuterActivity without changing the
		// caller's string stops the screen from reopening.
		if ("HalfCircleOuterActivity".equals(gas.getFromWhereSubscriptionCall())) {
			startActivity(new Intent(this, HalfCircleOuterActivity.class));
		}
	}
}

/*
 * Gives the tests a shared starting point: it restores the Global statics and the billing answer,
 * opens the secure preference store the screens use, and makes the device look offline.
 */
package com.vellanex.mechanics101;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.securepreferences.SecurePreferences;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import billing.BillingStandIn;

/** Puts the static state back as the app starts with it, and reaches the stores the screens use. */
final class TestState {

	/**
	 * The app sets these statics as it runs, so each test puts them back before building a screen.
	 */
	static void reset() {
		Global.serversideornot = true;
		Global.winobj = new WinObject();
		Global.type = null;
		Global.flag = 0;
		Global.mainsubject = false;
		Global.market = "play";
		Global.appid = "";
		Global.searchflag = 0;
		Global.GlobalSearchList = new ArrayList<SearchBean>();
		Global.rootarray = new ArrayList<RootBean>();
		Global.rootid = 0;
		Global.channelid = 0;
		BillingStandIn.setPurchased(false);
	}

	static SharedPreferences securePrefs(Context context) {
		// Each call opens a new SecurePreferences object on the same named store, so values
		// written here are seen by the app.
		return new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
	}

	static void offline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Reports a Wi-Fi network that exists but is disconnected.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
	}
}

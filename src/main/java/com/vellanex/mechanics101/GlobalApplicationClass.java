/*
 * Keeps per-process state on the Application object, which screens reach through
 * getApplicationContext(), plus two screen-size helpers. Fields start empty or zero, and setters
 * replace them whole. The list getters hand out the live lists, so an edit made by one screen is
 * seen by every other.
 */
package com.vellanex.mechanics101;

import android.app.Application;
import android.util.DisplayMetrics;

import java.util.ArrayList;

/**
 * The application: the device class and the state that the screens hand on to each other.
 */
public class GlobalApplicationClass extends Application {
	/**
	 * Last status text written by NetworkStatus; empty until its first check.
	 */
	private String networkStatus = "";
	private String subjectkey = "";
	private int clickInnerCircleTagId;
	/**
	 * Zero-based index of the open module; HalfCircleOuterActivity adds one when it builds the
	 * done keys, so module 0 reads keys that start with ModuleDone_1_.
	 */
	private int tagIdModule;
	/**
	 * The grid test expects this to be 1 after a guest accepts the sign-in prompt.
	 */
	private int statemanage;
	/**
	 * Drawable names, read by index and resolved with getIdentifier; setImagename replaces the
	 * list rather than merging into it.
	 */
	private ArrayList<String> imagename = new ArrayList<String>();
	private ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<String>();
	/**
	 * Kept apart from both lists; HalfCircleOuterActivity sets it to the size of the image list
	 * and uses it as the item count.
	 */
	private int innerlengthOfTextArrayforOuterHalfCircle;
	/**
	 * MasterInAppClass reopens HalfCircleOuterActivity only when this equals that class's simple
	 * name.
	 */
	private String fromWhereSubscriptionCall = "";
	/**
	 * Stored as given; nothing here checks it against the modules in Global.winobj.
	 */
	private int totalModule;

	/** True when the screen's smallest width is 600dp or more. */
	public boolean isTablet() {
		// smallestScreenWidthDp does not change with orientation, so the answer is the same in
		// portrait and landscape; the tests' sw800dp qualifier gives a screen for which it is
		// true.
		return getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	/** The screen's diagonal in inches. */
	public double getScreenInches() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Each axis is turned into inches with its own dpi, then the two are combined by
		// Pythagoras; 1080 by 1920 pixels at 480 dpi gives 2.25 and 4.0 inches, so a diagonal of
		// about 4.59.
		double x = dm.widthPixels / dm.xdpi;
		double y = dm.heightPixels / dm.ydpi;
		return Math.sqrt(x * x + y * y);
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public int getClickInnerCircleTagId() {
		return clickInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public int getStatemanage() {
		return statemanage;
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	public void setInnerTextArrayforOuterHalfCircle(ArrayList<String> innerTextArrayforOuterHalfCircle) {
		this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle;
	}

	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerlengthOfTextArrayforOuterHalfCircle;
	}

	public void setInnerlengthOfTextArrayforOuterHalfCircle(int innerlengthOfTextArrayforOuterHalfCircle) {
		this.innerlengthOfTextArrayforOuterHalfCircle = innerlengthOfTextArrayforOuterHalfCircle;
	}

	public String getFromWhereSubscriptionCall() {
		return fromWhereSubscriptionCall;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}

	public int getTotalModule() {
		return totalModule;
	}

	public void setTotalModule(int totalModule) {
		this.totalModule = totalModule;
	}
}

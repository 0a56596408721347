/*
 * Holds mutable static state that screens and tests read and write directly. The values last as
 * long as the process, so each test resets them before it runs.
 */
package com.vellanex.mechanics101;

import java.util.ArrayList;

/**
 * Static state shared by the screens: the course content, the search list and the flags that
 * steer the taps.
 */
public class Global {
	/** True when content comes from the server, so the grid's network and purchase rules apply. */
	public static boolean serversideornot = true;
	/** The course content: one app object per module. */
	public static WinObject winobj = new WinObject();
	/** "tutorial" or "knowstanderd", read by the tutorial screen. */
	public static String type;
	/**
	 * Zero until set; the grid test expects 1 after a guest accepts the sign-in prompt.
	 */
	public static int flag;
	/** True when the whole subject is unlocked. */
	public static boolean mainsubject = false;
	/** The store: "kindle" for the Kindle store, anything else for the Play store. */
	public static String market = "play";
	public static String appid = "";
	/** Where the search was started: 1 channel, 2 subject, 3 module or chapter. */
	public static int searchflag;
	/**
	 * Filled by the search builders; the search test expects a list that already has entries to be
	 * left as it is.
	 */
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	/**
	 * Indexed by rootid when the channel search entries are built.
	 */
	public static ArrayList<RootBean> rootarray = new ArrayList<RootBean>();
	public static int rootid;
	public static int channelid;
}

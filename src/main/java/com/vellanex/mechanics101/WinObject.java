/*
 * Wraps the module list that Global.winobj shares; the list is public and starts empty.
 */
package com.vellanex.mechanics101;

import java.util.ArrayList;

/** The course content as loaded: one app object per module. */
public class WinObject {
	public ArrayList<AppObject> appobj = new ArrayList<AppObject>();
}

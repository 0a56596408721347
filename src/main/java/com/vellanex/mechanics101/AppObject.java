/*
 * Holds one module's title, image name and chapters, as kept in the module list of WinObject.
 */
package com.vellanex.mechanics101;

import java.util.ArrayList;

/** One module of the course and its chapters. */
public class AppObject {
	private String apptitle;
	private String appimagename;
	private ArrayList<ChepterBean> chepterlist = new ArrayList<ChepterBean>();

	public String getApptitle() {
		return apptitle;
	}

	public void setApptitle(String apptitle) {
		this.apptitle = apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	public void setAppimagename(String appimagename) {
		this.appimagename = appimagename;
	}

	/**
	 * Returns the live list, which is created with the object and never null; with no setter,
	 * callers add chapters to it in place.
	 */
	public ArrayList<ChepterBean> getChepterlist() {
		return chepterlist;
	}
}

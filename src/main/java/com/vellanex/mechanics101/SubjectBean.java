/*
 * Holds a subject's display name and image name, both null until set; the channel search entries
 * use them as title and image.
 */
package com.vellanex.mechanics101;

/** One subject of a channel. */
public class SubjectBean {
	private String subjectname;
	private String imagename;

	public String getSubjectname() {
		return subjectname;
	}

	public void setSubjectname(String subjectname) {
		this.subjectname = subjectname;
	}

	public String getImagename() {
		return imagename;
	}

	public void setImagename(String imagename) {
		this.imagename = imagename;
	}
}

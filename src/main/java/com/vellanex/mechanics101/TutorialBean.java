/*
 * Adds the tutorial's html page name to the order number and task id it inherits from TaskBean.
 */
package com.vellanex.mechanics101;

/** One tutorial of a chapter and the html page that shows it. */
public class TutorialBean extends TaskBean {
	private String tutorialhtmlview;

	public String getTutorialhtmlview() {
		return tutorialhtmlview;
	}

	public void setTutorialhtmlview(String tutorialhtmlview) {
		this.tutorialhtmlview = tutorialhtmlview;
	}
}

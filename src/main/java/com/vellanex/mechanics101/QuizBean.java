/*
 * Adds the quiz's html page name to the order number and task id it inherits from TaskBean.
 */
package com.vellanex.mechanics101;

/** One quiz of a chapter and the html page that shows it. */
public class QuizBean extends TaskBean {
	private String quizhtmlview;

	public String getQuizhtmlview() {
		return quizhtmlview;
	}

	public void setQuizhtmlview(String quizhtmlview) {
		this.quizhtmlview = quizhtmlview;
	}
}

/*
 * Adds the flashcard's html page name to the order number and task id it inherits from TaskBean.
 */
package com.vellanex.mechanics101;

/** One flashcard of a chapter and the html page that shows it. */
public class FlashcardBean extends TaskBean {
	private String flashcardhtmlview;

	public String getFlashcardhtmlview() {
		return flashcardhtmlview;
	}

	public void setFlashcardhtmlview(String flashcardhtmlview) {
		this.flashcardhtmlview = flashcardhtmlview;
	}
}

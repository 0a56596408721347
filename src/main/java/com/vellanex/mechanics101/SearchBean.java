/*
 * Carries one search result as four strings: title, image, an id of fields joined by ampersands,
 * and an intent action name.
 */
package com.vellanex.mechanics101;

/** One entry of the search list and the action that opens it. */
public class SearchBean {
	private String title;
	private String image;
	/**
	 * For example 1&1&7&19&q.html for a quiz: module, chapter, order number, task id, page.
	 */
	private String id;
	/**
	 * A full action name, such as com.vellanex.mechanics101.newQuiz_slab.
	 */
	private String targetIntent;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTargetIntent() {
		return targetIntent;
	}

	public void setTargetIntent(String targetIntent) {
		this.targetIntent = targetIntent;
	}
}

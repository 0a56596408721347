/*
 * Base for the quiz, tutorial and flashcard beans; both numbers are zero until set.
 */
package com.vellanex.mechanics101;

/** What a chapter's quizzes, tutorials and flashcards share: their order and task id. */
public class TaskBean {
	/**
	 * The search ids put the order number before the task id, as in 7&19.
	 */
	private int orderno;
	private int taksid;

	public int getOrderno() {
		return orderno;
	}

	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}

	public int getTaksid() {
		return taksid;
	}

	public void setTaksid(int taksid) {
		this.taksid = taksid;
	}
}

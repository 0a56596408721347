/*
 * Holds a chapter's title, image name, four content lists and four flags. The flags are set apart
 * from the lists, so a chapter can hold items while its flag is false. The search test builds such
 * a chapter and expects only the chapter's own entry for it, not entries for its content.
 */
package com.vellanex.mechanics101;

import java.util.ArrayList;

/**
 * One chapter of a module: its videos, quizzes, tutorials and flashcards, each list with a flag
 * that says whether the chapter has that kind of content.
 */
public class ChepterBean {
	private String subtitle;
	private String subimageview;
	/**
	 * All four are false until set, and nothing here ties a flag to whether its list is empty.
	 */
	private boolean videobool, quizbool, tutorialbool, cardbool;
	private ArrayList<VideoBean> videolist = new ArrayList<VideoBean>();
	private ArrayList<QuizBean> quizlist = new ArrayList<QuizBean>();
	private ArrayList<TutorialBean> tutoriallist = new ArrayList<TutorialBean>();
	private ArrayList<FlashcardBean> flashcardlist = new ArrayList<FlashcardBean>();

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	public void setSubimageview(String subimageview) {
		this.subimageview = subimageview;
	}

	public boolean isVideobool() {
		return videobool;
	}

	public void setVideobool(boolean videobool) {
		this.videobool = videobool;
	}

	public boolean isQuizbool() {
		return quizbool;
	}

	public void setQuizbool(boolean quizbool) {
		this.quizbool = quizbool;
	}

	public boolean isTutorialbool() {
		return tutorialbool;
	}

	public void setTutorialbool(boolean tutorialbool) {
		this.tutorialbool = tutorialbool;
	}

	public boolean isCardbool() {
		return cardbool;
	}

	public void setCardbool(boolean cardbool) {
		this.cardbool = cardbool;
	}

	/**
	 * The four list getters return the live lists, which are created empty with the object and are
	 * never null, so content is added through them in place.
	 */
	public ArrayList<VideoBean> getVideolist() {
		return videolist;
	}

	public ArrayList<QuizBean> getQuizlist() {
		return quizlist;
	}

	public ArrayList<TutorialBean> getTutoriallist() {
		return tutoriallist;
	}

	public ArrayList<FlashcardBean> getFlashcardlist() {
		return flashcardlist;
	}
}

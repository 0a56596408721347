/*
 * Holds a channel's title, image name and subjects; the subject list is created empty and returned
 * live, so subjects are added in place.
 */
package com.vellanex.mechanics101;

import java.util.ArrayList;

/** One channel of a root and its subjects. */
public class RootchannelBean {
	private String channelTitle;
	private String channelimage;
	private ArrayList<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public String getChannelTitle() {
		return channelTitle;
	}

	public void setChannelTitle(String channelTitle) {
		this.channelTitle = channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public void setChannelimage(String channelimage) {
		this.channelimage = channelimage;
	}

	/**
	 * Never null; the search test expects subjects to be listed in this order.
	 */
	public ArrayList<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}

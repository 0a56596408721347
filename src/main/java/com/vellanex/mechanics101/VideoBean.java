/*
 * Holds a video's order number, task id and five stream file names. It does not extend TaskBean,
 * so its id getter is getTaskid, not getTaksid.
 */
package com.vellanex.mechanics101;

/** One video of a chapter, with the file names of its streams. */
public class VideoBean {
	private int orderno;
	private int taskid;
	/**
	 * The search test expects a video's id to end with the hd name when that field is
	 * intro_hd.mp4, but with the sd name when the hd field holds more_high.mp4.
	 */
	private String streamingvideo, hdvideo, sdvideo, mobilevideo, httpvideo;

	public int getOrderno() {
		return orderno;
	}

	public void setOrderno(int orderno) {
		this.orderno = orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}

	public String getStreamingvideo() {
		return streamingvideo;
	}

	public void setStreamingvideo(String streamingvideo) {
		this.streamingvideo = streamingvideo;
	}

	public String getHdvideo() {
		return hdvideo;
	}

	public void setHdvideo(String hdvideo) {
		this.hdvideo = hdvideo;
	}

	public String getSdvideo() {
		return sdvideo;
	}

	public void setSdvideo(String sdvideo) {
		this.sdvideo = sdvideo;
	}

	public String getMobilevideo() {
		return mobilevideo;
	}

	public void setMobilevideo(String mobilevideo) {
		this.mobilevideo = mobilevideo;
	}

	public String getHttpvideo() {
		return httpvideo;
	}

	public void setHttpvideo(String httpvideo) {
		this.httpvideo = httpvideo;
	}
}

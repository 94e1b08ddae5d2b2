/*
 * Builds a video task from its JSON object. It does not extend TaskBean: it reads orderno and
 * taskid the same way, but reads five stream paths instead of an html view.
 */
package com.vellanex.androidpsychology;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video task: its order number in the chapter, task id and the paths of each stream.
 */
public class VideoBean {
	private int orderno;
	private int taskid;
	private String streamingvideo;
	private String hdvideo;
	private String sdvideo;
	private String mobilevideo;
	private String httpvideo;

	/**
	 * All seven keys are required; a video missing any of them throws JSONException and fails the
	 * whole catalogue load.
	 */
	public VideoBean(JSONObject json) throws JSONException {
		orderno = json.getInt("orderno");
		taskid = json.getInt("taskid");
		streamingvideo = json.getString("streaming");
		hdvideo = json.getString("hd");
		sdvideo = json.getString("sd");
		mobilevideo = json.getString("mobile");
		httpvideo = json.getString("http");
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaskid() {
		return taskid;
	}

	public String getStreamingvideo() {
		return streamingvideo;
	}

	public String getHdvideo() {
		return hdvideo;
	}

	public String getSdvideo() {
		return sdvideo;
	}

	public String getMobilevideo() {
		return mobilevideo;
	}

	public String getHttpvideo() {
		return httpvideo;
	}
}

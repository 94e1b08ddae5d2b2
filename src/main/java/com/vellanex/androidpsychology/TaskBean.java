/*
 * Parses the three required fields that quizzes, tutorials and flash cards share; each subclass
 * only adds a getter for the html view.
 */
package com.vellanex.androidpsychology;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What quiz, tutorial and flash card tasks share: the order number in the chapter, the task id and
 * the html view that shows the task.
 */
public class TaskBean {
	private int orderno;
	private int taskid;
	/**
	 * Package-private rather than private, so the subclasses' getters can return it.
	 */
	String htmlview;

	public TaskBean(JSONObject json) throws JSONException {
		orderno = json.getInt("orderno");
		taskid = json.getInt("taskid");
		htmlview = json.getString("html");
	}

	public int getOrderno() {
		return orderno;
	}

	public int getTaskid() {
		return taskid;
	}
}

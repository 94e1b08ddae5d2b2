/*
 * A quiz task: TaskBean reads every field, and getQuizhtmlview returns its html view.
 */
package com.vellanex.androidpsychology;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A quiz task.
 */
public class QuizBean extends TaskBean {
	public QuizBean(JSONObject json) throws JSONException {
		super(json);
	}

	public String getQuizhtmlview() {
		return htmlview;
	}
}

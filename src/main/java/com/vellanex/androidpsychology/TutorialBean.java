/*
 * A tutorial task: TaskBean reads every field, and getTutorialhtmlview returns its html view.
 */
package com.vellanex.androidpsychology;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tutorial task.
 */
public class TutorialBean extends TaskBean {
	public TutorialBean(JSONObject json) throws JSONException {
		super(json);
	}

	public String getTutorialhtmlview() {
		return htmlview;
	}
}

/*
 * A flash card task: TaskBean does all the parsing, and getFlashcardhtmlview returns the html view
 * read there.
 */
package com.vellanex.androidpsychology;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A flash card task.
 */
public class FlashcardBean extends TaskBean {
	public FlashcardBean(JSONObject json) throws JSONException {
		super(json);
	}

	public String getFlashcardhtmlview() {
		return htmlview;
	}
}

/*
 * Builds a subject from its JSON object: key, name and image are required strings.
 */
package com.vellanex.androidpsychology;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A subject of a channel: its key, name, image name and content, which MakeApp makes current.
 */
public class SubjectBean {
	private String subjectkey;
	private String subjectname;
	private String imagename;
	private WinBean content;

	public SubjectBean(JSONObject json) throws JSONException {
		subjectkey = json.getString("key");
		subjectname = json.getString("name");
		imagename = json.getString("image");
		// The subject's own object is passed on, so its apps array sits next to key and name
		// rather than in a nested object.
		content = new WinBean(json);
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public String getSubjectname() {
		return subjectname;
	}

	public String getImagename() {
		return imagename;
	}

	public WinBean getContent() {
		return content;
	}
}

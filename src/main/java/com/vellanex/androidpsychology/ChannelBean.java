/*
 * Builds one channel from its JSON object: title and image are required strings, and each object
 * of the required subjects array becomes a SubjectBean, kept in array order.
 */
package com.vellanex.androidpsychology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A channel of the catalogue: its title, image name and subjects.
 */
public class ChannelBean {
	private String channelTitle;
	private String channelimage;
	private List<SubjectBean> subjectlist = new ArrayList<SubjectBean>();

	public ChannelBean(JSONObject json) throws JSONException {
		channelTitle = json.getString("title");
		channelimage = json.getString("image");
		JSONArray subjects = json.getJSONArray("subjects");
		// Each SubjectBean parses its own content, so the whole tree under this channel is built
		// here, and any JSONException inside it leaves this constructor.
		for (int i = 0; i < subjects.length(); i++) {
			subjectlist.add(new SubjectBean(subjects.getJSONObject(i)));
		}
	}

	public String getChannelTitle() {
		return channelTitle;
	}

	public String getChannelimage() {
		return channelimage;
	}

	public List<SubjectBean> getSubjectlist() {
		return subjectlist;
	}
}

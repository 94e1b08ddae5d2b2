/*
 * Builds one app of a subject from its JSON object: the title and image strings are read first,
 * then each object of the chapters array becomes a ChapterBean, kept in array order.
 */
package com.vellanex.androidpsychology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An app (module) of a subject: its title, image name and chapters.
 */
public class AppBean {
	private String apptitle;
	private String appimagename;
	private List<ChapterBean> chepterlist = new ArrayList<ChapterBean>();

	public AppBean(JSONObject json) throws JSONException {
		apptitle = json.getString("title");
		appimagename = json.getString("image");
		JSONArray chapters = json.getJSONArray("chapters");
		// A missing chapters key or an entry that is not an object throws JSONException, so one
		// bad chapter fails the whole app and the catalogue load with it.
		for (int i = 0; i < chapters.length(); i++) {
			chepterlist.add(new ChapterBean(chapters.getJSONObject(i)));
		}
	}

	public String getApptitle() {
		return apptitle;
	}

	public String getAppimagename() {
		return appimagename;
	}

	public List<ChapterBean> getChepterlist() {
		return chepterlist;
	}
}

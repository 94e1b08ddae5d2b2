/*
 * Builds a subject's content from the subject's own JSON object, turning each object of its
 * required apps array into an AppBean, in order.
 */
package com.vellanex.androidpsychology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a subject: its apps (modules). Global.winobj holds the current subject's.
 */
public class WinBean {
	/**
	 * Public and mutable; the screens and MakeApp read it directly as Global.winobj.appobj.
	 */
	public List<AppBean> appobj = new ArrayList<AppBean>();

	public WinBean(JSONObject json) throws JSONException {
		JSONArray apps = json.getJSONArray("apps");
		for (int i = 0; i < apps.length(); i++) {
			appobj.add(new AppBean(apps.getJSONObject(i)));
		}
	}
}

/*
 * Builds a catalogue root from its JSON object, turning each object of the required channels array
 * into a ChannelBean in array order; a root has no title of its own.
 */
package com.vellanex.androidpsychology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A root of the catalogue: its channels.
 */
public class RootBean {
	private List<ChannelBean> rootchannelBeans = new ArrayList<ChannelBean>();

	public RootBean(JSONObject json) throws JSONException {
		JSONArray channels = json.getJSONArray("channels");
		for (int i = 0; i < channels.length(); i++) {
			rootchannelBeans.add(new ChannelBean(channels.getJSONObject(i)));
		}
	}

	public List<ChannelBean> getRootchannelBeans() {
		return rootchannelBeans;
	}
}

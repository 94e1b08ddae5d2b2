/*
 * Does all its work in the constructor, so callers create it and drop it. The application's
 * subject key must be set first. It leaves behind Global.winobj, the stored chapter counts and,
 * optionally, a started screen.
 */
package com.vellanex.androidpsychology;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

/**
 * Makes the subject gas.getSubjectkey() current: its content becomes Global.winobj and each of its
 * modules' chapter count is stored for the search; then its module screen opens.
 */
public class MakeApp {

	/**
	 * The one-argument form always opens the module screen; the application start passes false
	 * instead.
	 */
	public MakeApp(Context context) {
		this(context, true);
	}

	public MakeApp(Context context, boolean openModule) {
		GlobalApplicationClass gas = (GlobalApplicationClass) context.getApplicationContext();
		for (RootBean root : Global.rootarray) {
			for (ChannelBean channel : root.getRootchannelBeans()) {
				for (SubjectBean subject : channel.getSubjectlist()) {
					// The loops do not stop at a match, so for a repeated key the last subject
					// wins. With no match, Global.winobj keeps the previous subject, and the
					// counts below describe that subject.
					if (subject.getSubjectkey().equals(gas.getSubjectkey())) {
						Global.winobj = subject.getContent();
					}
				}
			}
		}
		SharedPreferences sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for (int i = 1; i <= Global.winobj.appobj.size(); i++) {
			// Keys are 1-based per app: for subject psy_social with user key u7, the first app's
			// chapter count is stored under totalsubmodule_psy_social_1_u7_.
			editor.putInt("totalsubmodule_" + gas.getSubjectkey() + "_" + i + "_" + userKey + "_",
					Global.winobj.appobj.get(i - 1).getChepterlist().size());
		}
		// commit writes synchronously, so the counts are in place before the next screen starts.
		editor.commit();
		if (openModule) {
			// Large screens get the module action; other screens get its _slab variant.
			if (gas.isTablet()) {
				context.startActivity(new Intent("com.vellanex.androidpsychology.module"));
			} else {
				context.startActivity(new Intent("com.vellanex.androidpsychology.module_slab"));
			}
		}
	}
}

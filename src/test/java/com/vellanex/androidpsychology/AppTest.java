/*
 * Base class of the Robolectric tests. Before each test it takes the running application, makes
 * activity starts strict and clears the tutorial kind; after each test it restores the static
 * purchase flags. Helpers start the chapter screen, switch the current subject, open the
 * preferences file the app uses, cut the network and report which screen a tap started.
 */
package com.vellanex.androidpsychology;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.securepreferences.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app's tests share: the application as it started, the launcher, the preferences file
 * the app reads, and the screen a tap started. Every action started must resolve.
 */
public abstract class AppTest {
	static final String APP = "com.vellanex.androidpsychology.";
	GlobalApplicationClass gas;

	@Before
	public void setUpApp() {
		gas = (GlobalApplicationClass) RuntimeEnvironment.getApplication();
		// With activity checking on, starting an intent that no activity resolves throws, so every
		// action a test asserts must actually be declared.
		shadowOf(gas).checkActivities(true);
		// Global fields are static and outlive a test, so state set in one test would otherwise
		// carry into the next.
		Global.type = null;
	}

	@After
	public void restoreFlags() {
		Global.mainsubject = false;
		Global.serversideornot = true;
		Global.market = "google";
	}

	/**
	 * Builds the chapter screen through its full create sequence, then lets queued main-thread
	 * work run.
	 */
	HalfCircleOuterActivity start() {
		HalfCircleOuterActivity activity = Robolectric.buildActivity(HalfCircleOuterActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Makes a subject current as a search tap does. */
	void makeCurrent(String subjectkey) {
		gas.setSubjectkey(subjectkey);
		new MakeApp(gas, false);
	}

	SharedPreferences prefs() {
		return new SecurePreferences(gas, "sharedPreferences_" + gas.getPackageName());
	}

	void offline() {
		// With no active network, NetworkStatus reports not connected.
		shadowOf((ConnectivityManager) gas.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** The action, or else the class, of the next screen the activity started; null if none. */
	static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		// Explicit intents have no action, so their target class name is returned instead, as for
		// InAppActivity.
		return intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName();
	}
}

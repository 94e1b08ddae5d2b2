/*
 * Runs once per process before any screen. onCreate parses the content.json asset into
 * Global.rootarray, points the Global indices at the first subject and runs MakeApp without
 * opening a screen, so Global.winobj is set before the first activity reads it. The instance
 * fields are a position cursor: screens write it before starting the next screen and read it in
 * onCreate. For example, tagIdModule and clickSubInnerCircleTagId pick the chapter that
 * HalfCircleOuterActivity shows.
 */
package com.vellanex.androidpsychology;

import android.app.Application;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The application: reads the catalogue at start, makes its first subject current, and holds the
 * position in the content (module, chapter, task) that the screens hand on to each other.
 */
public class GlobalApplicationClass extends Application {
	private String subjectkey;
	private int tagIdModule;
	/**
	 * A 1-based chapter position: HalfCircleOuterActivity reads the chapter at this value minus
	 * one, so the default 1 opens the first chapter.
	 */
	private int clickSubInnerCircleTagId = 1;
	private int clickInnerCircleTagId;
	private int taskid;
	private String htmlviewname;
	private String networkStatus = "";
	private String classNameComeFrom = "";
	private int statemanage;
	private String fromWhereSubscriptionCall;
	/** Labels and drawable names of the current chapter's tasks, in order. */
	private ArrayList<String> innerTextArrayforOuterHalfCircle = new ArrayList<String>();
	private ArrayList<String> imagename = new ArrayList<String>();

	@Override
	public void onCreate() {
		super.onCreate();
		// Replaced rather than appended to, so running onCreate again in the same process never
		// doubles the catalogue.
		Global.rootarray = new ArrayList<RootBean>();
		try {
			Scanner scanner = new Scanner(getAssets().open("content.json"), "UTF-8");
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// asset as one token; the top-level object must hold a roots array.
			JSONArray roots = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("roots");
			scanner.close();
			for (int i = 0; i < roots.length(); i++) {
				Global.rootarray.add(new RootBean(roots.getJSONObject(i)));
			}
		} catch (IOException | JSONException e) {
			// Any read or parse failure stops the application from starting, because every screen
			// depends on the catalogue.
			throw new IllegalStateException("content.json cannot be read", e);
		}
		// The first subject of the first channel is current
		Global.rootid = 0;
		Global.channelid = 0;
		Global.appid = 0;
		// Needs at least one root, one channel and one subject in the asset; an empty list at any
		// level throws IndexOutOfBoundsException here.
		subjectkey = Global.rootarray.get(0).getRootchannelBeans().get(0).getSubjectlist().get(0).getSubjectkey();
		// false stops MakeApp from starting the module screen; here only Global.winobj and the
		// stored chapter counts are wanted.
		new MakeApp(this, false);
	}

	/** Large screens and above are tablets. */
	public boolean isTablet() {
		// The mask keeps only the size bits, so large and xlarge screens pass; MakeApp uses this
		// to choose between the module action and its _slab variant.
		return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/** The diagonal of the display, in inches. */
	public double getScreenInches() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixels divided by dots per inch give inches per side, and Pythagoras gives the diagonal.
		// For example, 1080 by 1920 pixels at 400 dpi is 2.7 by 4.8 inches, the square root of
		// 30.33, about 5.51 inches.
		return Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
	}

	/** The current subject's modules: its apps when it has several, else its one app's chapters. */
	public int getTotalModule() {
		// Needs Global.winobj with at least one app: three apps give 3 modules, and one app with
		// five chapters gives 5.
		if (Global.winobj.appobj.size() > 1) {
			return Global.winobj.appobj.size();
		}
		return Global.winobj.appobj.get(0).getChepterlist().size();
	}

	public String getSubjectkey() {
		return subjectkey;
	}

	public void setSubjectkey(String subjectkey) {
		this.subjectkey = subjectkey;
	}

	public int getTagIdModule() {
		return tagIdModule;
	}

	public void setTagIdModule(int tagIdModule) {
		this.tagIdModule = tagIdModule;
	}

	public int getClickSubInnerCircleTagId() {
		return clickSubInnerCircleTagId;
	}

	public void setClickSubInnerCircleTagId(int clickSubInnerCircleTagId) {
		this.clickSubInnerCircleTagId = clickSubInnerCircleTagId;
	}

	public void setClickInnerCircleTagId(int clickInnerCircleTagId) {
		this.clickInnerCircleTagId = clickInnerCircleTagId;
	}

	public void setTaskid(int taskid) {
		this.taskid = taskid;
	}

	public void setHtmlviewname(String htmlviewname) {
		this.htmlviewname = htmlviewname;
	}

	public String getNetworkStatus() {
		return networkStatus;
	}

	public void setNetworkStatus(String networkStatus) {
		this.networkStatus = networkStatus;
	}

	public String getClassNameComeFrom() {
		return classNameComeFrom;
	}

	public void setClassNameComeFrom(String classNameComeFrom) {
		this.classNameComeFrom = classNameComeFrom;
	}

	public void setStatemanage(int statemanage) {
		this.statemanage = statemanage;
	}

	public void setFromWhereSubscriptionCall(String fromWhereSubscriptionCall) {
		this.fromWhereSubscriptionCall = fromWhereSubscriptionCall;
	}

	public ArrayList<String> getInnerTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle;
	}

	public void setInnerTextArrayforOuterHalfCircle(ArrayList<String> innerTextArrayforOuterHalfCircle) {
		this.innerTextArrayforOuterHalfCircle = innerTextArrayforOuterHalfCircle;
	}

	/**
	 * Counts only the task labels; the completion slot that HalfCircleOuterActivity adds to its
	 * items is not in this list.
	 */
	public int getInnerlengthOfTextArrayforOuterHalfCircle() {
		return innerTextArrayforOuterHalfCircle.size();
	}

	public ArrayList<String> getImagename() {
		return imagename;
	}

	public void setImagename(ArrayList<String> imagename) {
		this.imagename = imagename;
	}
}

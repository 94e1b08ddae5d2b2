/*
 * Static fields that every screen shares, with no synchronisation and no reset: values last as
 * long as the process, and each screen reads whatever the last writer left.
 */
package com.vellanex.androidpsychology;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screens: the catalogue, the current subject's content, the search list and
 * the flags that route a tap.
 */
public class Global {
	/** Roots of the catalogue, read from the content asset when the application starts. */
	public static List<RootBean> rootarray = new ArrayList<RootBean>();
	/** The current subject's content, set by MakeApp. */
	public static WinBean winobj;
	/**
	 * Set to 0, together with channelid and appid, when the application starts.
	 */
	public static int rootid;
	public static int channelid;
	/** Index of the current subject in its channel. */
	public static int appid;

	/**
	 * HalfCircleOuterActivity clears it before asking GlobalSearchData to fill it, so entries do
	 * not pile up each time the screen opens.
	 */
	public static ArrayList<SearchBean> GlobalSearchList = new ArrayList<SearchBean>();
	public static GlobalSearchAdapter dataAdapter;
	/** 1 channel scope, 2 subject scope, 3 module scope. */
	public static int searchflag;
	public static boolean searchclick;
	public static boolean refreshmoule;
	public static boolean isGlobalSearchShowing;
	public static int flagForStopHandler;
	public static int flagForStopHandlerLB;

	/** The purchase gate is in force unless the server side says otherwise. */
	public static boolean serversideornot = true;
	public static boolean mainsubject = false;
	public static String market = "google";
	/** The kind the tutorial screen is opened for. */
	public static String type;
	public static int flag;
}

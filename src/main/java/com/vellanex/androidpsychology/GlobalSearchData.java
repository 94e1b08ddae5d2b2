/*
 * Fills the shared Global.GlobalSearchList with SearchBean entries built from content trees
 * already held in static Global fields, with one method per search scope. getDataForGlobalSearch
 * walks modules, chapters and each chapter's videos, quizzes, tutorials and flashcards under
 * Global.winobj.appobj. getDataForGlobalSearchchannel walks channels and their subjects under
 * Global.rootarray, and getDataForGlobalSearchSubject walks the subjects of one channel. Each
 * method records its scope in Global.searchflag and appends only when the list is empty, so a
 * caller must clear the list before switching scope or rebuilding. Every entry gets a title, an
 * image value, an id whose parts are joined with "&", and a target string whose plain form is
 * chosen on tablets and whose "_slab" form is chosen otherwise.
 */
package com.vellanex.androidpsychology;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * Keeps no results of its own: every method appends to the static Global.GlobalSearchList, so all
 * instances write to the same list.
 */
public class GlobalSearchData {
	/**
	 * SecurePreferences store opened in the constructor; getDataForGlobalSearch reads per-module
	 * chapter counts from it.
	 */
	private SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Per-user part of the preference keys, read once at construction, so a value stored later is
	 * not seen by this instance.
	 */
	private String userKey;
	/**
	 * Application object that supplies the module count, the subject key and the tablet check
	 * behind every target string.
	 */
	private GlobalApplicationClass gas;
	Context mContext;
	
	
	/**
	 * The application context must be a GlobalApplicationClass; otherwise the cast throws
	 * ClassCastException before the preferences are opened.
	 */
	public GlobalSearchData(Context mContext) {
		super();
		this.mContext = mContext;
		gas = (GlobalApplicationClass) mContext.getApplicationContext();
		// The preferences file name is derived from the package name, e.g.
		// "sharedPreferences_com.vellanex.androidpsychology".
		sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_" + mContext.getPackageName());
		editor = sharedPreferences.edit();	
		userKey = sharedPreferences.getString("user_key", "");
	}
	/**
	 * Get data for GLOBAL SEARCH.
	 */
	public  void getDataForGlobalSearch() {
		// Any exception ends the build and is logged. Entries added before it stay in the list, so
		// the list can be partial.
		try {
			Log.d("SearchListTotalModule()", "SearchListTotalModule()"+gas.getTotalModule());
			// Scope 3 is set before the emptiness check, so the flag changes even when a list
			// built by another method is kept.
			Global.searchflag = 3;
			// Only an empty list is filled; a list with any entries is left as it is and nothing
			// is rebuilt.
			if (Global.GlobalSearchList.size() <= 0) {
				Log.d("inar SearchListTotalModule()", "inar SearchListTotalModule()"+gas.getTotalModule());
				// With more than one module, a module, chapter and item tree is built; with one
				// module or none, the else branch treats the chapters of the first module as the
				// top level.
				if (Global.winobj.appobj.size() > 1) {
					// i is 1-based and indexes appobj with i - 1; if getTotalModule() exceeds
					// appobj.size(), get throws and the list ends partial.
					for (int i = 1; i <= gas.getTotalModule(); i++) {
						SearchBean searchBean = new SearchBean();
						searchBean.setTitle(Global.winobj.appobj.get(i- 1).getApptitle());
						searchBean.setImage(Global.winobj.appobj.get(i - 1).getAppimagename());
						// A module id is its 1-based position, for example "2" for the second
						// module.
						searchBean.setId(String.valueOf(i));
						if(gas.isTablet())
							searchBean.setTargetIntent("com.vellanex.androidpsychology.halfCircleOuterActivityfirst");
						else
							searchBean.setTargetIntent("com.vellanex.androidpsychology.halfCircleOuterActivityfirst_slab");
						Global.GlobalSearchList.add(searchBean);
						// This logged count uses Global.appid in the key and defaults to 0, while
						// the loop below reads a key built with the subject key and defaults to 1,
						// so the two values can differ.
						Log.d("submodulelength", "submodulelength"+sharedPreferences.getInt("totalsubmodule_"+Global.appid+"_"+i+"_"+userKey+"_", 0));
						// The chapter count comes from preferences, not from the chapter list; for
						// module 2 the key is "totalsubmodule_" + subject key + "_2_" + userKey +
						// "_". With no stored value one chapter is listed, and a stored count
						// larger than the chapter list makes get throw and ends the build.
						for (int j = 1; j <= sharedPreferences.getInt("totalsubmodule_"+gas.getSubjectkey()+"_"+i+"_"+userKey+"_", 1); j++) {
							SearchBean searchBean1 = new SearchBean();
							searchBean1.setTitle(Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getSubtitle());
							searchBean1.setImage(Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getSubimageview());
							// A chapter id is module and chapter, both 1-based: module 2, chapter
							// 3 gives "2&3".
							searchBean1.setId(String.valueOf(i)+ "&"+ String.valueOf(j));
							if(gas.isTablet())
								searchBean1.setTargetIntent("com.vellanex.androidpsychology.halfCircleOuterActivity");
							else
								searchBean1.setTargetIntent("com.vellanex.androidpsychology.halfCircleOuterActivity_slab");
							Global.GlobalSearchList.add(searchBean1);

							// Each item kind is added only when its chapter flag is set, in the
							// order videos, quizzes, tutorials, flashcards, and every item is
							// titled with the chapter subtitle.
							if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).isVideobool()) {
								int videosiz = Global.winobj.appobj.get(i -1).getChepterlist().get(j - 1).getVideolist().size();
								for (int k = 0; k < videosiz; k++) {
									String videopath = null;
									int videoorderno = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getOrderno();
									int taskid = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getTaskid();
									// Picks the first of the streaming, HD, SD, mobile and HTTP
									// paths whose text contains "hd", and falls back to the SD
									// path; a null path reached by these checks throws and ends
									// the build.
									if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getStreamingvideo().contains("hd")) {
										videopath = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getStreamingvideo();
									} else if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getHdvideo().contains("hd")) {
										videopath = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getHdvideo();
									} else if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getSdvideo().contains("hd")) {
										videopath = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getSdvideo();
									} else if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getMobilevideo().contains("hd")) {
										videopath = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getMobilevideo();
									} else if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getHttpvideo().contains("hd")) {
										videopath = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getHttpvideo();
									} else {
										videopath = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getVideolist().get(k).getSdvideo();
									}
									SearchBean searchBean2 = new SearchBean();
									searchBean2.setTitle(Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getSubtitle());
									// The image field holds a kind marker here rather than an
									// image name.
									searchBean2.setImage("video");
									if(gas.isTablet())
										searchBean2.setTargetIntent("com.vellanex.androidpsychology.videoViewActivity");
									else
										searchBean2.setTargetIntent("com.vellanex.androidpsychology.videoViewActivity_slab");
									// A video id has five parts: module 2, chapter 3, order 1,
									// task 45 gives "2&3&1&45&" followed by the chosen path.
									searchBean2.setId(String.valueOf(i)+ "&" + String.valueOf(j)+ "&" + String.valueOf(videoorderno)+ "&"+ String.valueOf(taskid)+ "&"+ videopath);
									Global.GlobalSearchList.add(searchBean2);
								}
							}
							if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).isQuizbool()) {
								int quizsiz = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getQuizlist().size();
								for (int k = 0; k < quizsiz; k++) {
									int quizorderno = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getQuizlist().get(k).getOrderno();
									int taskid = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getQuizlist().get(k).getTaskid();
									String quiztext = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getQuizlist().get(k).getQuizhtmlview();
									SearchBean searchBean2 = new SearchBean();
									searchBean2.setTitle(Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getSubtitle());
									searchBean2.setImage("quiz");
									if(gas.isTablet())
										searchBean2.setTargetIntent("com.vellanex.androidpsychology.newQuiz");
									else
										searchBean2.setTargetIntent("com.vellanex.androidpsychology.newQuiz_slab");
									// Same five-part shape as the video id, but the last part is
									// the quiz's HTML text rather than a path.
									searchBean2.setId(String.valueOf(i)+ "&" + String.valueOf(j)+ "&" + String.valueOf(quizorderno)+ "&"+ String.valueOf(taskid)+ "&"+ quiztext);
									Global.GlobalSearchList.add(searchBean2);
								}

							}
							if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).isTutorialbool()) {
								int tutoralsiz = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getTutoriallist().size();
								for (int k = 0; k < tutoralsiz; k++) {
									int tutorialorderno = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getTutoriallist().get(k).getOrderno();
									int taskid = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getTutoriallist().get(k).getTaskid();
									String tutorialtext = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getTutoriallist().get(k).getTutorialhtmlview();
									SearchBean searchBean2 = new SearchBean();
									searchBean2.setTitle(Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getSubtitle());
									searchBean2.setImage("tutorial");
									if(gas.isTablet())
										searchBean2.setTargetIntent("com.vellanex.androidpsychology.tutorialActivity");
									else
										searchBean2.setTargetIntent("com.vellanex.androidpsychology.tutorialActivity_slab");
									// Same five-part shape, ending with the tutorial's HTML text.
									searchBean2.setId(String.valueOf(i)+ "&" + String.valueOf(j)+ "&" + String.valueOf(tutorialorderno)+ "&"+ String.valueOf(taskid)+ "&"+ tutorialtext);
									Global.GlobalSearchList.add(searchBean2);
								}

							}
							if (Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).isCardbool()) {
								int flashcardsiz = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getFlashcardlist().size();
								for (int k = 0; k < flashcardsiz; k++) {
									int cardorderno = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getFlashcardlist().get(k).getOrderno();
									int taskid = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getFlashcardlist().get(k).getTaskid();
									String cardtext = Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getFlashcardlist().get(k).getFlashcardhtmlview();
									SearchBean searchBean2 = new SearchBean();
									searchBean2.setTitle(Global.winobj.appobj.get(i - 1).getChepterlist().get(j - 1).getSubtitle());
									searchBean2.setImage("flashcard");
									if(gas.isTablet())
										searchBean2.setTargetIntent("com.vellanex.androidpsychology.flashcard");
									else
										searchBean2.setTargetIntent("com.vellanex.androidpsychology.flashcard_slab");
									// Same five-part shape, ending with the flashcard's HTML text.
									searchBean2.setId(String.valueOf(i)+ "&" + String.valueOf(j)+ "&" + String.valueOf(cardorderno)+ "&"+ String.valueOf(taskid)+ "&"+ cardtext);
									Global.GlobalSearchList.add(searchBean2);
								}
							}
						}
					}
				} else {
					// Single-module case: i runs over the chapters of appobj.get(0) but is still
					// bounded by getTotalModule(); if appobj is empty, get(0) throws and nothing
					// is added.
					for (int i = 1; i <= gas.getTotalModule(); i++) {
						SearchBean searchBean = new SearchBean();
						searchBean.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getSubtitle());
						searchBean.setImage(Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getSubimageview());
						// Here the chapter id is only its 1-based chapter position, with no module
						// part.
						searchBean.setId(String.valueOf(i));
						// Chapters in this branch target the same activity strings as chapters in
						// the multi-module branch, and no module entry is added.
						if(gas.isTablet())
							searchBean.setTargetIntent("com.vellanex.androidpsychology.halfCircleOuterActivity");
						else
							searchBean.setTargetIntent("com.vellanex.androidpsychology.halfCircleOuterActivity_slab");
						Global.GlobalSearchList.add(searchBean);
						// Logged for tracing only; no chapter count is read in this branch,
						// because each i is already a chapter.
						Log.d("submodulelength", "submodulelength"+sharedPreferences.getInt("totalsubmodule_"+Global.appid+"_"+i+"_"+userKey+"_", 0));

						// Items follow the same order and flag checks as in the multi-module
						// branch, indexed by chapter i - 1 of the single module.
						if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1).isVideobool()) {
							int videosiz = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().size();
							for (int k = 0; k < videosiz; k++) {
								String videopath = null;
								int videoorderno = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getOrderno();
								int taskid = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getTaskid();
								// Same path choice as in the multi-module branch: the first path
								// containing "hd", else the SD path.
								if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getStreamingvideo().contains("hd")) {
									videopath = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getStreamingvideo();
								} else if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getHdvideo().contains("hd")) {
									videopath = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getHdvideo();
								} else if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getSdvideo().contains("hd")) {
									videopath = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getSdvideo();
								} else if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getMobilevideo().contains("hd")) {
									videopath = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getMobilevideo();
								} else if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getHttpvideo().contains("hd")) {
									videopath = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getHttpvideo();
								} else {
									videopath = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getVideolist().get(k).getSdvideo();
								}
								SearchBean searchBean2 = new SearchBean();
								searchBean2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getSubtitle());
								searchBean2.setImage("video");
								if(gas.isTablet())
									searchBean2.setTargetIntent("com.vellanex.androidpsychology.videoViewActivity");
								else
									searchBean2.setTargetIntent("com.vellanex.androidpsychology.videoViewActivity_slab");
								// Ids in this branch have four parts, with no module part: chapter
								// 3, order 1, task 45 gives "3&1&45&" followed by the path.
								searchBean2.setId(String.valueOf(i) + "&" + String.valueOf(videoorderno)+ "&" + String.valueOf(taskid)+ "&"+ videopath);
								Global.GlobalSearchList.add(searchBean2);
							}
						}
						if (Global.winobj.appobj.get(0).getChepterlist().get(i- 1).isQuizbool()) {
							int quizsiz = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getQuizlist().size();
							for (int k = 0; k < quizsiz; k++) {
								int quizorderno = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getQuizlist().get(k).getOrderno();
								int taskid = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getQuizlist().get(k).getTaskid();
								String quiztext = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getQuizlist().get(k).getQuizhtmlview();
								SearchBean searchBean2 = new SearchBean();
								searchBean2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getSubtitle());
								searchBean2.setImage("quiz");
								if(gas.isTablet())
									searchBean2.setTargetIntent("com.vellanex.androidpsychology.newQuiz");
								else
									searchBean2.setTargetIntent("com.vellanex.androidpsychology.newQuiz_slab");
								// Four-part quiz id, ending with the quiz's HTML text.
								searchBean2.setId(String.valueOf(i)+ "&" + String.valueOf(quizorderno)+ "&"+ String.valueOf(taskid)+ "&"+ quiztext);
								Global.GlobalSearchList.add(searchBean2);
							}
						}
						if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1).isTutorialbool()) {
							int tutorialsiz = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getTutoriallist().size();
							for (int k = 0; k < tutorialsiz; k++) {
								int tutorialorderno = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getTutoriallist().get(k).getOrderno();
								int taskid = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getTutoriallist().get(k).getTaskid();
								String tutorialtext = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getTutoriallist().get(k).getTutorialhtmlview();
								SearchBean searchBean2 = new SearchBean();
								searchBean2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getSubtitle());
								searchBean2.setImage("tutorial");
								if(gas.isTablet())
									searchBean2.setTargetIntent("com.vellanex.androidpsychology.tutorialActivity");
								else
									searchBean2.setTargetIntent("com.vellanex.androidpsychology.tutorialActivity_slab");
								// Four-part tutorial id, ending with the tutorial's HTML text.
								searchBean2.setId(String.valueOf(i)+ "&" + String.valueOf(tutorialorderno)+ "&"+ String.valueOf(taskid)+ "&"+ tutorialtext);
								Global.GlobalSearchList.add(searchBean2);
							}
						}
						if (Global.winobj.appobj.get(0).getChepterlist().get(i - 1).isCardbool()) {
							int flashcardsiz = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getFlashcardlist().size();
							for (int k = 0; k < flashcardsiz; k++) {
								int cardorderno = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getFlashcardlist().get(k).getOrderno();
								int taskid = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getFlashcardlist().get(k).getTaskid();
								String cardtext = Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getFlashcardlist().get(k).getFlashcardhtmlview();
								SearchBean searchBean2 = new SearchBean();
								searchBean2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(i - 1).getSubtitle());
								searchBean2.setImage("flashcard");
								if(gas.isTablet())
									searchBean2.setTargetIntent("com.vellanex.androidpsychology.flashcard");
								else
									searchBean2.setTargetIntent("com.vellanex.androidpsychology.flashcard_slab");
								// Four-part flashcard id, ending with the flashcard's HTML text.
								searchBean2.setId(String.valueOf(i)+ "&" + String.valueOf(cardorderno)+ "&"+ String.valueOf(taskid)+ "&"+ cardtext);
								Global.GlobalSearchList.add(searchBean2);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e("GlobalSearchData", "The search list is partial", e);
		}
	}
	/**
	 * Get data for GLOBAL SEARCH  for Channel.
	 */
	void getDataForGlobalSearchchannel() {

		// An exception ends this build and is logged, leaving whatever channel and subject entries
		// were already appended.
		try {
			// Scope 1 is set before the emptiness check, just as in the module method.
			Global.searchflag = 1;
			if (Global.GlobalSearchList.size() <= 0) {
				Log.d("channela size", "channelsize"+ Global.rootarray.get(Global.rootid).getRootchannelBeans().size());
				// Reads the channels of the root at Global.rootid; an index outside rootarray
				// throws before any entry is added.
				for (int i = 0; i < Global.rootarray.get(Global.rootid).getRootchannelBeans().size(); i++) {
					SearchBean searchBean = new SearchBean();
					searchBean.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
					searchBean.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelimage());
					// Ids here are 0-based, unlike the 1-based module ids: the first channel is
					// "0".
					searchBean.setId(String.valueOf(i));
					if(gas.isTablet())
						searchBean.setTargetIntent("com.vellanex.androidpsychology.goSalesTrainActivity");
					else
						searchBean.setTargetIntent("com.vellanex.androidpsychology.goSalesTrainActivity_slab");
					// Each channel entry is followed directly by its own subjects, so the list
					// keeps channel and subject order.
					Global.GlobalSearchList.add(searchBean);
					// Subject ids are channel and subject, both 0-based: the second subject of the
					// first channel is "0&1".
					for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().size(); j++) {
						SearchBean searchBean1 = new SearchBean();
						searchBean1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getSubjectname());
						searchBean1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getImagename());
						searchBean1.setId(String.valueOf(i)+ "&" + String.valueOf(j));
						if(gas.isTablet())
							searchBean1.setTargetIntent("com.vellanex.androidpsychology.module");
						else
							searchBean1.setTargetIntent("com.vellanex.androidpsychology.module_slab");
						// Subject entries target the same strings as the entries of the
						// subject-only method.
						Global.GlobalSearchList.add(searchBean1);
					}
				}
			}
		} catch (Exception e) {
			Log.e("GlobalSearchData", "The search list is partial", e);
		}
	}
	/**
	 * Get data for GLOBAL SEARCH for SUBJECT.
	 */
	void getDataForGlobalSearchSubject() {

		// An exception ends this build and is logged, leaving the subjects already appended.
		try {

			// Scope 2 is set before the emptiness check.
			Global.searchflag = 2;
			if (Global.GlobalSearchList.size() <= 0) {
				// Lists only the subjects of channel Global.channelid within root Global.rootid,
				// with no channel entry before them.
				for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size(); j++) {
					SearchBean searchBean1 = new SearchBean();
					Log.d("loop", "loop"+ Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					searchBean1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
					searchBean1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getImagename());
					// The subject id is the 0-based index alone, for example "1" for the second
					// subject, without the channel part used by the channel method.
					searchBean1.setId(String.valueOf(j));
					if(gas.isTablet())
						searchBean1.setTargetIntent("com.vellanex.androidpsychology.module");
					else
						searchBean1.setTargetIntent("com.vellanex.androidpsychology.module_slab");
					Global.GlobalSearchList.add(searchBean1);
				}
				Log.d("list size", "list size"+ Global.GlobalSearchList.size());
			}
		} catch (Exception e) {
			Log.e("GlobalSearchData", "The search list is partial", e);
		}
	}

}

/*
 * Builds a chapter from its JSON object and sorts its tasks by kind into four lists. Title and
 * image are required, but each task array is optional. The boolean getters are computed from the
 * lists, and HalfCircleOuterActivity merges the four lists back into one sequence by order number.
 */
package com.vellanex.androidpsychology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A chapter (sub-inner circle) of an app: its title, image name and tasks of each kind. A chapter
 * has a kind when it holds at least one task of it.
 */
public class ChapterBean {
	private String subtitle;
	private String subimageview;
	private List<VideoBean> videolist = new ArrayList<VideoBean>();
	private List<QuizBean> quizlist = new ArrayList<QuizBean>();
	private List<TutorialBean> tutoriallist = new ArrayList<TutorialBean>();
	private List<FlashcardBean> flashcardlist = new ArrayList<FlashcardBean>();

	public ChapterBean(JSONObject json) throws JSONException {
		subtitle = json.getString("title");
		subimageview = json.getString("image");
		// optJSONArray gives null for an absent key, and the loop guard turns that into an empty
		// list instead of an error. A present array with an entry that is not an object still
		// throws.
		JSONArray tasks = json.optJSONArray("videos");
		for (int i = 0; tasks != null && i < tasks.length(); i++) {
			videolist.add(new VideoBean(tasks.getJSONObject(i)));
		}
		tasks = json.optJSONArray("quizzes");
		for (int i = 0; tasks != null && i < tasks.length(); i++) {
			quizlist.add(new QuizBean(tasks.getJSONObject(i)));
		}
		tasks = json.optJSONArray("tutorials");
		for (int i = 0; tasks != null && i < tasks.length(); i++) {
			tutoriallist.add(new TutorialBean(tasks.getJSONObject(i)));
		}
		tasks = json.optJSONArray("flashcards");
		for (int i = 0; tasks != null && i < tasks.length(); i++) {
			flashcardlist.add(new FlashcardBean(tasks.getJSONObject(i)));
		}
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSubimageview() {
		return subimageview;
	}

	/**
	 * Computed from the list rather than stored, so it always agrees with getVideolist; a chapter
	 * whose JSON has an empty videos array has no video kind.
	 */
	public boolean isVideobool() {
		return !videolist.isEmpty();
	}

	public boolean isQuizbool() {
		return !quizlist.isEmpty();
	}

	public boolean isTutorialbool() {
		return !tutoriallist.isEmpty();
	}

	public boolean isCardbool() {
		return !flashcardlist.isEmpty();
	}

	public List<VideoBean> getVideolist() {
		return videolist;
	}

	public List<QuizBean> getQuizlist() {
		return quizlist;
	}

	public List<TutorialBean> getTutoriallist() {
		return tutoriallist;
	}

	public List<FlashcardBean> getFlashcardlist() {
		return flashcardlist;
	}
}

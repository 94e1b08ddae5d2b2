/*
 * Finds the current chapter from the module and chapter position held by the application. It
 * merges the chapter's four task lists into one sequence sorted by order number, and builds both
 * the half-circle items and the tile grid from it; each tile carries the done flag read from the
 * preferences. The labels and drawable names go back into the application, and the global search
 * list is refilled and wired to this screen's views. Global.winobj must already be set.
 */
package com.vellanex.androidpsychology;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The start, and the screen of a chapter: its tasks as half-circle items and as tiles, in order of
 * their order numbers, under the search box of the current subject.
 */
public class HalfCircleOuterActivity extends Activity {
	/** The screen on show; the adapters finish it once they have opened another. */
	public static Activity activity;

	/**
	 * Indexed by the kind code 0 to 3 used in the task map; lower-cased, each label is also the
	 * drawable name of its icon.
	 */
	private static final String[] LABELS = { "Video", "Quiz", "Tutorial", "FlashCard" };
	/** The kinds as the done flags name them. */
	private static final String[] DONE_KINDS = { "Video", "Quiz", "Tutorial", "Flashcard" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.halfcircleouter);
		activity = this;
		GlobalApplicationClass gas = (GlobalApplicationClass) getApplicationContext();
		gas.setClassNameComeFrom("HalfCircleOuterActivity");

		// With a single app, the modules are that app's chapters
		int module = gas.getTagIdModule();
		int app = 0;
		// With several apps each module is an app, so the module index picks the app. Otherwise
		// app stays 0, and the module index is used only in the done-flag keys.
		if (Global.winobj.appobj.size() > 1) {
			app = module;
		}
		// The chapter position is 1-based, hence the minus one.
		ChapterBean chapter = Global.winobj.appobj.get(app).getChepterlist().get(gas.getClickSubInnerCircleTagId() - 1);
		// Order number to kind
		TreeMap<Integer, Integer> tasks = new TreeMap<Integer, Integer>();
		// Kinds go in as video, quiz, tutorial, then flash card. Two tasks with the same order
		// number share one key, so the later kind replaces the earlier one and only one item shows
		// for them.
		for (VideoBean video : chapter.getVideolist()) {
			tasks.put(video.getOrderno(), 0);
		}
		for (QuizBean quiz : chapter.getQuizlist()) {
			tasks.put(quiz.getOrderno(), 1);
		}
		for (TutorialBean tutorial : chapter.getTutoriallist()) {
			tasks.put(tutorial.getOrderno(), 2);
		}
		for (FlashcardBean flashcard : chapter.getFlashcardlist()) {
			tasks.put(flashcard.getOrderno(), 3);
		}

		SharedPreferences sharedPreferences = new SecurePreferences(this, "sharedPreferences_" + getPackageName());
		String userKey = sharedPreferences.getString("user_key", "");
		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<String> imagenames = new ArrayList<String>();
		ArrayList<MyBean> items = new ArrayList<MyBean>();
		ArrayList<GridBean> tiles = new ArrayList<GridBean>();
		// The TreeMap gives kinds in ascending order number, so positions follow the ranking of
		// the numbers, not their values: order numbers 5, 10 and 20 become positions 0, 1 and 2.
		for (int kind : tasks.values()) {
			int position = labels.size();
			String imagename = LABELS[kind].toLowerCase();
			labels.add(LABELS[kind]);
			imagenames.add(imagename);
			items.add(new MyBean(LABELS[kind]));
			// Both numbers in the key are 1-based. With no user key stored, a tutorial at the
			// third position of the first module, in app id 0, is read from
			// InnerCircleTutorialDoneOrNot_0_1_3_.
			boolean done = sharedPreferences.getBoolean("InnerCircle" + DONE_KINDS[kind] + "DoneOrNot_" + Global.appid + "_"
					+ (module + 1) + "_" + (position + 1) + "_" + userKey, false);
			// Each tile's icon is looked up by its lower-cased label among the app's drawables.
			tiles.add(new GridBean(BitmapFactory.decodeResource(getResources(),
					getResources().getIdentifier(imagename, "drawable", getPackageName())), LABELS[kind], done ? 1 : 0));
		}
		// The completion slot after the tasks: congratulates once the module is complete
		items.add(new MyBean(getString(R.string.strComplete)));
		// Stored in the application, where other screens read the current chapter's tasks in tile
		// order.
		gas.setInnerTextArrayforOuterHalfCircle(labels);
		gas.setImagename(imagenames);

		ScrollAdapter scrollAdapter = new ScrollAdapter(items, this);
		GridView halfCircle = (GridView) findViewById(R.id.halfcircle_gridView);
		halfCircle.setNumColumns(labels.size());
		// The same adapter is also the click and selection listener of the half-circle.
		halfCircle.setAdapter(scrollAdapter);
		halfCircle.setOnItemClickListener(scrollAdapter);
		halfCircle.setOnItemSelectedListener(scrollAdapter);
		((GridView) findViewById(R.id.task_gridView)).setAdapter(new CustomGridAdapter(this, R.layout.grid_item, tiles));

		// Emptied first because the list is static and outlives this screen, and GlobalSearchData
		// fills it again.
		Global.GlobalSearchList.clear();
		new GlobalSearchData(this).getDataForGlobalSearch();
		new GlobalSearchCode(this).showGlobalSearchDialog((EditText) findViewById(R.id.editTextGS),
				(ListView) findViewById(R.id.globalsearch_listView),
				(LinearLayout) findViewById(R.id.globalsearch_listview_ll_parent));
	}
}

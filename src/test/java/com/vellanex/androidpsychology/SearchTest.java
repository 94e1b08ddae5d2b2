/*
 * Fills Global.GlobalSearchList, either by starting the screen or through GlobalSearchData, then
 * filters it by typing into a search box and taps a result to see where it leads. A tap may open a
 * module, chapter or task screen, make a channel or subject current, or only toast, depending on
 * the purchase, guest, mainsubject and network states each test sets. Results are chosen by their
 * index in the filtered list, so the expected ids fix both what each filter matches and in what
 * order.
 */
package com.vellanex.androidpsychology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

	/**
	 * Joins the entry ids with single spaces in list order; an empty list gives an empty string.
	 */
	private static String ids() {
		StringBuilder ids = new StringBuilder();
		for (SearchBean entry : Global.GlobalSearchList) {
			ids.append(entry.getId()).append(' ');
		}
		return ids.toString().trim();
	}

	/** Types the query into the launcher's own search box and taps the entry at index. */
	private static void tap(HalfCircleOuterActivity activity, String query, int index) {
		((EditText) activity.findViewById(R.id.editTextGS)).setText(query);
		((ListView) activity.findViewById(R.id.globalsearch_listView)).performItemClick(null, index, index);
	}

	private String purchaseText() {
		return gas.getString(R.string.purchase_in_text);
	}

	@Test
	public void subjectWithSeveralAppsListsModulesChaptersAndTasks() {
		start();
		assertEquals(3, Global.searchflag);
		// Ids deepen with each '&' part, and each module entry is followed by its chapters and
		// each chapter by its tasks; tasks keep the data's order, not their number, so chapter 1&3
		// lists task 3 before 1 and 2.
		assertEquals("1 1&1 1&1&1&101&videos/what_is_psychology_hd.mp4 1&1&2&102&quiz_what.html"
				+ " 1&1&3&103&tutorial_what.html 1&1&4&104&cards_what.html"
				+ " 1&2 1&2&1&105&videos/research_methods_hd.mp4 1&2&2&106&quiz_methods.html"
				+ " 1&3 1&3&3&109&videos/the_brain_hd.mp4 1&3&1&107&tutorial_brain.html 1&3&2&108&cards_brain.html"
				+ " 2 2&1 2&1&1&201&videos/conditioning_hd.mp4 2&1&2&202&quiz_conditioning.html"
				+ " 2&1&3&203&tutorial_conditioning.html 2&2 2&2&2&205&quiz_memory.html 2&2&1&204&cards_memory.html", ids());
		// Only the module entry's intent ends in first_slab; a chapter opens the plain half-circle
		// screen and a flash-card task opens flashcard_slab.
		assertEquals(APP + "halfCircleOuterActivityfirst_slab", Global.GlobalSearchList.get(0).getTargetIntent());
		assertEquals(APP + "halfCircleOuterActivity_slab", Global.GlobalSearchList.get(1).getTargetIntent());
		assertEquals("video", Global.GlobalSearchList.get(2).getImage());
		assertEquals(APP + "flashcard_slab", Global.GlobalSearchList.get(5).getTargetIntent());
	}

	@Test
	@Config(qualifiers = "large")
	public void subjectWithOneAppListsItsChaptersAsModules() {
		makeCurrent("psy_social");
		start();
		// With a single app the chapters take the module level, so ids have one part fewer: 1 is a
		// chapter and 1&1 its first task.
		assertEquals("1 1&1&301&videos/attitudes_hd.mp4 1&2&302&quiz_attitudes.html 1&3&303&tutorial_attitudes.html"
				+ " 2 2&1&304&videos/conformity_hd.mp4 3 3&1&305&quiz_groups.html 3&2&306&cards_groups.html", ids());
		assertEquals(APP + "halfCircleOuterActivity", Global.GlobalSearchList.get(0).getTargetIntent());
		assertEquals(APP + "newQuiz", Global.GlobalSearchList.get(2).getTargetIntent());
	}

	@Test
	public void inlineSearchFiltersByTitleAndShowsItsPanelWhileTyping() {
		HalfCircleOuterActivity activity = start();
		View panel = activity.findViewById(R.id.globalsearch_listview_ll_parent);
		ListView results = (ListView) activity.findViewById(R.id.globalsearch_listView);
		EditText box = (EditText) activity.findViewById(R.id.editTextGS);
		assertEquals(View.GONE, panel.getVisibility());
		// Matching ignores case and any text shows the results panel; clearing the box hides it
		// and brings back the whole list.
		box.setText("MEM");
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(4, results.getAdapter().getCount());
		assertEquals("Learning and Memory", ((SearchBean) results.getAdapter().getItem(0)).getTitle());
		box.setText("");
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(Global.GlobalSearchList.size(), results.getAdapter().getCount());
	}

	@Test
	public void inlineTapOpensModuleChapterOrTask() {
		HalfCircleOuterActivity activity = start();
		tap(activity, "learning", 0);
		assertEquals(APP + "halfCircleOuterActivityfirst_slab", started(activity));
		assertEquals(1, gas.getTagIdModule());
		tap(activity, "research", 0);
		assertEquals(APP + "halfCircleOuterActivity_slab", started(activity));
		// Module id 2 gave tag 1 above, so the module tag is zero-based, while a chapter keeps its
		// own number: research, chapter 1&2, sets module 0 and chapter tag 2.
		assertEquals(0, gas.getTagIdModule());
		assertEquals(2, gas.getClickSubInnerCircleTagId());
		tap(activity, "conditioning", 2);
		assertEquals(APP + "newQuiz_slab", started(activity));
		assertEquals(1, gas.getTagIdModule());
		assertTrue(Global.searchclick);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void severalAppsGateTasksForGuestsThenPurchaseThenFreeRange() {
		HalfCircleOuterActivity activity = start();
		// Chapter 3 lies outside the free range
		tap(activity, "brain", 2);
		// Index 2 of the brain results is the tutorial of chapter 1&3, blocked with the purchase
		// message.
		assertNull(started(activity));
		assertEquals(purchaseText(), ShadowToast.getTextOfLatestToast());
		// mainsubject alone opens it; it is reset so the next step shows the purchase flag opening
		// it on its own.
		Global.mainsubject = true;
		tap(activity, "brain", 2);
		assertEquals(APP + "tutorialActivity_slab", started(activity));
		Global.mainsubject = false;
		prefs().edit().putBoolean("InappDoneornot", true).commit();
		tap(activity, "brain", 2);
		assertEquals(APP + "tutorialActivity_slab", started(activity));
		// Opening a gated task with InappDoneornot set also stores a purchase flag keyed by the
		// subject.
		assertTrue(prefs().getBoolean("Inapppsy_intro", false));
		// A guest gets the first module's first two chapters alone, bought or not
		prefs().edit().putBoolean("GuestLogin", true).commit();
		// Being a guest overrides the purchase flag with a sign-in message; module 2 is refused
		// too, while the quiz of chapter 1&2 opens.
		tap(activity, "brain", 2);
		assertNull(started(activity));
		assertEquals(gas.getString(R.string.sign_in_text), ShadowToast.getTextOfLatestToast());
		tap(activity, "conditioning", 1);
		assertNull(started(activity));
		tap(activity, "research", 2);
		assertEquals(APP + "newQuiz_slab", started(activity));
	}

	@Test
	public void oneAppGatesTasksForGuestsThenPurchase() {
		makeCurrent("psy_social");
		HalfCircleOuterActivity activity = start();
		tap(activity, "group", 0);
		assertEquals(APP + "halfCircleOuterActivity_slab", started(activity));
		assertEquals(3, gas.getClickSubInnerCircleTagId());
		tap(activity, "group", 2);
		// Chapter 3's flash cards need a purchase, while chapter 2's video opens for a user who is
		// not a guest.
		assertNull(started(activity));
		assertEquals(purchaseText(), ShadowToast.getTextOfLatestToast());
		tap(activity, "conformity", 1);
		assertEquals(APP + "videoViewActivity_slab", started(activity));
		prefs().edit().putBoolean("GuestLogin", true).commit();
		tap(activity, "conformity", 1);
		// For a guest the range shrinks to chapter 1: chapter 2 is refused, while the tutorial at
		// index 3 of the attitudes results opens.
		assertNull(started(activity));
		tap(activity, "attitudes", 3);
		assertEquals(APP + "tutorialActivity_slab", started(activity));
	}

	@Test
	public void offlineTaskTapOnlyToasts() {
		HalfCircleOuterActivity activity = start();
		// Going offline after start shows the network is checked at tap time; the screen stays
		// open.
		offline();
		tap(activity, "research", 1);
		assertNull(started(activity));
		assertFalse(activity.isFinishing());
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dialogSearchRoutesTapsAndClosesOnBack() {
		HalfCircleOuterActivity activity = start();
		new GlobalSearchCode(activity).showGlobalSearchDialog();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.editTextGS)).setText("what");
		ListView results = (ListView) dialog.findViewById(R.id.globalsearch_listView);
		assertEquals(5, results.getAdapter().getCount());
		// Back dismisses the dialog, yet its list still routes taps: index 4 of the what results
		// is chapter 1&1's flash cards.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		results.performItemClick(null, 4, 4);
		assertEquals(APP + "flashcard_slab", started(activity));
		assertEquals(1, gas.getClickSubInnerCircleTagId());
	}

	@Test
	public void channelSearchOpensChannelOrMakesSubjectCurrent() {
		HalfCircleOuterActivity activity = start();
		Global.GlobalSearchList.clear();
		new GlobalSearchData(activity).getDataForGlobalSearchchannel();
		assertEquals("0 0&0 1 1&0 1&1", ids());
		new GlobalSearchCode(activity).showGlobalSearchDialog();
		ListView results = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.globalsearch_listView);
		// Index 2 is channel 1's own entry, which opens the channel screen and makes it current;
		// index 3 is that channel's first subject.
		results.performItemClick(null, 2, 2);
		assertEquals(APP + "goSalesTrainActivity_slab", started(activity));
		assertEquals(1, Global.channelid);
		results.performItemClick(null, 3, 3);
		assertEquals(APP + "module_slab", started(activity));
		assertEquals("psy_social", gas.getSubjectkey());
		// assertSame demands the very content object held in Global.rootarray, not an equal one.
		assertSame(Global.rootarray.get(0).getRootchannelBeans().get(1).getSubjectlist().get(0).getContent(), Global.winobj);
	}

	@Test
	public void subjectSearchMakesTappedSubjectCurrentUnlessOffline() {
		HalfCircleOuterActivity activity = start();
		// The channel screen has made channel 1 current
		Global.channelid = 1;
		Global.GlobalSearchList.clear();
		new GlobalSearchData(activity).getDataForGlobalSearchSubject();
		assertEquals("0 1", ids());
		// This overload binds the search to the screen's own box, list and panel, so taps go
		// through the launcher's list rather than a dialog.
		new GlobalSearchCode(activity).showGlobalSearchDialog((EditText) activity.findViewById(R.id.editTextGS),
				(ListView) activity.findViewById(R.id.globalsearch_listView),
				(LinearLayout) activity.findViewById(R.id.globalsearch_listview_ll_parent));
		ListView results = (ListView) activity.findViewById(R.id.globalsearch_listView);
		results.performItemClick(null, 1, 1);
		assertEquals(APP + "module_slab", started(activity));
		assertEquals(1, Global.appid);
		assertEquals("psy_clinical", gas.getSubjectkey());
		assertEquals(1, gas.getTotalModule());
		offline();
		// Offline, the tap changes nothing: the current subject stays psy_clinical.
		results.performItemClick(null, 0, 0);
		assertNull(started(activity));
		assertEquals("psy_clinical", gas.getSubjectkey());
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}
}

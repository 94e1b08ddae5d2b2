/*
 * Taps the task tiles of the chapter screen against the bundled content. The tests check that a
 * tile opens its task and shows its done tick, and that a sign-in dialog stops a guest outside the
 * free range. They also check that chapters beyond the free range need a purchase unless bought or
 * exempt, and that being offline blocks a tap unless the server-side gate is off.
 */
package com.vellanex.androidpsychology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomGridAdapterTest extends AppTest {

	/**
	 * Clicks the tile's child view and drains the main looper, so any dialog or started screen is
	 * in place before the assertions.
	 */
	private static void tapTile(HalfCircleOuterActivity activity, int position) {
		((GridView) activity.findViewById(R.id.task_gridView)).getChildAt(position).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog signInDialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void tileOpensItsTaskAndShowsDoneTick() {
		// The done key for the tutorial at tile position 3 of module 1 in app 0, with no user key
		// stored, built the way the screen builds it, so only the third tile shows the tick.
		prefs().edit().putBoolean("InnerCircleTutorialDoneOrNot_0_1_3_", true).commit();
		HalfCircleOuterActivity activity = start();
		GridView tiles = (GridView) activity.findViewById(R.id.task_gridView);
		assertEquals(View.VISIBLE, tiles.getChildAt(2).findViewById(R.id.green_tick_image).getVisibility());
		assertEquals(View.INVISIBLE, tiles.getChildAt(1).findViewById(R.id.green_tick_image).getVisibility());
		tapTile(activity, 2);
		// The default qualifiers are not large, so the _slab variant opens.
		assertEquals(APP + "tutorialActivity_slab", started(activity));
		assertEquals("tutorial", Global.type);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void guestOutsideFirstModuleIsAskedToSignIn() {
		// A guest with a stored user key, on the second module.
		prefs().edit().putBoolean("GuestLogin", true).putString("user_key", "u7").commit();
		gas.setTagIdModule(1);
		HalfCircleOuterActivity activity = start();
		tapTile(activity, 0);
		assertNull(started(activity));
		// Declining closes the dialog and keeps the guest session.
		signInDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(signInDialog().isShowing());
		assertTrue(prefs().getBoolean("GuestLogin", false));
		tapTile(activity, 0);
		// Accepting ends the guest session, clears the user key, sets Global.flag to 1 and moves
		// to sign-in, finishing this screen.
		signInDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(APP + "createAccountAndSignInActivity_slab", started(activity));
		assertFalse(prefs().getBoolean("GuestLogin", true));
		assertEquals("", prefs().getString("user_key", null));
		assertEquals(1, Global.flag);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void guestOfOneAppGetsFirstChapterOnly() {
		makeCurrent("psy_social");
		prefs().edit().putBoolean("GuestLogin", true).commit();
		HalfCircleOuterActivity activity = start();
		tapTile(activity, 1);
		assertEquals(APP + "newQuiz_slab", started(activity));
		// The second chapter of the same subject is closed to guests.
		gas.setClickSubInnerCircleTagId(2);
		activity = start();
		tapTile(activity, 0);
		assertNull(started(activity));
		assertTrue(signInDialog().isShowing());
	}

	@Test
	public void chapterOutsideFreeRangeOpensPurchaseScreenUnlessBought() {
		// Chapter 3 lies outside the free range of the first subject.
		gas.setClickSubInnerCircleTagId(3);
		HalfCircleOuterActivity activity = start();
		tapTile(activity, 0);
		ShadowActivity.IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(APP + "MasterInAppClass", purchase.intent.getAction());
		// The purchase screen opens for a result with request code 1, and this screen stays open
		// to receive it.
		assertEquals(1, purchase.requestCode);
		assertFalse(activity.isFinishing());
		// On the kindle market the purchase goes through InAppActivity instead.
		Global.market = "kindle";
		tapTile(activity, 0);
		assertEquals(InAppActivity.class.getName(), started(activity));
		// The main subject skips the purchase gate.
		Global.mainsubject = true;
		tapTile(activity, 0);
		assertEquals(APP + "tutorialActivity_slab", started(activity));
		Global.mainsubject = false;
		// A completed purchase opens the task and records it under Inapp followed by the subject
		// key.
		prefs().edit().putBoolean("InappDoneornot", true).commit();
		tapTile(activity, 1);
		assertEquals(APP + "flashcard_slab", started(activity));
		assertTrue(prefs().getBoolean("Inapppsy_intro", false));
	}

	/**
	 * The large qualifier counts as a tablet, so the actions without the _slab suffix open.
	 */
	@Test
	@Config(qualifiers = "large")
	public void oneAppChapterOutsideFreeRangeOpensPurchaseScreen() {
		makeCurrent("psy_social");
		gas.setClickSubInnerCircleTagId(3);
		HalfCircleOuterActivity activity = start();
		tapTile(activity, 1);
		assertEquals(APP + "MasterInAppClass", started(activity));
		// A purchase flag for this subject alone unlocks its chapters.
		prefs().edit().putBoolean("Inapppsy_social", true).commit();
		tapTile(activity, 1);
		assertEquals(APP + "flashcard", started(activity));
	}

	@Test
	public void offlineTileOnlyToastsUnlessServerSideIsOff() {
		gas.setClickSubInnerCircleTagId(3);
		HalfCircleOuterActivity activity = start();
		// The network is cut after the screen is built, so the check happens at tap time.
		offline();
		tapTile(activity, 0);
		assertNull(started(activity));
		assertFalse(activity.isFinishing());
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		// With the server-side gate off, the network is not checked and the task opens.
		Global.serversideornot = false;
		tapTile(activity, 0);
		assertEquals(APP + "tutorialActivity_slab", started(activity));
		assertTrue(activity.isFinishing());
	}
}

/*
 * Starts the half-circle screen, clicks items of its halfcircle_gridView and checks which screen
 * each click opens or which toast it shows, under subscription, completion, tutorial chapter and
 * offline states. Other tests draw an item into a bitmap and read one pixel to tell a done ring
 * from an undone one, and measure the ring that ScrollAdapter.getRoundedCornerBitmap adds around a
 * picture. Native graphics mode is what makes drawing give real pixels to read.
 */
package com.vellanex.androidpsychology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScrollAdapterTest extends AppTest {
	private static final int GREEN = Color.parseColor("#008000");
	private static final int GREY = Color.parseColor("#787374");

	/**
	 * getChildAt counts only laid-out children, so a position matches the adapter position only
	 * while the grid shows its first item at the top.
	 */
	private static View item(HalfCircleOuterActivity activity, int position) {
		return ((GridView) activity.findViewById(R.id.halfcircle_gridView)).getChildAt(position);
	}

	/** The colour at the top of the item's ring. */
	private static int ring(View item) {
		// The item must already be laid out, since a zero width or height makes createBitmap
		// throw; the sample sits at the horizontal centre, four rows below the top edge.
		Bitmap drawn = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
		item.draw(new Canvas(drawn));
		return drawn.getPixel(item.getWidth() / 2, 4);
	}

	private void subscribe() {
		// commit writes at once, so the next start() already sees the subscription.
		gas.getSharedPreferences("subscription", Context.MODE_PRIVATE).edit().putBoolean("goslaes_subcription", true).commit();
	}

	/** The width of the ring across the row through the circle's centre, from its coverage. */
	private static double ringWidth() {
		// A solid blue 40 by 30 picture: the ring is red, so only ring pixels add red, and the
		// output is 8 pixels wider and taller, 4 on each side.
		Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.BLUE);
		Bitmap output = ScrollAdapter.getRoundedCornerBitmap(source, Color.RED);
		assertEquals(48, output.getWidth());
		assertEquals(38, output.getHeight());
		double width = 0;
		// Scans the left half of row 19, the middle of 38 rows, from the outer edge to the centre
		// column.
		for (int x = 0; x < 24; x++) {
			int pixel = output.getPixel(x, 19);
			// Each pixel adds its red share times its opacity, so an opaque red pixel adds 1, a
			// half-covered antialiased edge pixel about 0.5, and the transparent corners and blue
			// inside add 0; five solid pixels and two half-covered ones sum to 6.
			width += Color.red(pixel) * Color.alpha(pixel) / (255.0 * 255.0);
		}
		return width;
	}

	@Test
	public void firstItemOfFirstModuleOpensFree() {
		HalfCircleOuterActivity activity = start();
		item(activity, 0).performClick();
		assertEquals(APP + "videoViewActivity_slab", started(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void otherItemsNeedTheSubscription() {
		HalfCircleOuterActivity activity = start();
		item(activity, 1).performClick();
		assertEquals(MasterInAppClass.class.getName(), started(activity));
		assertTrue(activity.isFinishing());
		subscribe();
		// A fresh start is needed because the first activity is finishing; with the flag set the
		// same position opens the quiz.
		activity = start();
		item(activity, 1).performClick();
		assertEquals(APP + "newQuiz_slab", started(activity));
	}

	@Test
	public void completionSlotCongratulatesOnlyAFinishedModule() {
		subscribe();
		HalfCircleOuterActivity activity = start();
		View slot = item(activity, 4);
		slot.performClick();
		assertNull(started(activity));
		assertEquals("Please complete all the levels", ShadowToast.getTextOfLatestToast());
		// The same view is clicked again with no restart, so the percentage is read at click time;
		// 99 already counts as finished.
		prefs().edit().putFloat("modulePercentage_1_", 99f).commit();
		slot.performClick();
		assertEquals(APP + "congratulation_slab", started(activity));
	}

	@Test
	public void firstTutorialOnPhoneIsOpenedAsTutorial() {
		gas.setClickSubInnerCircleTagId(3);
		HalfCircleOuterActivity activity = start();
		item(activity, 0).performClick();
		assertEquals(APP + "tutorialActivity_slab", started(activity));
		assertEquals("tutorial", Global.type);
	}

	@Test
	public void offlineItemOnlyToasts() {
		HalfCircleOuterActivity activity = start();
		// Going offline after the grid is built shows that the network is checked on click.
		offline();
		item(activity, 0).performClick();
		assertNull(started(activity));
		assertFalse(activity.isFinishing());
		assertEquals(gas.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void phoneRingIsGreenForAnyDoneFlag() {
		prefs().edit().putBoolean("InnerCircleQuizDoneOrNot_0_1_2_", true)
				.putBoolean("InnerCircleKnowtoStandardsDoneOrNot_0_1_3_", true).commit();
		HalfCircleOuterActivity activity = start();
		assertEquals(GREY, ring(item(activity, 0)));
		assertEquals(GREEN, ring(item(activity, 1)));
		assertEquals(GREEN, ring(item(activity, 2)));
		// A chapter with a single task
		makeCurrent("psy_social");
		gas.setClickSubInnerCircleTagId(2);
		// On phones one done flag is enough for a chapter with a single task, while the tablet
		// test below needs both video and quiz.
		prefs().edit().putBoolean("InnerCircleKnowtoStandardsDoneOrNot_0_1_1_", true).commit();
		assertEquals(GREEN, ring(item(start(), 0)));
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletRingIsGreenForAnyDoneFlag() {
		prefs().edit().putBoolean("InnerCircleFlashcardDoneOrNot_0_1_4_", true).commit();
		HalfCircleOuterActivity activity = start();
		assertEquals(GREY, ring(item(activity, 0)));
		assertEquals(GREEN, ring(item(activity, 3)));
	}

	@Test
	@Config(qualifiers = "large")
	public void tabletSingleTaskRingNeedsVideoAndQuizDone() {
		makeCurrent("psy_social");
		gas.setClickSubInnerCircleTagId(2);
		prefs().edit().putBoolean("InnerCircleVideoDoneOrNot_1_1_", true).commit();
		assertEquals(GREY, ring(item(start(), 0)));
		prefs().edit().putBoolean("InnerCircleQuizDoneOrNot_1_1_", true).commit();
		assertEquals(GREEN, ring(item(start(), 0)));
	}

	@Test
	public void roundedBitmapHasSixPixelRingOnPhones() {
		start();
		// The 0.5 tolerance absorbs antialiasing; only the large qualifier differs in the test
		// below, which expects half this width.
		assertEquals(6, ringWidth(), 0.5);
	}

	@Test
	@Config(qualifiers = "large")
	public void roundedBitmapHasThreePixelRingOnTablets() {
		start();
		assertEquals(3, ringWidth(), 0.5);
	}
}

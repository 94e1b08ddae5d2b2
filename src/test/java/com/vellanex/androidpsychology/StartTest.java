/*
 * Resolves the app's launch intent, checks it names HalfCircleOuterActivity, builds that activity
 * from it and idles the main looper so posted work finishes before any check. It then checks the
 * first chapter's task labels, the half-circle grid, the tile grid, the search box and its hidden
 * panel, and draws the whole window into a PNG.
 */
package com.vellanex.androidpsychology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;

/** Starts the app from its launcher and saves its screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void launcherShowsFirstChapterTasksAndSearchBox() throws Exception {
		Intent launch = gas.getPackageManager().getLaunchIntentForPackage(gas.getPackageName());
		assertEquals(HalfCircleOuterActivity.class.getName(), launch.getComponent().getClassName());
		HalfCircleOuterActivity activity = Robolectric.buildActivity(HalfCircleOuterActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("Video", "Quiz", "Tutorial", "FlashCard"), gas.getInnerTextArrayforOuterHalfCircle());
		// The tasks and the completion slot
		assertEquals(5, ((GridView) activity.findViewById(R.id.halfcircle_gridView)).getChildCount());
		GridView tiles = (GridView) activity.findViewById(R.id.task_gridView);
		assertEquals(4, tiles.getChildCount());
		assertEquals("FlashCard", ((TextView) tiles.getChildAt(3).findViewById(R.id.grid_textId)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.editTextGS).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.globalsearch_listview_ll_parent).getVisibility());
		assertEquals("HalfCircleOuterActivity", gas.getClassNameComeFrom());

		View root = activity.getWindow().getDecorView();
		// The window must be laid out by now, since a zero width or height makes createBitmap
		// throw.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// The target directory must already exist or FileOutputStream throws; PNG is lossless, so
		// the quality of 100 has no effect.
		FileOutputStream out = new FileOutputStream("target/screen.png");
		screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}

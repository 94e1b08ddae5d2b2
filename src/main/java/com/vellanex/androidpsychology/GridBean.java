/*
 * Tile data built by HalfCircleOuterActivity, one tile per task, holding the decoded icon, the
 * label and whether the task is done.
 */
package com.vellanex.androidpsychology;

import android.graphics.Bitmap;

/**
 * One tile of the task grid: its image, its title and its green flag (1 when the task is done).
 */
public class GridBean {
	private Bitmap image;
	private String imageText;
	/**
	 * Stored as 1 or 0, taken from the task's done flag in the preferences.
	 */
	private int greenflag;

	public GridBean(Bitmap image, String imageText, int greenflag) {
		this.image = image;
		this.imageText = imageText;
		this.greenflag = greenflag;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getImageText() {
		return imageText;
	}

	public int getGreenflag() {
		return greenflag;
	}
}

/*
 * Custom view for one half-circle item: it draws an icon centred at the top and a label centred at
 * the bottom, and redraws whenever either one is set. With no icon it draws a gold disc instead,
 * which is how the completion slot looks.
 */
package com.vellanex.androidpsychology;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half-circle item: its icon, with its label under it.
 */
public class MyView extends View {
	private String text;
	private Bitmap bt;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint disc = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** Until the adapter sets a task's label and icon, the item is the completion slot. */
	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Default label, which setText replaces for a task item.
		text = context.getString(R.string.strComplete);
		disc.setColor(Color.parseColor("#FFC107"));
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		// 14 scaled pixels, so the label follows the user's font size setting.
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setBt(Bitmap bt) {
		this.bt = bt;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bt != null) {
			// Centred across the width and drawn at its natural size from the top edge.
			canvas.drawBitmap(bt, (getWidth() - bt.getWidth()) / 2f, 0, null);
		} else {
			// A plain gold disc is the completion slot's icon
			float radius = 32 * getResources().getDisplayMetrics().density;
			canvas.drawCircle(getWidth() / 2f, radius, radius, disc);
		}
		// The baseline sits at the height minus the font's descent, so letters that drop below the
		// line stay inside the view.
		canvas.drawText(text, getWidth() / 2f, getHeight() - paint.descent(), paint);
	}
}

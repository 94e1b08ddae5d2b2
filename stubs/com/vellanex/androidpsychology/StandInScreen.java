/*
 * Builds its whole view from one TextView; an intent with no action leaves it blank.
 */
package com.vellanex.androidpsychology;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the screens of the rest of the app that this project does not hold (video, quiz,
 * tutorial, flash card, congratulation, sign-in, channel, module and a module's first half
 * circle). It shows the action of the screen that was asked for.
 */
public class StandInScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(getIntent().getAction());
		setContentView(text);
	}
}

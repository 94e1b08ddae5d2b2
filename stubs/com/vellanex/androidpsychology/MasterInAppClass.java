/*
 * Finishes inside onCreate, so its screen never shows and the caller gets the cancelled result at
 * once.
 */
package com.vellanex.androidpsychology;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the app store's purchase screen, which this project does not hold. It answers
 * unpaid: the caller gets RESULT_CANCELED and no purchase flag changes.
 */
public class MasterInAppClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}

/*
 * Fills a grid of GridBean tiles and decides what happens when a tile is tapped. getView inflates
 * a row only when no recycled one is given, caches its child views in a GridData holder, stamps
 * the row id with its position and attaches one click handler; every call then rebinds the bean's
 * image, title and tick. On a tap the handler reads shared state from the application object, the
 * static Global fields and a SecurePreferences store, then does one of three things: opens the
 * tile's content screen and finishes HalfCircleOuterActivity.activity, shows a sign-in dialog, or
 * starts an in-app purchase screen for a result. The content screen is picked by the tile's name
 * in gas.getImagename() at the row's position, with a tablet action name or the same name plus
 * "_slab" on other devices.
 */
package com.vellanex.androidpsychology;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;

/**
 * The context given to this adapter must be an Activity. getView casts it to Activity to get a
 * LayoutInflater and to call startActivityForResult for the purchase screen, so an application
 * context throws ClassCastException on the first inflated row.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {
	/**
	 * Used to inflate rows, load the font asset, build the sign-in dialogs and start every screen
	 * the click handler launches.
	 */
	private Context context;
	/**
	 * Layout inflated for each new row; it must contain grid_imageId, grid_textId and
	 * green_tick_image, because getView looks them up and uses them without null checks.
	 */
	int layoutResourceId;
	/**
	 * Holds the most recently built sign-in dialog from any row; each Cancel handler cancels
	 * whatever dialog this field holds at the moment Cancel is pressed.
	 */
	AlertDialog signInDialog;
	
	/**
	 * Application object, obtained by casting context.getApplicationContext(). The click handler
	 * reads the selected module and sub-circle tags, the device type, the tile names, the subject
	 * key and the network status from it, and writes the clicked tag id back into it.
	 */
	private GlobalApplicationClass gas;
	/**
	 * The constructor replaces this initial empty list with the caller's list, which is also
	 * passed to the superclass, so data.get(position) and the adapter's item count read the same
	 * entries.
	 */
	ArrayList<GridBean> data = new ArrayList<GridBean>();
	/**
	 * Preference store opened once in the constructor; it holds the login flags and the
	 * per-subject "Inapp" purchase flags that gate access to tiles.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * One editor is shared by every click handler and dialog button in this adapter; each group of
	 * writes ends with commit() so the values are stored before the next read.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Keeps the layout id, context and data for getView, and opens the preference store and its
	 * editor once, so all rows share one store instead of each tap opening its own.
	 */
	public CustomGridAdapter(Context context, int layoutResourceId,
			ArrayList<GridBean> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		// Throws ClassCastException if the app's Application class is not GlobalApplicationClass.
		gas = (GlobalApplicationClass) context.getApplicationContext();
		// The store name is "sharedPreferences_" plus the package name, for example
		// "sharedPreferences_com.vellanex.androidpsychology" when the package is
		// com.vellanex.androidpsychology. Any other code that reads these flags must open the same
		// name, or it sees a different store.
		sharedPreferences = new SecurePreferences(context, "sharedPreferences_"
				+ context.getPackageName());
		editor = sharedPreferences.edit();
	}

	/**
	 * Returns the row for position. A new row is inflated, given a holder and wired with a click
	 * handler only when convertView is null. In both branches the row id is set to position, and
	 * the holder is rebound from data.get(position), so a recycled row shows and opens the right
	 * tile.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = convertView;
		// Assigned in exactly one of the two branches below, so it is never null when the binding
		// step after them reads it.
		GridData holder = null;

		if (row == null) {
			// This cast is one of the two places that require the constructor's context to be an
			// Activity.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			// attachToRoot is false so the grid, not the inflater, adds the row to parent; passing
			// parent still lets the row's layout params resolve against it.
			row = inflater.inflate(layoutResourceId, parent, false);
			// The holder caches the three child views so a recycled row skips the findViewById
			// lookups.
			holder = new GridData();

			holder.imageItem = (ImageView) row.findViewById(R.id.grid_imageId);
			holder.txtTitle = (TextView) row.findViewById(R.id.grid_textId);
			holder.green_tick_image = (ImageView) row
					.findViewById(R.id.green_tick_image);

			// The font is loaded from assets once per inflated row; recycled rows keep the
			// typeface already set on their TextView.
			holder.txtTitle.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/forumregular.ttf"));

			// The holder is stored as the row's tag; the recycled-row branch reads it back with
			// getTag().
			row.setTag(holder);

			// The click handler reads v.getId() at tap time instead of capturing position, so this
			// id is the only link between a row and its tile. For example, the third row gets id 2
			// and opens the screen named by gas.getImagename().get(2).
			row.setId(position);
			// Attached only here, once per inflated row; when the row is recycled it keeps this
			// listener, and only the id changes.
			row.setOnClickListener(new View.OnClickListener() {

				// Decides the tap's outcome from, in order: the server-side flag, the network
				// status, the size of Global.winobj.appobj, the guest-login flag, the module tag,
				// the sub-circle tag, this subject's purchase flag and Global.mainsubject. Every
				// path that launches content finishes HalfCircleOuterActivity.activity afterwards,
				// and so does the Sign In button.
				@Override
				public void onClick(View v) {
					// Runs before any gating. When "InappDoneornot" is set, the current subject is
					// marked as purchased, so the "Inapp" plus subject key checks further down
					// already pass on this same tap.
					if (sharedPreferences
							.getBoolean("InappDoneornot", false)) {
						// The key is built by string concatenation; for example, a subject key of
						// 7 gives "Inapp7". The checks below build the key the same way.
						editor.putBoolean("Inapp"
								+ gas.getSubjectkey(), true);
						editor.commit();
					}

					// With the server-side flag off, the network, login and purchase checks are
					// all skipped, and the tile opens directly in the last else branch of this
					// handler.
					if (Global.serversideornot == true) {
						NetworkStatus ns = new NetworkStatus();
						// The returned string is not used here; the test below reads
						// gas.getNetworkStatus() instead. That test compares case-insensitively
						// with one literal phrase, so any other status string counts as connected.
						ns.getConnectivityStatusString(context);
						if (!gas.getNetworkStatus().equalsIgnoreCase(
								"Not connected to Internet")) {
							// Tag ids are one-based: a row at position 0 stores 1 in
							// clickInnerCircleTagId, and a row at position 4 stores 5.
							int id = v.getId() + 1;
							gas.setClickInnerCircleTagId(id);
							// Logs the zero-based position, which is one less than the id stored
							// just above.
							Log.d("id", "id" + v.getId());
							// With more than one entry in Global.winobj.appobj, the module tag
							// from gas.getTagIdModule() also gates access. With one entry or none,
							// only the sub-circle tag does, in the else branch much further down.
							if (Global.winobj.appobj.size() > 1) {
								// Guests get content only in module 0 with a sub-circle tag below
								// 3. Every other guest tap shows the sign-in dialog instead of
								// opening anything.
								if (sharedPreferences.getBoolean(
										"GuestLogin", false) == true) {
									if (gas.getTagIdModule() == 0) {
										// Sub-circle tags below 3 open without a purchase check;
										// for example, a guest in module 0 opens tag 2 but gets
										// the dialog at tag 3.
										if (gas.getClickSubInnerCircleTagId() < 3) {
											// Tablets use the plain action names; other devices
											// use the same action with a "_slab" suffix. Both
											// lists cover Video, Quiz, Tutorial and FlashCard, and
											// the names are matched ignoring case.
											if (gas.isTablet() == true) {
												// The tile name comes from gas.getImagename() at the
												// row's id, so that list needs an entry for every
												// position the grid shows. A name that matches none
												// of the four launches nothing, but the outer
												// activity below is still finished.
												if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.videoViewActivity"));
												}
												else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.newQuiz"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													// Only the Tutorial case writes Global.type, and it
													// does so before startActivity. The other tiles
													// leave whatever value Global.type already held.
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.tutorialActivity"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.flashcard"));
												}
											} else {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.videoViewActivity_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.newQuiz_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {
													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.tutorialActivity_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.flashcard_slab"));
												}
											}
											// Closes the outer screen after the launch.
											// HalfCircleOuterActivity.activity is a static
											// reference read at tap time, and it must be non-null
											// here.
											HalfCircleOuterActivity.activity
													.finish();
										} else {
											// The dialog is kept in signInDialog so that the Cancel handler
											// can dismiss it. setCancelable(false) leaves the two
											// buttons as the only way to close it.
											signInDialog = new AlertDialog.Builder(
													context)
													.setMessage(
															"You need to login for further access!")
													.setCancelable(false)
													.setPositiveButton(
															"Sign In",
															new DialogInterface.OnClickListener() {
																// Sign In logs the guest out before opening the
																// account screen. The guest flag, the Google Plus
																// flag and the stored user key are all reset and
																// written in one commit.
																public void onClick(
																		DialogInterface dialog,
																		int id) {
																	editor.putBoolean(
																			"GuestLogin",
																			false);
																	editor.putString(
																			"user_key",
																			"");
																	editor.putBoolean(
																			"GooglePlusLogin",
																			false);
																	editor.commit();

																	// Both values are set before the account screen is
																	// started and before the outer activity is finished.
																	gas.setStatemanage(1);
																	Global.flag = 1;
																	if (gas.isTablet() == true) {
																		// The tablet and non-tablet account screens differ
																		// only by the "_slab" suffix, the same rule as for
																		// content screens.
																		context.startActivity(new Intent(
																				"com.vellanex.androidpsychology.createAccountAndSignInActivity"));
																	} else {
																		context.startActivity(new Intent(
																				"com.vellanex.androidpsychology.createAccountAndSignInActivity_slab"));
																	}
																	HalfCircleOuterActivity.activity
																			.finish();
																}
															})
													.setNegativeButton(
															"Cancel",
															new DialogInterface.OnClickListener() {
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	// Closes only the dialog; preferences and navigation
																	// state stay as they were, so the same tap can be
																	// repeated.
																	signInDialog.cancel();
																}
															}).show();
										}
									} else {
										// Guests outside module 0 get the same dialog and the same
										// Sign In handling as above, whatever their sub-circle
										// tag.
										signInDialog = new AlertDialog.Builder(context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																editor.putBoolean(
																		"GuestLogin",
																		false);
																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();

																gas.setStatemanage(1);
																Global.flag = 1;
																if (gas.isTablet() == true) {
																	context.startActivity(new Intent(
																			"com.vellanex.androidpsychology.createAccountAndSignInActivity"));
																} else {
																	context.startActivity(new Intent(
																			"com.vellanex.androidpsychology.createAccountAndSignInActivity_slab"));
																}
																HalfCircleOuterActivity.activity
																		.finish();
															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																signInDialog.cancel();
															}
														}).show();
									}
								} else {
									// Signed-in users in modules 0 and 1 get sub-circle tags below
									// 3 free. From module 2 upward, every tile needs a purchase or
									// Global.mainsubject.
									if (gas.getTagIdModule() < 2)

									{
										if (gas.getClickSubInnerCircleTagId() < 3) {
											if (gas.isTablet() == true) {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.videoViewActivity"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.newQuiz"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {

													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.tutorialActivity"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.flashcard"));
												}
											} else {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.videoViewActivity_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.newQuiz_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {

													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.tutorialActivity_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.flashcard_slab"));
												}
											}
											HalfCircleOuterActivity.activity.finish();

										} else {
												// Higher sub-circle tags open only if this subject's
												// purchase flag is set, which the copy at the top of
												// the handler may have just done on this same tap.
												if (sharedPreferences
														.getBoolean(
																"Inapp"
																		+ gas.getSubjectkey(),
																false) == true) {

													
													if (gas.isTablet() == true) {
														if (gas.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Video")) {
															context.startActivity(new Intent(
																	"com.vellanex.androidpsychology.videoViewActivity"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Quiz")) {
															context.startActivity(new Intent(
																	"com.vellanex.androidpsychology.newQuiz"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Tutorial")) {

															Global.type = "tutorial";
															context.startActivity(new Intent(
																	"com.vellanex.androidpsychology.tutorialActivity"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"FlashCard")) {
															context.startActivity(new Intent(
																	"com.vellanex.androidpsychology.flashcard"));
														}
													} else {
														if (gas.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Video")) {
															context.startActivity(new Intent(
																	"com.vellanex.androidpsychology.videoViewActivity_slab"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Quiz")) {
															context.startActivity(new Intent(
																	"com.vellanex.androidpsychology.newQuiz_slab"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"Tutorial")) {

															Global.type = "tutorial";
															context.startActivity(new Intent(
																	"com.vellanex.androidpsychology.tutorialActivity_slab"));
														} else if (gas
																.getImagename()
																.get(v.getId())
																.equalsIgnoreCase(
																		"FlashCard")) {
															context.startActivity(new Intent(
																	"com.vellanex.androidpsychology.flashcard_slab"));
														}
													}

													HalfCircleOuterActivity.activity
															.finish();
												}

												else {
													// Without a purchase, Global.mainsubject still opens
													// the tile the same way as a purchase does.
													if (Global.mainsubject) {
														if (gas.isTablet() == true) {
															if (gas.getImagename()
																	.get(v.getId())
																	.equalsIgnoreCase(
																			"Video")) {
																context.startActivity(new Intent(
																		"com.vellanex.androidpsychology.videoViewActivity"));
															} else if (gas
																	.getImagename()
																	.get(v.getId())
																	.equalsIgnoreCase(
																			"Quiz")) {
																context.startActivity(new Intent(
																		"com.vellanex.androidpsychology.newQuiz"));
															} else if (gas
																	.getImagename()
																	.get(v.getId())
																	.equalsIgnoreCase(
																			"Tutorial")) {

																Global.type = "tutorial";
																context.startActivity(new Intent(
																		"com.vellanex.androidpsychology.tutorialActivity"));
															} else if (gas
																	.getImagename()
																	.get(v.getId())
																	.equalsIgnoreCase(
																			"FlashCard")) {
																context.startActivity(new Intent(
																		"com.vellanex.androidpsychology.flashcard"));
															}
														} else {
															if (gas.getImagename()
																	.get(v.getId())
																	.equalsIgnoreCase(
																			"Video")) {
																context.startActivity(new Intent(
																		"com.vellanex.androidpsychology.videoViewActivity_slab"));
															} else if (gas
																	.getImagename()
																	.get(v.getId())
																	.equalsIgnoreCase(
																			"Quiz")) {
																context.startActivity(new Intent(
																		"com.vellanex.androidpsychology.newQuiz_slab"));
															} else if (gas
																	.getImagename()
																	.get(v.getId())
																	.equalsIgnoreCase(
																			"Tutorial")) {

																Global.type = "tutorial";
																context.startActivity(new Intent(
																		"com.vellanex.androidpsychology.tutorialActivity_slab"));
															} else if (gas
																	.getImagename()
																	.get(v.getId())
																	.equalsIgnoreCase(
																			"FlashCard")) {
																context.startActivity(new Intent(
																		"com.vellanex.androidpsychology.flashcard_slab"));
															}
														}

														HalfCircleOuterActivity.activity
																.finish();
													}

													else {
														// Otherwise the purchase screen is started for a
														// result with request code 1 on the hosting
														// Activity, so that Activity's onActivityResult
														// receives the outcome. The "kindle" market uses the
														// explicit InAppActivity class, and any other value
														// of Global.market uses the MasterInAppClass action.
														// Global.market is compared ignoring case and must
														// not be null.
														if(Global.market.equalsIgnoreCase("kindle"))
														{
															((Activity) context)
															.startActivityForResult(
																	new Intent(
																			context,
																			InAppActivity.class),
																	1);
														}
														else
														{
														((Activity) context)
																.startActivityForResult(
																		new Intent(
																				"com.vellanex.androidpsychology.MasterInAppClass"),
																		1);
														}
													}
												}
										}
									}

									else

									{
										// Module tags of 2 and above have no free tier. The checks
										// go in order: the purchase flag, then Global.mainsubject,
										// then the purchase screen.
										if (sharedPreferences
												.getBoolean(
														"Inapp"
																+ gas.getSubjectkey(),
														false) == true) {

											if (gas.isTablet() == true) {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.videoViewActivity"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.newQuiz"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {

													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.tutorialActivity"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.flashcard"));
												}
											} else {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.videoViewActivity_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.newQuiz_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {

													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.tutorialActivity_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.flashcard_slab"));
												}

											}

											HalfCircleOuterActivity.activity
													.finish();
										}

										else {
											// As in the lower-module branch, a main subject opens
											// the tile even when no purchase flag is stored.
											if (Global.mainsubject) {
												if (gas.isTablet() == true) {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.videoViewActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.newQuiz"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {

														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.tutorialActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.flashcard"));
													}
												} else {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.videoViewActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.newQuiz_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {

														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.tutorialActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.flashcard_slab"));
													}
												}

												HalfCircleOuterActivity.activity
														.finish();
											}

											else {
												// The same market split and request code 1 as the
												// other purchase branches, so one onActivityResult
												// handles every case.
												if(Global.market.equalsIgnoreCase("kindle"))
												{
													((Activity) context)
													.startActivityForResult(
															new Intent(
																	context,
																	InAppActivity.class),
															1);
												}
												else
												{
												((Activity) context)
														.startActivityForResult(
																new Intent(
																		"com.vellanex.androidpsychology.MasterInAppClass"),
																1);
												}
											}
										}
									}
								}
							} else {
								// With one appobj entry or none, the module tag is not read.
								// Guests may open only sub-circle tag 1. For example, tag 2 shows
								// the sign-in dialog here, although in module 0 of the multi-entry
								// case it would open.
								if (sharedPreferences.getBoolean(
										"GuestLogin", false) == true) {
									if (gas.getClickSubInnerCircleTagId() == 1) {
										if (gas.isTablet() == true) {
											if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Video")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.videoViewActivity"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.newQuiz"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.tutorialActivity"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.flashcard"));
											}
										} else {
											if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Video")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.videoViewActivity_slab"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.newQuiz_slab"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.tutorialActivity_slab"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.flashcard_slab"));
											}
										}
										HalfCircleOuterActivity.activity
												.finish();

									} else {
										// The same non-cancelable dialog, Sign In reset and Cancel
										// handling as the guest branches above.
										signInDialog = new AlertDialog.Builder(context)
												.setMessage(
														"You need to login for further access!")
												.setCancelable(false)
												.setPositiveButton(
														"Sign In",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																editor.putBoolean(
																		"GuestLogin",
																		false);
																editor.putString(
																		"user_key",
																		"");
																editor.putBoolean(
																		"GooglePlusLogin",
																		false);
																editor.commit();

																gas.setStatemanage(1);
																Global.flag = 1;
																if (gas.isTablet() == true) {
																	context.startActivity(new Intent(
																			"com.vellanex.androidpsychology.createAccountAndSignInActivity"));
																} else {
																	context.startActivity(new Intent(
																			"com.vellanex.androidpsychology.createAccountAndSignInActivity_slab"));
																}
																HalfCircleOuterActivity.activity
																		.finish();
															}
														})
												.setNegativeButton(
														"Cancel",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																signInDialog.cancel();
															}
														}).show();

									}
								}

								else

								{
									// Signed-in users with one appobj entry or none: sub-circle
									// tags below 3 are free, and higher tags go through the
									// purchase flag, then Global.mainsubject, then the purchase
									// screen.
									if (gas.getClickSubInnerCircleTagId() < 3) {
										if (gas.isTablet() == true) {
											if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Video")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.videoViewActivity"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.newQuiz"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.tutorialActivity"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.flashcard"));
											}
										} else {
											if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Video")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.videoViewActivity_slab"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Quiz")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.newQuiz_slab"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("Tutorial")) {
												Global.type = "tutorial";
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.tutorialActivity_slab"));
											} else if (gas.getImagename()
													.get(v.getId())
													.equalsIgnoreCase("FlashCard")) {
												context.startActivity(new Intent(
														"com.vellanex.androidpsychology.flashcard_slab"));
											}
										}
										HalfCircleOuterActivity.activity
												.finish();

									} else {

										
										// The purchase flag is read under the same "Inapp" plus
										// subject key as in the multi-entry branches.
										if (sharedPreferences
												.getBoolean(
														"Inapp"
																+ gas.getSubjectkey(),
														false) == true) {

											if (gas.isTablet() == true) {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.videoViewActivity"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.newQuiz"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {

													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.tutorialActivity"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.flashcard"));
												}
											} else {
												if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Video")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.videoViewActivity_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Quiz")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.newQuiz_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("Tutorial")) {

													Global.type = "tutorial";
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.tutorialActivity_slab"));
												} else if (gas.getImagename()
														.get(v.getId())
														.equalsIgnoreCase("FlashCard")) {
													context.startActivity(new Intent(
															"com.vellanex.androidpsychology.flashcard_slab"));
												}

											}

											HalfCircleOuterActivity.activity
													.finish();
										}

										else {
											if (Global.mainsubject) {
												if (gas.isTablet() == true) {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.videoViewActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.newQuiz"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {

														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.tutorialActivity"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.flashcard"));
													}
												} else {
													if (gas.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Video")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.videoViewActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Quiz")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.newQuiz_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"Tutorial")) {

														Global.type = "tutorial";
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.tutorialActivity_slab"));
													} else if (gas
															.getImagename()
															.get(v.getId())
															.equalsIgnoreCase(
																	"FlashCard")) {
														context.startActivity(new Intent(
																"com.vellanex.androidpsychology.flashcard_slab"));
													}
												}

												HalfCircleOuterActivity.activity
														.finish();
											}

											else {
												// The purchase screen starts for a result with
												// request code 1, choosing the class or action by
												// Global.market as above.
												if(Global.market.equalsIgnoreCase("kindle"))
												{
													((Activity) context)
													.startActivityForResult(
															new Intent(
																	context,
																	InAppActivity.class),
															1);
												}
												else
												{
												((Activity) context)
														.startActivityForResult(
																new Intent(
																		"com.vellanex.androidpsychology.MasterInAppClass"),
																1);
												}
											}
										}
									}
								}
							}

						} else {
							// Without a network connection nothing else runs: no tag id is stored,
							// and nothing is launched or finished.
							Toast.makeText(context,
									context.getString(R.string.network_error),
									Toast.LENGTH_LONG).show();
						}
					} else {
						// With the server-side flag off, the tag id is stored the same one-based
						// way, and the tile opens at once with no network, login or purchase
						// check.
						gas.setClickInnerCircleTagId(v.getId() + 1);
						Log.d("id", "id" + v.getId());
						if (gas.isTablet() == true) {
							if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Video")) {
								context.startActivity(new Intent(
										"com.vellanex.androidpsychology.videoViewActivity"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Quiz")) {
								context.startActivity(new Intent(
										"com.vellanex.androidpsychology.newQuiz"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								context.startActivity(new Intent(
										"com.vellanex.androidpsychology.tutorialActivity"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("FlashCard")) {
								context.startActivity(new Intent(
										"com.vellanex.androidpsychology.flashcard"));
							}
						} else {
							if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Video")) {
								context.startActivity(new Intent(
										"com.vellanex.androidpsychology.videoViewActivity_slab"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Quiz")) {
								context.startActivity(new Intent(
										"com.vellanex.androidpsychology.newQuiz_slab"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("Tutorial")) {
								Global.type = "tutorial";
								context.startActivity(new Intent(
										"com.vellanex.androidpsychology.tutorialActivity_slab"));
							} else if (gas.getImagename().get(v.getId())
									.equalsIgnoreCase("FlashCard")) {
								context.startActivity(new Intent(
										"com.vellanex.androidpsychology.flashcard_slab"));
							}
						}
						// The outer activity is finished here even when the tile name matched none
						// of the four cases.
						HalfCircleOuterActivity.activity.finish();
					}
				}
			});
		}

		else {
			// The cached views are reused; only the id and the bound data change, and the click
			// handler stays the one attached at inflation.
			holder = (GridData) row.getTag();
			// A recycled row must point at its current position for the click handler
			row.setId(position);
		}

		// Binding runs for new and recycled rows alike, so every visible value is reset from the
		// bean at position and nothing carries over from the row's previous use.
		GridBean item = data.get(position);
		// Only a flag of exactly 1 shows the tick; 0 or any other value hides it.
		if (item.getGreenflag() == 1) {
			holder.green_tick_image.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the tick's space, so the row's layout stays the
			// same whether or not the tick shows.
			holder.green_tick_image.setVisibility(View.INVISIBLE);
		}
		// The bitmap comes ready from the bean; nothing is decoded or scaled here.
		holder.imageItem.setImageBitmap(item.getImage());
		holder.txtTitle.setText(item.getImageText());
		// Logs each bound title under a fixed tag, once for every getView call.
		Log.d("111111111", "" + item.getImageText());

		return row;
	}

	/**
	 * View holder kept as the row's tag. It is a static nested class, so it holds no reference to
	 * the adapter.
	 */
	static class GridData {
		TextView txtTitle;
		/**
		 * green_tick_image is the overlay shown or hidden by the bean's green flag on every bind.
		 */
		ImageView imageItem, green_tick_image;
	}
}

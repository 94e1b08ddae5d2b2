/*
 * Offers a search over the app's global catalogue of SearchBean entries, either in its own
 * full-screen dialog or on an EditText and ListView that the host screen supplies. Each text
 * change clears the shared static searchList and refills it from Global.GlobalSearchList with the
 * entries whose title contains the typed text, ignoring case, then sets a fresh adapter. A tap
 * reads Global.searchflag to choose how the entry's "&"-separated id is decoded. The decoded
 * indexes are stored on GlobalApplicationClass or in Global, and then either a screen is started
 * by intent action and the host activity finished, a MakeApp is built, or jumpToTaskLevel is
 * called. jumpToTaskLevel checks the network and picks the screen from the entry's image type.
 */
package com.vellanex.androidpsychology;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.List;

public class GlobalSearchCode {
	private Context context;
	private Dialog dialog;
	ListView GlobalSearch_listView;
	EditText editTextGS;
	LinearLayout globalsearch_listview_ll_parent;

	/**
	 * Static and shared by both dialog variants and by jumpToTaskLevel, which looks entries up by
	 * list position. A click position is only meaningful while this list still holds what the
	 * ListView showed when it was tapped.
	 */
	public static List<SearchBean> searchList;

	Activity ac;
	private SharedPreferences sharedPreferences;
	private String userKey;
	GlobalApplicationClass gas;
	SharedPreferences.Editor editor;
	private SharedPreferences sp;
	
	/**
	 * The context must be an Activity, because it is cast into ac below and a non-Activity throws
	 * ClassCastException here. The user key and an editor are read once, from a SecurePreferences
	 * store named after the package.
	 */
	public GlobalSearchCode(Context con) {
		context = con;
		gas= (GlobalApplicationClass) context.getApplicationContext();
		 sharedPreferences = new SecurePreferences(context, "sharedPreferences_"+context.getPackageName());	
		userKey=sharedPreferences.getString("user_key", "");
		 editor = sharedPreferences.edit();

   ac= (Activity) context;

	}

	/**
	 * Builds, fills and shows a full-screen dialog for searching. The list starts with every
	 * catalogue entry and narrows as the user types.
	 */
	public void showGlobalSearchDialog() {

		dialog = new Dialog(context);
		
		// Back dismisses the dialog and reports the key as consumed. Every other key returns
		// false, so the dialog's default handling still runs for it.
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode,KeyEvent event) {
				boolean consumed = false;
				
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Log.e("On dismiss", "On dismiss");
					dialog.dismiss();
					consumed=true;
				}

				return consumed;
			}

		});

		// requestWindowFeature has to run before setContentView, or Android throws an
		// AndroidRuntimeException.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.globalsearch_layout);
		editTextGS = (EditText) dialog.findViewById(R.id.editTextGS);
		GlobalSearch_listView = (ListView) dialog
				.findViewById(R.id.globalsearch_listView);

		// A touch outside does not close the dialog. Only the back key and a tap that finishes the
		// activity close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		// The filter below clears searchList in place and refills it from Global.GlobalSearchList.
		// So searchList must be a different list object from the master, and the result of clone()
		// is relied on for that.
		searchList = (List<SearchBean>) Global.GlobalSearchList.clone();

		Global.dataAdapter = new GlobalSearchAdapter(context,
				R.layout.globalsearch, searchList);
		GlobalSearch_listView.setAdapter(Global.dataAdapter);
		GlobalSearch_listView
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long arg) {
						
						// Flag 3 means the entries are levels inside the current app: outer
						// circle, inner circle, or a task.
						if (Global.searchflag == 3) {
							// Once InappDoneornot is set, the current subject is saved as bought
							// under "Inapp"+subject key. That key later lets the user reach locked
							// tasks.
							if(sharedPreferences.getBoolean("InappDoneornot", false)){
								editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
								editor.commit();
							}

							// With more than one app object, every id starts with a 1-based module
							// number, hence the "- 1". Otherwise the module is fixed at 0 and the
							// remaining fields move one place left.
							if (Global.winobj.appobj.size() > 1) {

								// The order of these checks matters.
								// "halfCircleOuterActivityfirst" also contains
								// "halfCircleOuterActivity", so testing the shorter text first
								// would send first-level entries to the next branch, where arr[1]
								// does not exist.
								if (searchList.get(position).getTargetIntent()
										.contains("halfCircleOuterActivityfirst")) {
									String id = searchList.get(position)
											.getId();
									Log.i("",
											"id halfCircleOuterActivity" + (id));
									gas.setTagIdModule(Integer
											.parseInt(id) - 1);
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivityfirst"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivityfirst_slab"));
									}
									ac.finish();

								} else if (searchList.get(position)
										.getTargetIntent()
										.contains("halfCircleOuterActivity")) {
									String id = searchList.get(position).getId();
									// For example, id "3&2" gives module index 2 and sub-inner tag
									// 2.
									String arr[]=id.split("&");
									Log.i("","id halfCircleInnerActivity" + (arr[0]));
									gas.setTagIdModule(Integer.parseInt(arr[0]) - 1);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(arr[1]));
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivity"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivity_slab"));
									}
									ac.finish();
								} else {
									String id = searchList.get(position).getId();
									// A task id has five fields. For example, "2&1&4&7&intro"
									// gives module 1, sub-inner 1, inner 4, task 7 and HTML view
									// name "intro".
									String arr[]=id.split("&");
									Log.i("",
											"id else123 " + (arr[2]));
									gas.setTagIdModule(Integer.parseInt(arr[0]) - 1);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(arr[1]));
									gas.setClickInnerCircleTagId(Integer
											.parseInt(arr[2]));
									gas.setTaskid(Integer
											.parseInt(arr[3]));
									gas.setHtmlviewname(arr[4]);
									Global.searchclick=true;

									// The access ladder runs in this order. A guest may open only
									// module 0 with a sub-inner tag below 3, whatever else is set.
									// After that, a bought subject, module below 2 with sub-inner
									// below 3, or Global.mainsubject each allow the jump. Anything
									// left shows the purchase toast.
									if (sharedPreferences.getBoolean("GuestLogin",false)) {
											if (gas.getTagIdModule() == 0&& (gas.getClickSubInnerCircleTagId()<3) ) {
												jumpToTaskLevel(position);
											} else {
												Toast.makeText(
														context,
														"" + context
																.getString(R.string.sign_in_text),
														Toast.LENGTH_SHORT)
														.show();
											}
									}else if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(),false)) {
										jumpToTaskLevel(position);
									}else if ((gas.getTagIdModule() < 2) && (gas.getClickSubInnerCircleTagId()<3) ) {
										jumpToTaskLevel(position);
									}else if (Global.mainsubject) {
										jumpToTaskLevel(position);
									} else {
										Toast.makeText(
												context,
												"" + context
														.getString(R.string.purchase_in_text),
												Toast.LENGTH_SHORT)
												.show();
									}
								}

							} else {
								
								// With a single app, the outer-circle id is used directly as the
								// sub-inner tag, with no "- 1" and no split.
								if (searchList.get(position).getTargetIntent()
										.contains("halfCircleOuterActivity")) {
									String id = searchList.get(position)
											.getId();
									Log.i("",
											"id halfCircleOuterActivity" + (id));

									gas.setTagIdModule(0);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(id));
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivity"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivity_slab"));
									}
									ac.finish();

								} else {
									String id = searchList.get(position).getId();
									// Four fields here, with no module number. For example,
									// "1&4&7&intro" gives sub-inner 1, inner 4, task 7 and view
									// "intro".
									String arr[]=id.split("&");
									Log.i("", "id else " + (arr[0]));
									gas.setTagIdModule(0);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(arr[0]));
									gas.setClickInnerCircleTagId(Integer.parseInt(arr[1]));
									gas.setTaskid(Integer
											.parseInt(arr[2]));
									gas.setHtmlviewname(arr[3]);
						

									Global.searchclick=true;

									if (sharedPreferences.getBoolean("GuestLogin",false)) {
											// In the single-app case a guest may open only
											// sub-inner tag 1.
											if (gas.getClickSubInnerCircleTagId() == 1) {
												jumpToTaskLevel(position);
											} else {
												Toast.makeText(
														context,
														"" + context
																.getString(R.string.sign_in_text),
														Toast.LENGTH_SHORT)
														.show();
											}
									}else if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(),false)) {
										jumpToTaskLevel(position);
									}else if ((gas.getTagIdModule() < 2) && (gas.getClickSubInnerCircleTagId()<3) ) {
										jumpToTaskLevel(position);
									}else if (Global.mainsubject) {
										jumpToTaskLevel(position);
									} else {
										Toast.makeText(
												context,
												"" + context
														.getString(R.string.purchase_in_text),
												Toast.LENGTH_SHORT)
												.show();
									}
								}
							}

						} else if (Global.searchflag == 2) {
							// Flag 2 means the entries are subjects of the current channel. The id
							// is the subject index, which is stored in Global.appid.
							Global.refreshmoule=true;
							if (searchList.get(position).getTargetIntent()
									.contains("module")) {
								String id = searchList.get(position).getId();
								Global.appid = Integer.parseInt(id);
								
								// The subject key is looked up through Global.rootarray[rootid],
								// then channel channelid, then subject appid. Any of these indexes
								// out of range throws here.
								gas.setSubjectkey(((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectkey());
								if(sharedPreferences.getBoolean("InappDoneornot", false)){
									editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
									editor.commit();
								}
								
								// A MakeApp is built for the chosen subject, and this branch does
								// not finish the activity itself.
								new MakeApp(context);
							}

						} else if (Global.searchflag == 1) {
							// Flag 1 means channel level. A goSalesTrainActivity entry's id is a
							// channel index, and a module entry's id is "channel&subject", e.g.
							// "2&5".
							Global.refreshmoule=true;
							if (searchList.get(position).getTargetIntent()
									.contains("goSalesTrainActivity")) {
								String id = searchList.get(position).getId();
								Log.i("", "id halfCircleOuterActivity" + (id));
								Global.channelid = Integer.parseInt(id);

								if (gas.isTablet()) {
									context.startActivity(new Intent(
											"com.vellanex.androidpsychology.goSalesTrainActivity"));
								} else {
									context.startActivity(new Intent(
											"com.vellanex.androidpsychology.goSalesTrainActivity_slab"));
								}
								ac.finish();

							} else if (searchList.get(position)
									.getTargetIntent().contains("module")) {
								String id = searchList.get(position).getId();
								String arr[]=id.split("&");
								Log.i("","id halfCircleInnerActivity" + (arr[0]));
								Global.channelid = Integer.parseInt(arr[0]);
								Global.appid = Integer.parseInt(arr[1]);
								
								gas.setSubjectkey(((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectkey());
								if(sharedPreferences.getBoolean("InappDoneornot", false)){
									editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
									editor.commit();
								}
								
								new MakeApp(context);
							}

						}
						// A tap that opened another screen finished the activity: its dialog goes with it
						if (ac.isFinishing()) {
							dialog.dismiss();
						}

					}
				});
		dialog.show();

		editTextGS.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				// Runs on every change. Empty text matches every title, because any string
				// contains "", so clearing the box brings back the full list.
				Log.i("Size of before.before aaa ", "before " + s.toString().length()+" "+count);
			
				try {
					Log.i("Size of Global.GlobalSearchList ",Global.GlobalSearchList.size()+" "+searchList.size());
					try{
					
						// removeAll(searchList) empties the list in place. The current adapter
						// still holds this same list, and it is replaced just below.
						searchList.removeAll(searchList);
					}catch(Exception e){
						e.printStackTrace();
					}
					Log.i("Size of before.before ", "before .. " + s.toString());
					for (int i = 0; i < Global.GlobalSearchList.size(); i++) {
						if (Global.GlobalSearchList.get(i).getTitle()
								.toLowerCase().contains(s.toString().toLowerCase())) {
							searchList.add(Global.GlobalSearchList.get(i));
						}
					}
					Global.dataAdapter = new GlobalSearchAdapter(context,
							R.layout.globalsearch, searchList);
					GlobalSearch_listView.setAdapter(Global.dataAdapter);
					Global.dataAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	
	/**
	 * Same search without a dialog, using the host screen's field, list and panel. The panel is
	 * visible only while the field has text. Flag 2 taps here also need a network connection.
	 * Nothing is dismissed after a tap, because finishing the activity removes these views.
	 */
	public void showGlobalSearchDialog(EditText globalEdittext, final ListView globalListview,final LinearLayout layoutParent) {

		this.editTextGS = globalEdittext;
	    this.GlobalSearch_listView = globalListview;
	    this.globalsearch_listview_ll_parent=layoutParent;

		// searchList is reassigned here too. Whichever variant ran last owns the static list used
		// by every click handler and by jumpToTaskLevel.
		searchList = (List<SearchBean>) Global.GlobalSearchList.clone();

		Global.dataAdapter = new GlobalSearchAdapter(context,
				R.layout.globalsearch, searchList);
		GlobalSearch_listView.setAdapter(Global.dataAdapter);
		GlobalSearch_listView
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long arg) {
						
						if (Global.searchflag == 3) {
							if(sharedPreferences.getBoolean("InappDoneornot", false)){
								editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
								editor.commit();
							}

							if (Global.winobj.appobj.size() > 1) {

								// As in the dialog variant, the "first" check must come before the
								// shorter "halfCircleOuterActivity" check, or first-level ids
								// would be split for fields they lack.
								if (searchList.get(position).getTargetIntent()
										.contains("halfCircleOuterActivityfirst")) {
									String id = searchList.get(position)
											.getId();
									Log.i("",
											"id halfCircleOuterActivity" + (id));
									gas.setTagIdModule(Integer
											.parseInt(id) - 1);
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivityfirst"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivityfirst_slab"));
									}
									ac.finish();

								} else if (searchList.get(position)
										.getTargetIntent()
										.contains("halfCircleOuterActivity")) {
									String id = searchList.get(position)
											.getId();
									String arr[]=id.split("&");
									Log.i("","id halfCircleInnerActivity" + (arr[0]));
									gas.setTagIdModule(Integer.parseInt(arr[0]) - 1);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(arr[1]));
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivity"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivity_slab"));
									}
									ac.finish();
								} else {
									String id = searchList.get(position)
											.getId();
									// Five fields: module, sub-inner, inner, task and view name.
									// For example, "2&1&4&7&intro" gives module index 1.
									String arr[]=id.split("&");
									Log.i("", "id else " + (arr[0]));
									gas.setTagIdModule(Integer.parseInt(arr[0]) - 1);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(arr[1]));
									gas.setClickInnerCircleTagId(Integer
											.parseInt(arr[2]));
									gas.setTaskid(Integer
											.parseInt(arr[3]));
									gas.setHtmlviewname(arr[4]);

									Global.searchclick=true;
									// Guest access is checked before a bought subject, so a guest
									// stays limited to module 0 with a sub-inner tag below 3 even
									// if the "Inapp" flag is set.
									if (sharedPreferences.getBoolean("GuestLogin",false)) {
										
											if ( (gas.getTagIdModule() == 0)
													&& (gas.getClickSubInnerCircleTagId()<3) ) {
												jumpToTaskLevel(position);
											} else {
												Toast.makeText(
														context,
														"" + context
																.getString(R.string.sign_in_text),
														Toast.LENGTH_SHORT)
														.show();
											}
									}else if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(),false)) {
										jumpToTaskLevel(position);
									}else if ((gas.getTagIdModule() < 2) && (gas.getClickSubInnerCircleTagId()<3) ) {
										jumpToTaskLevel(position);
									}else if (Global.mainsubject) {
										jumpToTaskLevel(position);
									} else {
										Toast.makeText(
												context,
												"" + context
														.getString(R.string.purchase_in_text),
												Toast.LENGTH_SHORT)
												.show();
									}
								}

							} else {
								
								// Single app: the id is the sub-inner tag as it stands, and the
								// module is fixed at 0.
								if (searchList.get(position).getTargetIntent()
										.contains("halfCircleOuterActivity")) {
									String id = searchList.get(position)
											.getId();
									Log.i("",
											"id halfCircleOuterActivity" + (id));

									gas.setTagIdModule(0);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(id));
									if (gas.isTablet()) {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivity"));
									} else {
										context.startActivity(new Intent(
												"com.vellanex.androidpsychology.halfCircleOuterActivity_slab"));
									}
									ac.finish();

								} else {
									String id = searchList.get(position)
											.getId();
									String arr[]=id.split("&");
									Log.i("", "id else " + (arr[0]));
									gas.setTagIdModule(0);

									gas.setClickSubInnerCircleTagId(Integer
											.parseInt(arr[0]));
									gas.setClickInnerCircleTagId(Integer.parseInt(arr[1]));
									gas.setTaskid(Integer
											.parseInt(arr[2]));
									gas.setHtmlviewname(arr[3]);
						

									Global.searchclick=true;

									if (sharedPreferences.getBoolean("GuestLogin",false)) {
											// A guest in the single-app case may open only
											// sub-inner tag 1. Every other tag shows the sign-in
											// toast.
											if (gas.getClickSubInnerCircleTagId() == 1) {
												jumpToTaskLevel(position);
											} else {
												Toast.makeText(
														context,
														""
																+ context
																		.getString(R.string.sign_in_text),
														Toast.LENGTH_SHORT)
														.show();
											}
									}else if (sharedPreferences.getBoolean("Inapp"+gas.getSubjectkey(),false)) {
										jumpToTaskLevel(position);
									}else if ((gas.getTagIdModule() < 2) && (gas.getClickSubInnerCircleTagId()<3) ) {
										jumpToTaskLevel(position);
									}else if (Global.mainsubject) {
										jumpToTaskLevel(position);
									} else {
										Toast.makeText(
												context,
												""
														+ context
																.getString(R.string.purchase_in_text),
												Toast.LENGTH_SHORT)
												.show();
									}
								}

							}

						}else if (Global.searchflag == 2) {
							
						
							// The check reads gas.getNetworkStatus() right after the NetworkStatus
							// call. Only the text "Not connected to Internet", in any case, blocks
							// the tap and shows the network error toast.
							NetworkStatus ns = new NetworkStatus();
							ns.getConnectivityStatusString(context);
							
							if (!gas.getNetworkStatus()
									.equalsIgnoreCase(
											"Not connected to Internet")) {
							
								Global.refreshmoule=true;
								if (searchList.get(position).getTargetIntent()
										.contains("module")) {
									String id = searchList.get(position).getId();
									Global.appid = Integer.parseInt(id);
									
									// Same lookup path as the dialog variant: root, then channel,
									// then subject by Global.appid.
									gas.setSubjectkey(((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectkey());
									if(sharedPreferences.getBoolean("InappDoneornot", false)){
										editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
										editor.commit();
									}
									
									new MakeApp(context);
								}
							} else {
								Toast.makeText(context, context.getString(R.string.network_error),
										Toast.LENGTH_LONG)
										.show();
							}

						} else if (Global.searchflag == 1) {
							// Flag 1 behaves as in the dialog variant, with no network check
							// before starting the channel screen or building MakeApp.
							Global.refreshmoule=true;
							if (searchList.get(position).getTargetIntent()
									.contains("goSalesTrainActivity")) {
								String id = searchList.get(position).getId();
								Log.i("", "id halfCircleOuterActivity" + (id));
								Global.channelid = Integer.parseInt(id);

								if (gas.isTablet()) {
									context.startActivity(new Intent(
											"com.vellanex.androidpsychology.goSalesTrainActivity"));
								} else {
									context.startActivity(new Intent(
											"com.vellanex.androidpsychology.goSalesTrainActivity_slab"));
								}
								ac.finish();

							} else if (searchList.get(position)
									.getTargetIntent().contains("module")) {
								String id = searchList.get(position).getId();
								String arr[]=id.split("&");
								Log.i("","id halfCircleInnerActivity" + (arr[0]));
								Global.channelid = Integer.parseInt(arr[0]);
								Global.appid = Integer.parseInt(arr[1]);
								
								gas.setSubjectkey(((SubjectBean) ((ChannelBean) Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid)).getSubjectlist().get(Global.appid)).getSubjectkey());
								if(sharedPreferences.getBoolean("InappDoneornot", false)){
									editor.putBoolean("Inapp"+gas.getSubjectkey(), true);
									editor.commit();
								}
								
								new MakeApp(context);
							}

						}

					}
				});

		editTextGS.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				Log.i("Size of before.before bbb ", "before " + s.toString().length()+" "+count);
			
				try {
					
					// Any text shows the results panel. A search started from NewQuiz also sets
					// flagForStopHandler and marks the search as showing, while clearing the text
					// sets flagForStopHandlerLB and marks it hidden.
					if(s.toString().length()>0){
						if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")){
							Global.flagForStopHandler=1;
							Global.isGlobalSearchShowing=true;
						}
					if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity")){
						
					
					}
						layoutParent.setVisibility(View.VISIBLE);
						
					}else{
						if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")){
							Global.flagForStopHandlerLB=1;
							Global.isGlobalSearchShowing=false;
						}
						if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity")){
						
							
						}
						layoutParent.setVisibility(View.GONE);
					}
					Log.i("Size of Global.GlobalSearchList ",Global.GlobalSearchList.size()+" "+searchList.size());
					try{
					
						searchList.removeAll(searchList);
					}catch(Exception e){
						e.printStackTrace();
					}
					Log.i("Size of before.before ", "before .. " + s.toString());
					for (int i = 0; i < Global.GlobalSearchList.size(); i++) {
						if (Global.GlobalSearchList.get(i).getTitle()
								.toLowerCase().contains(s.toString().toLowerCase())) {
							searchList.add(Global.GlobalSearchList.get(i));
						}
					}
					Log.i("", "searchList.size : " + searchList.size());
					// No matches resets the NewQuiz flags the same way empty text does. The panel
					// stays visible, because its visibility was already decided above.
					if(searchList.size() == 0){
						if(gas.getClassNameComeFrom().equalsIgnoreCase("NewQuiz")){
							Global.flagForStopHandlerLB=1;
							Global.isGlobalSearchShowing=false;
						}
						if(gas.getClassNameComeFrom().equalsIgnoreCase("VideoViewActivity")){
						
						}
					}
					Global.dataAdapter = new GlobalSearchAdapter(context,
							R.layout.globalsearch, searchList);
					// globalListview is the same view stored in GlobalSearch_listView. The final
					// parameter is what the anonymous watcher can capture.
					globalListview.setAdapter(Global.dataAdapter);
					Global.dataAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}
	
	/**
	 * Opens the task at this position of searchList after the caller has stored the decoded
	 * indexes on gas. The screen is chosen from the entry's image text (video, quiz, tutorial or
	 * flashcard, in any case), with the plain action on tablets and the "_slab" action otherwise.
	 * Any other image value starts nothing and leaves the activity running.
	 */
	public void jumpToTaskLevel(int position){
		

		NetworkStatus ns = new NetworkStatus();
		ns.getConnectivityStatusString(context);
		
		// Offline, nothing is started and the network error toast is shown instead, even though
		// the caller has already stored the new indexes on gas.
		if (!gas.getNetworkStatus()
				.equalsIgnoreCase(
						"Not connected to Internet")) {
			
			if (searchList.get(position).getImage()
				.equalsIgnoreCase("video")) {
				if (gas.isTablet()) {
					context.startActivity(new Intent(
							"com.vellanex.androidpsychology.videoViewActivity"));
				} else {
					context.startActivity(new Intent(
							"com.vellanex.androidpsychology.videoViewActivity_slab"));
				}
				// The host activity is finished after the new screen starts. The dialog variant
				// then sees isFinishing() and dismisses its dialog.
				ac.finish();

			} else if (searchList.get(position).getImage()
					.equalsIgnoreCase("quiz")) {
				if (gas.isTablet()) {
					context.startActivity(new Intent(
							"com.vellanex.androidpsychology.newQuiz"));
				} else {
					context.startActivity(new Intent(
							"com.vellanex.androidpsychology.newQuiz_slab"));
				}
				ac.finish();

			} else if (searchList.get(position).getImage()
					.equalsIgnoreCase("tutorial")) {
				if (gas.isTablet()) {
					context.startActivity(new Intent(
							"com.vellanex.androidpsychology.tutorialActivity"));
				} else {
					context.startActivity(new Intent(
							"com.vellanex.androidpsychology.tutorialActivity_slab"));
				}
				ac.finish();

			} else if (searchList.get(position).getImage()
					.equalsIgnoreCase("flashcard")) {
				if (gas.isTablet()) {
					context.startActivity(new Intent(
							"com.vellanex.androidpsychology.flashcard"));
				} else {
					context.startActivity(new Intent(
							"com.vellanex.androidpsychology.flashcard_slab"));
				}
				ac.finish();
			}
		} else {
			Toast.makeText(context, context.getString(R.string.network_error),
					Toast.LENGTH_LONG)
					.show();
		}
	
		
	}

}

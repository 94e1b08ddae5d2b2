/*
 * Supplies the item views of a half-circle menu of tasks and sends taps on them to the matching
 * screens. getView picks a layout from the tablet flag, the screen size and the task count held by
 * the shared GlobalApplicationClass. Each task position gets its label and a circular icon whose
 * ring colour reflects completion flags kept in a SecurePreferences store. Any later position gets
 * a completion-slot id instead. Each view's click listener checks connectivity, lets view id 0 of
 * module index 0 through freely, and sends every other tap through a subscription flag kept in a
 * separate preferences file. Depending on the case, a tap opens a content screen, a congratulation
 * screen, a toast or the in-app purchase screen, and most routes then finish the static
 * HalfCircleOuterActivity.activity.
 */
package com.vellanex.androidpsychology;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the AdapterView selection and item-click interfaces, but taps are handled by the
 * OnClickListener that each getView call attaches to its own view.
 */
public class ScrollAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

    private static final String TAG = ScrollAdapter.class.getSimpleName();

    /**
     * Only sets the item count. getView builds each view from the application object's arrays by
     * position and never reads the MyBean entries themselves.
     */
    private List<MyBean> scrollViews;
    /**
     * Context used for layout inflation, resource lookups, both preference files and every
     * startActivity call.
     */
    Context cont;
    /**
     * Application object shared across screens. It supplies the task count, labels, image names,
     * module index, screen facts and network status, and it receives the tapped id.
     */
    private GlobalApplicationClass gas;
    /**
     * Task labels cached at construction. getView indexes them by position and the click handler
     * indexes them by view id.
     */
    private ArrayList<String> TextArrayforOuterHalfCircleLocal;
    /**
     * Drawable names cached at construction and indexed by position in getView. The click handler
     * reads gas.getImagename() at tap time instead of this copy.
     */
    private ArrayList<String> imagenamelocal;

    /**
     * Written only by the tablet multi-task branch of getView. The other branches declare a local
     * variable of the same name.
     */
    int imageId;
    /**
     * Store that holds user_key, the per-user completion flags that colour the icons, and the
     * module percentage that gates the congratulation screen.
     */
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    /**
     * Read once in the constructor and appended to every progress key, so each user's flags are
     * stored under separate keys. A different user_key written after construction is not seen by
     * this adapter.
     */
    private String userKey;

    /**
     * Static, so each new adapter overwrites it for all instances. The static
     * getRoundedCornerBitmap reads it to choose the ring width.
     */
    private static boolean istablet;
    int s = 1001;


    /**
     * The context's application object must be a GlobalApplicationClass, or the cast below throws
     * ClassCastException. The task arrays, the tablet flag and the user key are all read once,
     * here.
     */
    public ScrollAdapter(List<MyBean> scrollViews, Context cont) {
        super();
        this.scrollViews = scrollViews;
        this.cont = cont;
        gas = (GlobalApplicationClass) this.cont.getApplicationContext();
        istablet = gas.isTablet();

        Log.e("Tag..", "gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews " + gas.getInnerlengthOfTextArrayforOuterHalfCircle() + " " +  scrollViews.size());
        TextArrayforOuterHalfCircleLocal = gas.getInnerTextArrayforOuterHalfCircle();
        imagenamelocal = gas.getImagename();


        // The store's file name is sharedPreferences_ followed by the package name. The completion
        // flags and module percentages read later come from this store, not from the subscription
        // file.
        sharedPreferences = new SecurePreferences(cont, "sharedPreferences_" + cont.getPackageName());
        editor = sharedPreferences.edit();
        userKey = sharedPreferences.getString("user_key", "");

        // A separate private file named subscription. The click handler reads its
        // goslaes_subcription flag to decide whether a paid item opens.
        sp = cont.getSharedPreferences("subscription",
                Context.MODE_PRIVATE);
        e = sp.edit();
    }

    @Override
    public int getCount() {
        // The count follows the constructor's list, while labels come from gas. Positions at or
        // beyond gas's task count become completion slots.
        return scrollViews.size();
    }

    @Override
    public MyBean getItem(int position) {
        return scrollViews.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the list changes.
        return position;
    }


    /**
     * The selection and item-click callbacks do nothing. Taps reach the OnClickListener set on
     * each view in getView.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    }


    SharedPreferences.Editor e;
    private SharedPreferences sp;

    /**
     * convertView is never reused, so every call inflates a fresh layout. Ids and listeners set
     * here therefore always start from the layout's defaults. The MyView found inside the inflated
     * layout is the view that gets configured and returned.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MyView currentView = null;

        // Tablets under 9.0 inches use the smalltab layouts, larger tablets the plain ones and
        // phones the slab ones. Within each group, more than three tasks use the general layout,
        // three and two tasks have their own layouts, and any other count falls back to the
        // general one. For example, a phone with a count of 3 gets customforthree_slab and its
        // myv3 view.
        if (gas.isTablet()) {

            if (gas.getScreenInches() < 9.0) {
                if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
                    currentView = (MyView) inflater.inflate(R.layout.custom_smalltab, parent, false).findViewById(R.id.myv);
                } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
                    currentView = (MyView) inflater.inflate(R.layout.customforthree_smalltab, parent, false).findViewById(R.id.myv3);
                } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
                    currentView = (MyView) inflater.inflate(R.layout.customfortwo_smalltab, parent, false).findViewById(R.id.myv2);
                } else {
                    currentView = (MyView) inflater.inflate(R.layout.custom_smalltab, parent, false).findViewById(R.id.myv);
                }
            } else {
                if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
                    currentView = (MyView) inflater.inflate(R.layout.custom, parent, false).findViewById(R.id.myv);
                } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
                    currentView = (MyView) inflater.inflate(R.layout.customforthree, parent, false).findViewById(R.id.myv3);
                } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
                    currentView = (MyView) inflater.inflate(R.layout.customfortwo, parent, false).findViewById(R.id.myv2);
                } else {
                    currentView = (MyView) inflater.inflate(R.layout.custom, parent, false).findViewById(R.id.myv);
                }
            }
        } else {
            if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3) {
                currentView = (MyView) inflater.inflate(R.layout.custom_slab, parent, false).findViewById(R.id.myv);
            } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3) {
                currentView = (MyView) inflater.inflate(R.layout.customforthree_slab, parent, false).findViewById(R.id.myv3);
            } else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2) {
                currentView = (MyView) inflater.inflate(R.layout.customfortwo_slab, parent, false).findViewById(R.id.myv2);
            } else if(gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1){
                currentView = (MyView) inflater.inflate(R.layout.customforone_slab, parent, false).findViewById(R.id.myv2);

            }else {
                currentView = (MyView) inflater.inflate(R.layout.custom_slab, parent, false).findViewById(R.id.myv);
            }
        }

        Log.e("devtag","userKey " + userKey);
        // The click handler reads v.getId(), which equals the position for positions below the
        // inner length. The completion slot after the tasks carries the id its routing checks.
        if (position >= gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
            // For example, with four tasks, positions 4 and up get id 5, which the click handler
            // compares with the count plus one.
            currentView.setId(gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1);
        }
        // The listener reads v.getId() when the view is tapped. The ids assigned further down in
        // this method are therefore the ones it sees.
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Network Purpose
                NetworkStatus ns = new NetworkStatus();
                // Connectivity is queried first, then gas.getNetworkStatus() is compared, ignoring
                // case, with the exact text Not connected to Internet. Any other value counts as
                // online.
                ns.getConnectivityStatusString(cont);
                if (!(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")))
                {

                    // Stored one-based, so view id 0 is saved as 1 and the completion slot of a
                    // four-task module is saved as 6.
                    gas.setClickInnerCircleTagId(v.getId()+1);

                    Log.e("gas.getTagIdModule() ", "currentView " + gas.getTagIdModule() + " " + v.getId() + " " + gas.getInnerlengthOfTextArrayforOuterHalfCircle() + " "
                            + sharedPreferences.getBoolean("ModuleDone_" + (gas.getTagIdModule() + 1) + "_" + v.getId() + "_" + userKey, false)
                            + "Per "+ sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule() + 1) + "_" + userKey, 0f));
                    // Running offset of the tapped task across modules, used only in the log. For
                    // module index m above 0, it adds the stored
                    // TextArrayforOuterHalfCircleLength_x values for x from 0 through m inclusive,
                    // then the view id. For example, m = 2 with lengths 4, 3 and 5 and id 1 gives
                    // 13. For m = 0 only the id is logged.
                    int currentTagId =0;
                    if(gas.getTagIdModule()!=0) {
                        for (int x =0; x<=gas.getTagIdModule();x++  ) {

                            Log.e("","Each module has : "+sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0));
                            currentTagId = currentTagId+sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_" + x, 0);

                        }
                        currentTagId=currentTagId+v.getId();
                        Log.e("","currentTagId has : "+currentTagId);

                    }else {
                        Log.e("","v.getId() : "+v.getId());
                    }
                    // The only route that skips the subscription check is view id 0 in module
                    // index 0. Every other tap, including completion slots, goes through the
                    // goslaes_subcription check below.
                    if (v.getId() == 0 && gas.getTagIdModule() == 0) {
                        if (v.getId() == 0) {

                            // Tablets start the plain actions and phones the _slab ones, using the
                            // same tests.
                            if (gas.isTablet()) {
                                // Tests run in order and the first match wins. Video and
                                // knowstatnder are matched against the image name, and Quiz,
                                // Tutorial and FlashCard against the label, all ignoring case. If
                                // none match, no screen starts, but the outer activity below is
                                // still finished.
                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.videoViewActivity"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {

                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.newQuiz"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                    // Global.type is set before the start. The one
                                    // tutorialActivity action is therefore reached with tutorial
                                    // here and with knowstanderd in the knowstatnder case.
                                    Global.type = "tutorial";
                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity"));
                                }
                                else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.flashcard"));
                                }
                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                    Global.type = "knowstanderd";
                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity"));
                                }

                            } else {
                                if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.videoViewActivity_slab"));
                                } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {

                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.newQuiz_slab"));
                                    }else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                    Global.type = "tutorial";
                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity_slab"));
                                }
                                    else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.flashcard_slab"));
                                    }
                                else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                    Global.type = "knowstanderd";
                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity_slab"));
                                }

                            }
                            // Finishes the outer half-circle screen through its static activity
                            // reference, after the new screen has been started.
                            HalfCircleOuterActivity.activity.finish();
                        } else if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
                            Log.e("", "if");
                            if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f) >= 99) {



                                if (gas.isTablet()) {
                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.congratulation"));
                                } else {
                                    cont.startActivity(new Intent("com.vellanex.androidpsychology.congratulation_slab"));

                                }
                                HalfCircleOuterActivity.activity.finish();
                            } else {
                                Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
                            }
                        } else {


                            Log.e("", "else ");

                            if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1 ) {
                                if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f) >= 99) {


                                    if (gas.isTablet()) {
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.congratulation"));
                                    } else {
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.congratulation_slab"));

                                    }
                                    HalfCircleOuterActivity.activity.finish();
                                }
                            } else {

                                if (gas.isTablet()) {
                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.videoViewActivity"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.newQuiz"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                        Global.type = "tutorial";
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity"));
                                    }
                                    else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.flashcard"));
                                    }
                                    else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                        Global.type = "knowstanderd";
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity"));
                                    }

                                } else {
                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.videoViewActivity_slab"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.newQuiz_slab"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                        Global.type = "tutorial";
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity_slab"));
                                    }
                                    else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.flashcard_slab"));
                                    }
                                    else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                        Global.type = "knowstanderd";
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity_slab"));
                                    }

                                }
                                HalfCircleOuterActivity.activity.finish();
                            }

                        }
                    } else {

                        // The status string read here is not kept. Only the goslaes_subcription
                        // flag below decides the route.
                        sp.getString("status", "");
                        // A missing goslaes_subcription flag reads as false and leads to the
                        // purchase screen.
                        Boolean goslaes = sp.getBoolean("goslaes_subcription",
                                false);

                        if (goslaes) {


                            // Same content routing as the free path, here for id 0 of modules
                            // after the first.
                            if (v.getId() == 0) {

                                if (gas.isTablet()) {
                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.videoViewActivity"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.newQuiz"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                        Global.type = "tutorial";
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity"));
                                    }
                                    else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.flashcard"));
                                    }
                                    else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                        Global.type = "knowstanderd";
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity"));
                                    }

                                } else {
                                    if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.videoViewActivity_slab"));
                                    } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.newQuiz_slab"));
                                    }else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                        Global.type = "tutorial";
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity_slab"));
                                    }
                                    else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.flashcard_slab"));
                                    }
                                    else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                        Global.type = "knowstanderd";
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity_slab"));
                                    }

                                }
                                HalfCircleOuterActivity.activity.finish();
                            } else if (v.getId() == gas.getInnerlengthOfTextArrayforOuterHalfCircle() + 1) {
                                Log.e("", "if");
                                // The key is modulePercentage_ followed by the one-based module
                                // and the user key, so module index 2 reads modulePercentage_3_
                                // plus userKey. At 99 or more the congratulation screen opens and
                                // this screen finishes. For example, 98.5 is below 99 and shows
                                // the toast instead.
                                if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f) >= 99) {



                                    if (gas.isTablet()) {
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.congratulation"));
                                    } else {
                                        cont.startActivity(new Intent("com.vellanex.androidpsychology.congratulation_slab"));

                                    }
                                    HalfCircleOuterActivity.activity.finish();
                                } else {
                                    // The toast keeps the current screen open, so the user can go
                                    // on with the unfinished tasks.
                                    Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
                                }
                            } else {


                                Log.e("", "else ");

                                // Checked before the index route, for a one-task module whose view
                                // id is 1. It applies the same 99 threshold as the completion
                                // slot.
                                if (v.getId() == 1 && gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1 ) {
                                    if (sharedPreferences.getFloat("modulePercentage_" + (gas.getTagIdModule() + 1) + "_" + userKey, 0f) >= 99) {

                                        Log.e("", "else 99");

                                        if (gas.isTablet()) {
                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.congratulation"));
                                        } else {
                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.congratulation_slab"));

                                        }
                                        HalfCircleOuterActivity.activity.finish();
                                    } else {

                                        Log.e("", "else else");
                                        Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
                                    }
                                } else {

                                    // Default route. The view id indexes both the image names and
                                    // the labels, so it must be below both sizes.
                                    Log.e("", "else else else");
                                    if (gas.isTablet()) {
                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.videoViewActivity"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {

                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.newQuiz"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                            Global.type = "tutorial";
                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity"));
                                        }
                                        else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.flashcard"));
                                        }
                                        else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                            Global.type = "knowstanderd";
                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity"));
                                        }

                                    } else {
                                        if (gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {

                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.videoViewActivity_slab"));
                                        } else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")) {

                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.newQuiz_slab"));
                                        }else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                            Global.type = "tutorial";
                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity_slab"));
                                        }
                                        else if (TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")) {

                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.flashcard_slab"));
                                        }
                                        else if (gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")) {
                                            Global.type = "knowstanderd";
                                            cont.startActivity(new Intent("com.vellanex.androidpsychology.tutorialActivity_slab"));
                                        }

                                    }
                                    // Finished even when none of the five tests matched and no new
                                    // screen was started.
                                    HalfCircleOuterActivity.activity.finish();
                                }

                            }

                        } else {
                            // Records the calling screen for the purchase flow before
                            // MasterInAppClass starts, then finishes this screen.
                            gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
                            cont.startActivity(new Intent(cont, MasterInAppClass.class));
                            HalfCircleOuterActivity.activity.finish();
                        }
                    }
                }
                else
                {
                    // Offline taps only show the network error string. No tapped id is stored and
                    // no screen starts.
                    Toast.makeText(cont, cont.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                }
            }
        });

        Log.e("Tag", position + " " + gas.getTagIdModule() + "  " + TextArrayforOuterHalfCircleLocal + " " + sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + userKey, false));

        // Only positions below the inner length get a label, their position as id and an icon.
        // Other positions keep the look the inflated layout defines.
        if (gas.isTablet()) {
            // On a tablet with a single task, the label is the strVideo string and the drawable is
            // named sub_task_ plus the one-based position and module. For example, position 0 of
            // module index 0 loads sub_task_1_1.
            if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
                if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(cont.getResources().getString(R.string.strVideo));
                    currentView.setId(position);
                    int imageId = cont.getResources().getIdentifier("sub_task_" + (position + 1) + "_" + (gas.getTagIdModule() + 1), "drawable", cont.getPackageName());

                    Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
                    // The ring is green only when both the video and quiz flags for this task are
                    // set, and either alone gives grey. These keys carry no Global.appid segment,
                    // unlike the keys read in the other three branches.
                    if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                            icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                        } else {
                            icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                        }
                    } else {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                    }
                    currentView.setBt(icon);
                }
            } else {
                if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
                    currentView.setId(position);

                    // Resolves the drawable by name at runtime, so the name in imagenamelocal must
                    // match a drawable resource in this package.
                    imageId = cont.getResources().getIdentifier(
                            imagenamelocal.get(position), "drawable", cont.getPackageName());
                    Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);


                    // Any one of the five done flags turns the ring green, and none leaves it
                    // grey. Keys are the prefix, Global.appid, the one-based module, the one-based
                    // position and the user key. For example, module index 0 position 2 reads
                    // InnerCircleVideoDoneOrNot_ plus appid plus _1_3_ plus userKey.
                    if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    } else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }else
                    if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }
                    else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }
                    else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }else {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                    }
                    currentView.setBt(icon);
                }
            }

        } else {

            // On a phone with a single task, the label is strVideo as in the tablet case. The icon
            // name comes from imagenamelocal, and completion uses the five appid flags.
            if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1) {
                if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(cont.getResources().getString(R.string.strVideo));
                    currentView.setId(position);
                    int imageId = cont.getResources().getIdentifier(
                            imagenamelocal.get(position), "drawable", cont.getPackageName());

                    Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);


                    if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    } else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }else
                    if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }
                    else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }
                    else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }else {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                    }
                    currentView.setBt(icon);
                }

            } else {
                // Same labelling and five-flag colouring as the tablet multi-task branch, with a
                // local imageId.
                if (position < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
                    currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
                    currentView.setId(position);

                    int imageId = cont.getResources().getIdentifier(
                            imagenamelocal.get(position), "drawable", cont.getPackageName());
                    Bitmap icon = BitmapFactory.decodeResource(cont.getResources(), imageId);


                    if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_" + Global.appid + "_" + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    } else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }else
                    if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }
                    else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }
                    else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_" + Global.appid + "_"
                            + (gas.getTagIdModule() + 1) + "_" + (position + 1) + "_" + userKey, false)) {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#008000"));
                    }else {
                        icon = getRoundedCornerBitmap(icon, Color.parseColor("#787374"));
                    }
                    currentView.setBt(icon);
                }
            }
        }

        // Positions at or beyond the task count come back with only the completion-slot id and the
        // click listener. The label and icon are whatever the layout defines.
        return currentView;

    }

    // Crops the bitmap to a circle and draws a coloured ring around it
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {

        Bitmap output = null;

        int w = bitmap.getWidth(), h = bitmap.getHeight();

        // The radius is half the smaller side, rounded down. For example, a 100 by 80 icon gives a
        // radius of 40.
        int radius = Math.min(h / 2, w / 2);

        // The output is 8 pixels larger in each dimension, leaving a 4-pixel margin on every side.
        // For example, a 100 by 80 icon becomes 108 by 88, with the circle centred at 54, 44.
        output = Bitmap.createBitmap(w + 8, h + 8, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);

        Canvas c = new Canvas(output);
        // Cleared to fully transparent, so everything outside the circle stays see-through.
        c.drawARGB(0, 0, 0, 0);
        p.setStyle(Paint.Style.FILL);


        // The filled circle uses the paint's default opaque colour and only serves as the mask for
        // the next draw.
        c.drawCircle(w / 2 + 4, h / 2 + 4, radius, p);

        // SRC_IN keeps the source bitmap only where the circle was drawn. The icon, offset by the
        // same 4 pixels, is therefore cut to the circle.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        c.drawBitmap(bitmap, 4, 4, p);
        // Clears the transfer mode so the ring is drawn normally over the cut icon.
        p.setXfermode(null);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(color);

        // The width depends on the static istablet set by the most recent constructor: 3 pixels on
        // tablets and 6 otherwise. The stroke is centred on the radius, so half of it lies outside
        // the circle, inside the 4-pixel margin.
        if (istablet) {
            p.setStrokeWidth(3);
        } else {
            p.setStrokeWidth(6);
        }
        // Uses the same centre and radius as the mask, so the ring sits on the cut edge of the
        // icon.
        c.drawCircle(w / 2 + 4, h / 2 + 4, radius, p);

        return output;

    }


}

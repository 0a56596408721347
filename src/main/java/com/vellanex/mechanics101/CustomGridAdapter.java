/*
 * Binds a list of GridBean items to grid cells, each showing a bitmap, a title in an asset font
 * and a tick when the item's green flag is 1, and decides what a tap on a cell does. getView
 * reuses recycled rows through the GridData holder and sets each row's view id to its position.
 * The one click listener fitted to a new row reads that id to find the cell's name in the
 * application object's image-name list. A tap then passes a gate built from shared inputs: the
 * server-side switch, the network status, guest login, the size of Global.winobj.appobj, the
 * module tag, the cell's 1-based tag, a per-subject purchase flag in encrypted preferences and
 * Global.mainsubject. The outcome is a Video, Quiz, Tutorial or FlashCard screen followed by
 * finishing HalfCircleOuterActivity.activity, a sign-in dialog, a purchase screen started for a
 * result, or a network error toast.
 */
package com.vellanex.mechanics101;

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
 * The super constructor gets the same list that is stored in data, so ArrayAdapter's count and
 * getView's lookups both read one list. Click behaviour is fitted once per inflated row, not once
 * per position, so everything a tap needs must be readable from the view and shared state when the
 * tap happens.
 */
public class CustomGridAdapter extends ArrayAdapter<GridBean> {
    /**
     * Must be an Activity, not just any Context. getView casts it to get a LayoutInflater, and the
     * purchase paths cast it to call startActivityForResult, so any other Context type fails with
     * a ClassCastException on first use.
     */
    private Context context;
    /**
     * Application-wide state read on every tap: subject key, network status, module tag,
     * clicked-cell tag, image names and tablet flag. The only writes made through it here are the
     * clicked-cell tag and the state value set when a guest chooses to sign in.
     */
    private GlobalApplicationClass app;
    /**
     * Encrypted preferences read for the keys InappDoneornot, GuestLogin and Inapp plus the
     * current subject key. Every read passes false as the default, so a missing key counts as not
     * done, not a guest and not purchased.
     */
    private SharedPreferences sharedPreferences;
    /**
     * One editor is created in the constructor and shared by every listener of every row. Each
     * group of puts here ends with commit(), which writes synchronously, so a later read in the
     * same tap already sees the new value.
     */
    SharedPreferences.Editor editor;
    /**
     * Layout inflated for each new row. It must contain grid_imageId, grid_textId and
     * green_tick_image; if grid_textId is missing, findViewById returns null and setting the
     * typeface throws as soon as the first row is built.
     */
    int layoutResourceId;
    /**
     * The empty list made by the initializer is always replaced in the constructor by the caller's
     * list, so items the caller adds or removes are seen here. Call notifyDataSetChanged
     * afterwards so the grid redraws.
     */
    ArrayList<GridBean> data = new ArrayList<GridBean>();
    /**
     * Holds the dialog returned by show(). The Cancel handlers read this field when pressed and
     * cancel whatever dialog it holds at that moment.
     */
    AlertDialog alertDialog;

    /**
     * Order matters: the super call must come first. The cast of getApplicationContext() needs the
     * manifest's application class to be GlobalApplicationClass, otherwise building the adapter
     * throws a ClassCastException.
     */
    public CustomGridAdapter(Context context, int layoutResourceId,
                             ArrayList<GridBean> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        app=(GlobalApplicationClass) context.getApplicationContext();
        // The preferences file name is "sharedPreferences_" followed by the package name. Another
        // part of the app sees the same values only if it opens SecurePreferences with this exact
        // name.
        sharedPreferences = new SecurePreferences(context, "sharedPreferences_" + context.getPackageName());
        // The editor is made once so the anonymous listeners below can share it without opening a
        // new edit session on each tap.
        editor = sharedPreferences.edit();
    }

    /**
     * Returns a row for the grid at the given position. A null convertView means a new row is
     * inflated, given a holder and a click listener. A non-null convertView is reused with its
     * holder and listener unchanged. In both cases the row's id and content are rebound below on
     * every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Filled in one of the two branches below and always non-null by the time binding starts.
        GridData holder = null;

        // Only new rows reach this branch, so the font load and the listener setup below run once
        // per physical row, not once per bind.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // Passing parent with attachToRoot false lets the layout's parameters apply while
            // leaving the grid to add the row itself. Attaching here would add the row twice.
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new GridData();
            // The three child views are looked up once and cached in the holder, so binding a
            // recycled row needs no further findViewById calls.
            holder.imageItem = (ImageView) row
                    .findViewById(R.id.grid_imageId);
            holder.txtTitle = (TextView) row.findViewById(R.id.grid_textId);
            holder.green_tick_image = (ImageView) row.findViewById(R.id.green_tick_image);
            // A new Typeface is loaded from the asset for every inflated row. Recycled rows keep
            // the one they already have.
            holder.txtTitle.setTypeface(Typeface.createFromAsset(context
                    .getAssets(), "fonts/forumregular.ttf"));
            // The holder travels with the row as its tag. The recycled branch reads it back with a
            // cast to GridData, so nothing else may replace this tag.
            row.setTag(holder);

            // The listener never captures position. A recycled row can show a different item
            // later, so the handler reads v.getId(), which getView resets to the current position
            // on every bind. For example, a row first built for position 0 and later rebound for
            // position 5 reports 5 when tapped.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs before any gate. If InappDoneornot is true, the current subject is
                    // marked purchased under the key Inapp plus the subject key (for subject key
                    // S, the key InappS) and committed. Every Inapp check later in this same tap
                    // then passes.
                    if (sharedPreferences.getBoolean("InappDoneornot", false)) {
                        editor.putBoolean("Inapp" + app.getSubjectkey(), true);
                        editor.commit();
                    }
                    // With the server-side switch on, taps go through the network check and the
                    // guest and purchase gates below. With it off, control jumps to the final
                    // branch, which opens the screen for any cell with no checks.
                    if (Global.serversideornot) {
                        NetworkStatus network = new NetworkStatus();
                        // The return value of this call is discarded. The decision on the next
                        // line reads app.getNetworkStatus() instead, and this call is made just
                        // before that read.
                        network.getConnectivityStatusString(context);
                        // Only the exact text "Not connected to Internet", in any letter case,
                        // counts as offline. Any other status string is treated as connected.
                        if (!app.getNetworkStatus().equalsIgnoreCase("Not connected to Internet")) {
                            // Stores a 1-based tag for the tapped cell: position 0 gives 1,
                            // position 2 gives 3. The later tests tag < 3 and tag == 1 therefore
                            // mean the first two cells and the first cell only. When offline this
                            // line is skipped, and the tag from the previous tap remains.
                            app.setClickInnerCircleTagId(v.getId() + 1);
                            Log.d("id", "id" + v.getId());
                            // When Global.winobj.appobj holds more than one entry, the gates also
                            // depend on the module tag. With zero or one entry, control goes to
                            // the else branch at the guest check further down, where the module
                            // tag is not read.
                            if (Global.winobj.appobj.size() > 1) {
                                // Guest path for the multi-entry case. A guest can open content
                                // only in module 0 and only in the first two cells; every other
                                // guest tap shows the sign-in dialog.
                                if (sharedPreferences.getBoolean("GuestLogin", false)) {
                                    // Example: module tag 0, tap on position 1 gives cell tag 2,
                                    // which is below 3, so the screen opens. Tap on position 2
                                    // gives cell tag 3, so the dialog appears instead.
                                    if (app.getTagIdModule() == 0) {
                                        if (app.getClickInnerCircleTagId() < 3) {
                                            // The tablet flag picks the activity action: when
                                            // isTablet() is true the actions without a suffix are
                                            // used, and otherwise the ones ending in _slab. Every
                                            // dispatch block in this listener follows the same
                                            // rule.
                                            if (app.isTablet()) {
                                                // The name is taken from the image-name list at the
                                                // tapped position, so that list must be in the same
                                                // order as data and at least as long; otherwise get
                                                // throws. Matching ignores case. A name matching
                                                // none of the four starts nothing, yet the finish
                                                // call after the block still runs.
                                                if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.videoViewActivity"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.newQuiz"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    // In every Tutorial branch Global.type is set to
                                                    // "tutorial" before the activity starts. The other
                                                    // three kinds leave Global.type as it was.
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.tutorialActivity"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.flashcard"));
                                                }
                                            } else {
                                                // Non-tablet dispatch. It is the same four-way match
                                                // on the cell name, but it starts the _slab actions.
                                                if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.videoViewActivity_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.newQuiz_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.tutorialActivity_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.flashcard_slab"));
                                                }
                                            }
                                            // The host screen is finished through a static
                                            // reference only after startActivity has been called,
                                            // so the new screen is already requested when the host
                                            // closes. The static field must be non-null when a tap
                                            // arrives.
                                            HalfCircleOuterActivity.activity.finish();
                                        } else {
                                            // Shown to a guest tapping past the first two cells in
                                            // module 0. With setCancelable(false), back and
                                            // outside taps do nothing, so the user must pick Sign
                                            // In or Cancel.
                                            alertDialog = new AlertDialog.Builder(context)
                                                    .setMessage(
                                                            "You need to login for further access!")
                                                    .setCancelable(false)
                                                    .setPositiveButton(
                                                            "Sign In",
                                                            new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(
                                                                        DialogInterface dialog,
                                                                        int id) {
                                                                    // Sign In drops guest state before anything else:
                                                                    // the guest and Google Plus flags become false and
                                                                    // user_key becomes an empty string, all committed
                                                                    // together so the next screen reads the cleared
                                                                    // values.
                                                                    editor.putBoolean("GuestLogin", false);
                                                                    editor.putString("user_key", "");
                                                                    editor.putBoolean("GooglePlusLogin", false);
                                                                    editor.commit();
                                                                    // State value 1 and Global.flag = 1 are set before
                                                                    // the sign-in screen starts. Any code that reads
                                                                    // them when that screen opens therefore sees the new
                                                                    // values.
                                                                    app.setStatemanage(1);
                                                                    Global.flag = 1;
                                                                    if (app.isTablet()) {
                                                                        // The sign-in screen follows the same tablet rule as
                                                                        // content: the plain action on tablet, the _slab
                                                                        // action otherwise.
                                                                        context.startActivity(new Intent(
                                                                                "com.vellanex.mechanics101.createAccountAndSignInActivity"));
                                                                    } else {
                                                                        context.startActivity(new Intent(
                                                                                "com.vellanex.mechanics101.createAccountAndSignInActivity_slab"));
                                                                    }
                                                                    // As on the content paths, the host screen is
                                                                    // finished after the sign-in screen is requested.
                                                                    HalfCircleOuterActivity.activity.finish();
                                                                }
                                                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Cancel only dismisses the dialog. No preference or
                                                            // shared field is changed, so the tap leaves no
                                                            // trace apart from the cell tag already stored.
                                                            alertDialog.cancel();
                                                        }
                                                    }).show();
                                        }
                                    } else {
                                        // A guest in any module other than 0 always gets this
                                        // dialog, whichever cell is tapped. For example, module
                                        // tag 1 with a tap on position 0 still asks for sign-in.
                                        alertDialog = new AlertDialog.Builder(
                                                context)
                                                .setMessage(
                                                        "You need to login for further access!")
                                                .setCancelable(false)
                                                .setPositiveButton(
                                                        "Sign In",
                                                        new DialogInterface.OnClickListener() {
                                                            // Same sign-in sequence as the module-0 dialog:
                                                            // clear guest fields, commit, set state and flag,
                                                            // open the sign-in screen, finish the host.
                                                            @Override
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int id) {
                                                                editor.putBoolean("GuestLogin", false);
                                                                editor.putString("user_key", "");
                                                                editor.putBoolean("GooglePlusLogin", false);
                                                                editor.commit();
                                                                app.setStatemanage(1);
                                                                Global.flag = 1;
                                                                if (app.isTablet()) {
                                                                    context.startActivity(new Intent(
                                                                            "com.vellanex.mechanics101.createAccountAndSignInActivity"));
                                                                } else {
                                                                    context.startActivity(new Intent(
                                                                            "com.vellanex.mechanics101.createAccountAndSignInActivity_slab"));
                                                                }
                                                                HalfCircleOuterActivity.activity.finish();
                                                            }
                                                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            // Cancel here likewise only closes the dialog held in
                                            // the shared field.
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                alertDialog.cancel();
                                            }
                                        }).show();
                                    }
                                } else {
                                    // Signed-in user with multiple entries. In modules 0 and 1 the
                                    // first two cells are open to everyone; in module 2 and above
                                    // no cell is free, and the else branch goes straight to the
                                    // purchase check.
                                    if (app.getTagIdModule() < 2) {
                                        // Example: module tag 1, tap on position 1 gives cell tag
                                        // 2, so the screen opens without any purchase check.
                                        if (app.getClickInnerCircleTagId() < 3) {
                                            if (app.isTablet()) {
                                                if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.videoViewActivity"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.newQuiz"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.tutorialActivity"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.flashcard"));
                                                }
                                            } else {
                                                if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.videoViewActivity_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.newQuiz_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.tutorialActivity_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.flashcard_slab"));
                                                }
                                            }
                                            // Free cell opened, so the host screen is finished
                                            // here too.
                                            HalfCircleOuterActivity.activity.finish();
                                        } else {
                                            // Past the free cells, the per-subject key decides.
                                            // Inapp plus the subject key must be true, either
                                            // stored by an earlier purchase or promoted at the top
                                            // of this handler from InappDoneornot.
                                            if (sharedPreferences.getBoolean("Inapp"
                                                    + app.getSubjectkey(), false)) {
                                                if (app.isTablet()) {
                                                    if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.videoViewActivity"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.newQuiz"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.tutorialActivity"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.flashcard"));
                                                    }
                                                } else {
                                                    if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.videoViewActivity_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.newQuiz_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.tutorialActivity_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.flashcard_slab"));
                                                    }
                                                }
                                                // Finish after a purchased-subject open, matching
                                                // the free-cell path.
                                                HalfCircleOuterActivity.activity.finish();
                                            } else {
                                                // When Global.mainsubject is true, every cell opens
                                                // without a purchase record. This check comes after
                                                // the Inapp check, so both routes lead to the same
                                                // dispatch.
                                                if (Global.mainsubject) {
                                                    if (app.isTablet()) {
                                                        if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                            context.startActivity(new Intent(
                                                                    "com.vellanex.mechanics101.videoViewActivity"));
                                                        } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                            context.startActivity(new Intent(
                                                                    "com.vellanex.mechanics101.newQuiz"));
                                                        } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                            Global.type = "tutorial";
                                                            context.startActivity(new Intent(
                                                                    "com.vellanex.mechanics101.tutorialActivity"));
                                                        } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                            context.startActivity(new Intent(
                                                                    "com.vellanex.mechanics101.flashcard"));
                                                        }
                                                    } else {
                                                        if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                            context.startActivity(new Intent(
                                                                    "com.vellanex.mechanics101.videoViewActivity_slab"));
                                                        } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                            context.startActivity(new Intent(
                                                                    "com.vellanex.mechanics101.newQuiz_slab"));
                                                        } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                            Global.type = "tutorial";
                                                            context.startActivity(new Intent(
                                                                    "com.vellanex.mechanics101.tutorialActivity_slab"));
                                                        } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                            context.startActivity(new Intent(
                                                                    "com.vellanex.mechanics101.flashcard_slab"));
                                                        }
                                                    }
                                                    HalfCircleOuterActivity.activity.finish();
                                                } else {
                                                    // Nothing unlocks the cell, so a purchase screen
                                                    // starts for a result with request code 1. The
                                                    // result goes to the hosting Activity's
                                                    // onActivityResult. Unlike the open paths, the host
                                                    // is not finished. On the kindle market an explicit
                                                    // InAppActivity intent is used; otherwise the
                                                    // MasterInAppClass action is used.
                                                    if (Global.market.equalsIgnoreCase("kindle")) {
                                                        ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
                                                    } else {
                                                        ((Activity) context).startActivityForResult(
                                                                new Intent("com.vellanex.mechanics101.MasterInAppClass"), 1);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Module tag 2 or higher: no free cells, so even position
                                        // 0 needs the Inapp flag or Global.mainsubject. For
                                        // example, module tag 3 with a tap on cell tag 1 and no
                                        // purchase leads to the purchase screen.
                                        if (sharedPreferences.getBoolean("Inapp"
                                                + app.getSubjectkey(), false)) {
                                            if (app.isTablet()) {
                                                if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.videoViewActivity"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.newQuiz"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.tutorialActivity"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.flashcard"));
                                                }
                                            } else {
                                                if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.videoViewActivity_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.newQuiz_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.tutorialActivity_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.flashcard_slab"));
                                                }
                                            }
                                            // Purchased-subject open in a higher module also
                                            // closes the host screen.
                                            HalfCircleOuterActivity.activity.finish();
                                        } else {
                                            // Same main-subject override as in the lower modules.
                                            if (Global.mainsubject) {
                                                if (app.isTablet()) {
                                                    if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.videoViewActivity"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.newQuiz"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.tutorialActivity"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.flashcard"));
                                                    }
                                                } else {
                                                    if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.videoViewActivity_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.newQuiz_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.tutorialActivity_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.flashcard_slab"));
                                                    }
                                                }
                                                HalfCircleOuterActivity.activity.finish();
                                            } else {
                                                // Same purchase launch and request code as the other
                                                // purchase branches, so one onActivityResult handles
                                                // all of them.
                                                if (Global.market.equalsIgnoreCase("kindle")) {
                                                    ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
                                                } else {
                                                    ((Activity) context).startActivityForResult(
                                                            new Intent("com.vellanex.mechanics101.MasterInAppClass"), 1);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Zero or one entry in Global.winobj.appobj: the module tag is not
                                // consulted. Guests get only the first cell; signed-in users get
                                // the first two cells free and the rest behind the purchase
                                // checks.
                                if (sharedPreferences.getBoolean("GuestLogin", false)) {
                                    // Guest rule here is stricter than tag < 3: only position 0
                                    // (cell tag 1) opens. Position 1 gives tag 2 and shows the
                                    // sign-in dialog.
                                    if (app.getClickInnerCircleTagId() == 1) {
                                        if (app.isTablet()) {
                                            if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.videoViewActivity"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.newQuiz"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.tutorialActivity"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.flashcard"));
                                            }
                                        } else {
                                            if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.videoViewActivity_slab"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.newQuiz_slab"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.tutorialActivity_slab"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.flashcard_slab"));
                                            }
                                        }
                                        // Guest open of the first cell finishes the host like
                                        // every other open.
                                        HalfCircleOuterActivity.activity.finish();
                                    } else {
                                        // Same non-cancelable sign-in dialog and handlers as the
                                        // multi-entry guest paths.
                                        alertDialog = new AlertDialog.Builder(
                                                context)
                                                .setMessage(
                                                        "You need to login for further access!")
                                                .setCancelable(false)
                                                .setPositiveButton(
                                                        "Sign In",
                                                        new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(
                                                                    DialogInterface dialog,
                                                                    int id) {
                                                                // Clears the guest and Google Plus flags and the
                                                                // user key, then commits before the sign-in screen
                                                                // starts.
                                                                editor.putBoolean("GuestLogin", false);
                                                                editor.putString("user_key", "");
                                                                editor.putBoolean("GooglePlusLogin", false);
                                                                editor.commit();
                                                                app.setStatemanage(1);
                                                                Global.flag = 1;
                                                                if (app.isTablet()) {
                                                                    context.startActivity(new Intent(
                                                                            "com.vellanex.mechanics101.createAccountAndSignInActivity"));
                                                                } else {
                                                                    context.startActivity(new Intent(
                                                                            "com.vellanex.mechanics101.createAccountAndSignInActivity_slab"));
                                                                }
                                                                HalfCircleOuterActivity.activity.finish();
                                                            }
                                                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Cancel leaves stored state untouched and only
                                                        // closes the dialog.
                                                        alertDialog.cancel();
                                                    }
                                                }).show();
                                    }
                                } else {
                                    // Signed-in user: cell tags 1 and 2 (positions 0 and 1) open
                                    // directly. From cell tag 3 onward, the Inapp flag or
                                    // Global.mainsubject is needed.
                                    if (app.getClickInnerCircleTagId() < 3) {
                                        if (app.isTablet()) {
                                            if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.videoViewActivity"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.newQuiz"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.tutorialActivity"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.flashcard"));
                                            }
                                        } else {
                                            if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.videoViewActivity_slab"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.newQuiz_slab"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                Global.type = "tutorial";
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.tutorialActivity_slab"));
                                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                context.startActivity(new Intent(
                                                        "com.vellanex.mechanics101.flashcard_slab"));
                                            }
                                        }
                                        HalfCircleOuterActivity.activity.finish();
                                    } else {
                                        // Same per-subject purchase key, default false, as in the
                                        // multi-entry branches.
                                        if (sharedPreferences.getBoolean(
                                                "Inapp" + app.getSubjectkey(), false)) {
                                            if (app.isTablet()) {
                                                if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.videoViewActivity"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.newQuiz"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.tutorialActivity"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.flashcard"));
                                                }
                                            } else {
                                                if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.videoViewActivity_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.newQuiz_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                    Global.type = "tutorial";
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.tutorialActivity_slab"));
                                                } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                    context.startActivity(new Intent(
                                                            "com.vellanex.mechanics101.flashcard_slab"));
                                                }
                                            }

                                            // Purchased open closes the host screen.
                                            HalfCircleOuterActivity.activity.finish();
                                        } else {
                                            // Main-subject override applies here as well before
                                            // falling back to the purchase screen.
                                            if (Global.mainsubject) {
                                                if (app.isTablet()) {
                                                    if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.videoViewActivity"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.newQuiz"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.tutorialActivity"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.flashcard"));
                                                    }
                                                } else {
                                                    if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.videoViewActivity_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.newQuiz_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                                        Global.type = "tutorial";
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.tutorialActivity_slab"));
                                                    } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                                        context.startActivity(new Intent(
                                                                "com.vellanex.mechanics101.flashcard_slab"));
                                                    }
                                                }
                                                HalfCircleOuterActivity.activity.finish();
                                            } else {
                                                // Purchase fallback for the single-entry case, with
                                                // the same market split and request code 1.
                                                if (Global.market.equalsIgnoreCase("kindle")) {
                                                    ((Activity) context).startActivityForResult(new Intent(context, InAppActivity.class), 1);
                                                } else {
                                                    ((Activity) context).startActivityForResult(
                                                            new Intent("com.vellanex.mechanics101.MasterInAppClass"), 1);
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        } else {
                            // Offline taps only show the network error string. No screen starts,
                            // the host stays open, and the stored cell tag is not updated.
                            Toast.makeText(context,context.getString(R.string.network_error), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Server-side switch off: the tag is still stored as position plus 1, but
                        // guest, module, purchase and network checks are all skipped, so any cell
                        // opens its screen.
                        app.setClickInnerCircleTagId(v.getId() + 1);
                        Log.d("id", "id" + v.getId());
                        // Same tablet and name dispatch as the gated paths. A name outside the
                        // four kinds starts nothing.
                        if (app.isTablet()) {
                            if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                context.startActivity(new Intent(
                                        "com.vellanex.mechanics101.videoViewActivity"));
                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                context.startActivity(new Intent(
                                        "com.vellanex.mechanics101.newQuiz"));
                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                Global.type = "tutorial";
                                context.startActivity(new Intent(
                                        "com.vellanex.mechanics101.tutorialActivity"));
                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                context.startActivity(new Intent(
                                        "com.vellanex.mechanics101.flashcard"));
                            }
                        } else {
                            if (app.getImagename().get(v.getId()).equalsIgnoreCase("Video")) {
                                context.startActivity(new Intent(
                                        "com.vellanex.mechanics101.videoViewActivity_slab"));
                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Quiz")) {
                                context.startActivity(new Intent(
                                        "com.vellanex.mechanics101.newQuiz_slab"));
                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("Tutorial")) {
                                Global.type = "tutorial";
                                context.startActivity(new Intent(
                                        "com.vellanex.mechanics101.tutorialActivity_slab"));
                            } else if (app.getImagename().get(v.getId()).equalsIgnoreCase("FlashCard")) {
                                context.startActivity(new Intent(
                                        "com.vellanex.mechanics101.flashcard_slab"));
                            }
                        }
                        // Always reached on this path, even when the name matched no kind, so the
                        // host closes whether or not a screen was started.
                        HalfCircleOuterActivity.activity.finish();
                    }
                }
            });
        } else {
            // Recycled row: the holder and the listener from when it was inflated are reused. Only
            // the id and the content below change.
            holder = (GridData) row.getTag();
        }
        // The click listener reads the position from the view id, so keep it current for recycled rows
        row.setId(position);
        // The position comes from the adapter and lies within the list size, as long as data is
        // not changed without telling the adapter.
        GridBean picture = data.get(position);
        // Only a flag value of exactly 1 shows the tick; any other value hides it. INVISIBLE
        // rather than GONE keeps the tick's space, so cells keep the same layout, and setting both
        // states on every bind keeps a recycled row from keeping the last item's tick.
        if(picture.getGreenflag()==1){
            holder.green_tick_image.setVisibility(View.VISIBLE);
        }else{
            holder.green_tick_image.setVisibility(View.INVISIBLE);
        }
        // getImageId returns a Bitmap here, which is set directly, with no decoding or scaling in
        // this adapter.
        holder.imageItem.setImageBitmap(picture.getImageId());
        // Title text is rebound on every call, so a recycled row never shows the previous item's
        // title.
        holder.txtTitle.setText(picture.getImageText());
        // Logs each bound title at debug level under a fixed tag, once per getView call.
        Log.d("111111111",""+picture.getImageText());
        // The same row object is returned whether it was inflated or recycled, with its id now
        // equal to position.
        return row;
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter. It caches the three child
     * views of one row and is stored as that row's tag.
     */
    static class GridData {
        ImageView imageItem;
        TextView txtTitle;
        /**
         * Tick view whose visibility getView sets on every bind from the item's green flag.
         */
        ImageView green_tick_image;
    }
}

package com.brivetec.pnrstatus;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brivetec.pnrstatus.activity.NavagationDashboardActivity;
import com.brivetec.pnrstatus.fragment.LiveTrainStatusFragment;
import com.brivetec.pnrstatus.fragment.PnrStatusFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import railsite.RailSite;

/**
 * The app as its users start it: the site stand-in on a free loopback port, the settings file
 * pointing at it, and the launcher activity.
 */
class Screen {

    final RailSite site;
    final NavagationDashboardActivity activity;

    Screen() throws IOException {
        this(true);
    }

    /** With online false the app starts with no network, which comes back once it has started. */
    Screen(boolean online) throws IOException {
        site = RailSite.start(0);
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "RailInfoh");
        folder.mkdirs();
        try (FileWriter csv = new FileWriter(new File(folder, "trainMaster.csv"))) {
            csv.write("1,RailInfoh,trainMaster,1," + site.runningBase() + "," + site.pnrAddress() + "\n");
        }
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (!online) {
            Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        }
        activity = Robolectric.buildActivity(NavagationDashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(manager).setActiveNetworkInfo(network);
    }

    /** The root view of the shown fragment of that class. */
    View page(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    /** The fragment of that class, the tab host's or one of its pages. */
    <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(host)) {
                return type.cast(host);
            }
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Types into a field as a person does: the field takes the focus first. */
    void type(View field, String text) {
        field.requestFocus();
        // Robolectric's activity reports as focused only what it is told
        Shadows.shadowOf(activity).setCurrentFocus(field);
        ((EditText) field).setText(text);
    }

    /** Types a PNR and presses the button, then waits for the result. */
    void lookUpPnr(String pnr) throws InterruptedException {
        View page = page(PnrStatusFragment.class);
        type(page.findViewById(R.id.pnr_editext), pnr);
        page.findViewById(R.id.getpnr_Button).performClick();
        awaitFetch();
    }

    /** Taps the date field of the running-status page; returns the day options dialog. */
    Dialog openDays() {
        page(LiveTrainStatusFragment.class).findViewById(R.id.traveldate_editext).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the day option (0 today, 1 yesterday, 2 two days ago) in that dialog. */
    void pickDay(int option) {
        ListView options = openDays().findViewById(R.id.lv_paymment_methods);
        options.getAdapter().getView(option, null, options).findViewById(R.id.singleitemCheckBox).performClick();
    }

    /** Types the train, picks the day and presses the button, then waits for the result. */
    void fetchRunning(String train, int day) throws InterruptedException {
        View page = page(LiveTrainStatusFragment.class);
        type(page.findViewById(R.id.searchTrainEditText), train);
        pickDay(day);
        page.findViewById(R.id.getLiveTrain_Button).performClick();
        awaitFetch();
    }

    /** Waits until the loading dialog that a fetch shows has closed. */
    static void awaitFetch() throws InterruptedException {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
    }

    /** Lets the main looper run until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("waited in vain");
    }

    void close() {
        site.stop();
    }
}

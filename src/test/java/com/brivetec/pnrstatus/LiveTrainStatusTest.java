/*
 * Robolectric tests of the running-status tab. Each test builds a Screen, clicks the tab host's
 * second child and then drives the LiveTrainStatusFragment's views as a user would, with fetches
 * answered by the RailSite server that Screen starts. Screen.fetchRunning types the train, picks a
 * day option and waits until the loading dialog closes, so the assertions read the finished page.
 * Small helpers read a trimmed field text, render one station row from the list adapter or read a
 * view's solid background colour.
 */
package com.brivetec.pnrstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetec.pnrstatus.activity.NavagationDashboardActivity;
import com.brivetec.pnrstatus.fragment.LiveTrainStatusFragment;
import com.brivetec.pnrstatus.fragment.PnrStatusFragment;
import com.brivetec.pnrstatus.fragment.TabHostOrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Robolectric lets Android views, dialogs and the main looper run inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTrainStatusTest {

    /**
     * The "name - number" form the train field accepts; the validation test shows inputs without
     * the number, or with four or six digits, being rejected.
     */
    private static final String HOWRAH = "Howrah Rajdhani Express - 12301";

    private Screen screen;
    /**
     * Root view of the running-status fragment, looked up only after the tab switch has run.
     */
    private View page;

    @Before
    public void open() throws Exception {
        screen = new Screen();
        ((ViewGroup) screen.activity.findViewById(R.id.tabHost)).getChildAt(1).performClick();
        // The tab click posts the fragment change to the main looper, and idling runs it so that
        // screen.page below finds the fragment.
        ShadowLooper.idleMainLooper();
        page = screen.page(LiveTrainStatusFragment.class);
    }

    @After
    public void close() {
        // Stops the server after every test, passing or failing, so the next test starts its own.
        screen.close();
    }

    private String text(int id) {
        // The text is trimmed, so these assertions ignore leading and trailing whitespace.
        return ((TextView) page.findViewById(id)).getText().toString().trim();
    }

    private View station(int row) {
        ListView list = page.findViewById(R.id.list_train_running);
        // Builds a fresh row view from the adapter for that position, so it works whether or not
        // the ListView has laid that row out.
        return list.getAdapter().getView(row, null, list);
    }

    private static String text(View row, int id) {
        // Unlike the page helper this does not trim, so an expected "" checks that the label is
        // really empty.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int colour(int id) {
        // The cast requires a plain colour background; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) page.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void trainFieldSuggestsTrainsContainingTheText() throws Exception {
        // The adapter is read before typing because filtering updates this same adapter in place.
        ListAdapter suggestions = ((android.widget.AutoCompleteTextView) page.findViewById(R.id.searchTrainEditText)).getAdapter();
        screen.type(page.findViewById(R.id.searchTrainEditText), "RAJdhani");
        // Filtering runs off the main thread, so the test polls until the count settles.
        // Mixed-case "RAJdhani" must match two names, and "12002" must match by train number.
        Screen.await(() -> suggestions.getCount() == 2);
        assertEquals("Howrah Rajdhani Express - 12301", suggestions.getItem(0));
        assertEquals("Mumbai Rajdhani Express - 12951", suggestions.getItem(1));
        screen.type(page.findViewById(R.id.searchTrainEditText), "12002");
        Screen.await(() -> suggestions.getCount() == 1);
        assertEquals("Bhopal Shatabdi Express - 12002", suggestions.getItem(0));
    }

    @Test
    public void dateFieldOffersTheDaysAndTakesTheChoice() {
        // openDays taps the date field and returns the newest dialog, whose list holds the three
        // day options.
        ListView options = screen.openDays().findViewById(R.id.lv_paymment_methods);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            days.add(((TextView) options.getAdapter().getView(i, null, options).findViewById(R.id.singleitemCheckBox)).getText().toString());
        }
        assertEquals(List.of("आज", "बीता कल", "2 दिन पहले"), days);
        // Picking option 1 writes that option's text into the date field and closes the dialog.
        screen.pickDay(1);
        assertEquals("बीता कल", text(R.id.traveldate_editext));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Each call opens a fresh dialog, so the done button and the reset/close control are each
        // checked to dismiss it without any pick being needed.
        screen.openDays().findViewById(R.id.btn_donepaymentoption).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        screen.openDays().findViewById(R.id.resetClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void badInputSetsFieldRequiredAndFetchesNothing() {
        String required = screen.activity.getString(R.string.field_required);
        EditText train = page.findViewById(R.id.searchTrainEditText);
        for (String input : new String[] {"", "Howrah Rajdhani Express", "Gitanjali Express - 1285", "Express - 123456"}) {
            // Clearing the error first ensures that each assertion sees an error set by this
            // input's click, not one left over from the previous input.
            train.setError(null);
            screen.type(train, input);
            page.findViewById(R.id.getLiveTrain_Button).performClick();
            // The input is used as the assertion message, so a failure names the rejected case.
            assertEquals(input, required, String.valueOf(train.getError()));
        }
        screen.type(train, HOWRAH);
        page.findViewById(R.id.getLiveTrain_Button).performClick();
        // With a valid train but no day chosen, the error moves to the date field.
        assertEquals(required, String.valueOf(((EditText) page.findViewById(R.id.traveldate_editext)).getError()));
        // No dialog was ever shown, so no loading dialog opened and no fetch started.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, page.findViewById(R.id.card_view_livedetails).getVisibility());
    }

    @Test
    public void eachDayOptionFetchesThatDaysRun() throws Exception {
        // Day option 0 pins the first set of expected results; options 1 and 2 follow below.
        screen.fetchRunning(HOWRAH, 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.card_view_livedetails).getVisibility());
        assertEquals(HOWRAH, text(R.id.tv_trainname_live));
        assertEquals("आज", text(R.id.tv_date_live));
        assertEquals("Train 12301 is at KANPUR CENTRAL, running on time.", text(R.id.tv_doucment));
        // An on-time status gets the green background colour, and a late one below gets the red.
        assertEquals(screen.activity.getColor(R.color.green_status_color), colour(R.id.tv_doucment));
        assertEquals(4, page.<ListView>findViewById(R.id.list_train_running).getAdapter().getCount());
        assertEquals("NEW DELHI", text(station(0), R.id.tv_station_name));
        // Distances carry the unit suffix; the first station shows 0.
        assertEquals("0 किमी", text(station(0), R.id.tv_station_distance));
        View kanpur = station(1);
        assertEquals("21:35➡21:40", text(kanpur, R.id.tv_arv_dept));
        // Both views of a station row show the same arrival➡departure pair.
        assertEquals("21:35➡21:40", text(kanpur, R.id.tv_travel_days));
        assertEquals("", text(kanpur, R.id.tv_station_distance));
        // On this day the row's distance view has no text and shows the train icon drawable as its
        // background instead.
        assertEquals(R.drawable.train_ic_sts, shadowOf(kanpur.findViewById(R.id.tv_station_distance).getBackground()).getCreatedFromResId());

        screen.fetchRunning(HOWRAH, 1);
        // The card's label for option 1 is asserted with its own spelling, which differs from the
        // dialog option text picked in the date test.
        assertEquals("बिता कल", text(R.id.tv_date_live));
        assertEquals("Train 12301 is at HOWRAH JN, running 45 minutes late.", text(R.id.tv_doucment));
        assertEquals(screen.activity.getColor(R.color.red_status_color), colour(R.id.tv_doucment));
        assertEquals("22:20➡22:25", text(station(1), R.id.tv_travel_days));
        // On this day the same row shows its distance rather than the icon.
        assertEquals("440 किमी", text(station(1), R.id.tv_station_distance));

        screen.fetchRunning(HOWRAH, 2);
        assertEquals("2 दिन पहले", text(R.id.tv_date_live));
        assertEquals("Train 12301 is at HOWRAH JN, running 10 minutes late.", text(R.id.tv_doucment));
    }

    @Test
    public void unknownTrainOrAFailedFetchAfterAGoodOneShowsNoCard() throws Exception {
        screen.fetchRunning(HOWRAH, 0);
        screen.fetchRunning("Nowhere Express - 11111", 0);
        // A failed lookup after a good one hides the card, so earlier results do not linger.
        assertEquals(View.GONE, page.findViewById(R.id.card_view_livedetails).getVisibility());

        screen.fetchRunning(HOWRAH, 0);
        // Stopping the server makes the next fetch fail.
        screen.site.stop();
        screen.fetchRunning(HOWRAH, 1);
        assertEquals(View.GONE, page.findViewById(R.id.card_view_livedetails).getVisibility());
    }

    @Test
    public void shareSendsTrainDayAndStatus() throws Exception {
        screen.fetchRunning(HOWRAH, 0);
        page.findViewById(R.id.iv_share).performClick();
        Intent sent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text has three labelled lines: train, day label and live status. It is
        // trimmed, so only its inner layout is pinned.
        assertEquals("Train Name- " + HOWRAH + "\nDOJ- आज\nLive Status- Train 12301 is at KANPUR CENTRAL, running on time.",
                sent.getStringExtra(Intent.EXTRA_TEXT).trim());
    }

    @Test
    public void closeEmptiesTheFieldsAndOpensTheDashboard() throws Exception {
        screen.fetchRunning(HOWRAH, 0);
        page.findViewById(R.id.iv_cancel).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.card_view_livedetails).getVisibility());
        // Closing the result also empties both input fields.
        assertEquals("", text(R.id.searchTrainEditText));
        assertEquals("", text(R.id.traveldate_editext));
        Intent started = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(NavagationDashboardActivity.class.getName(), started.getComponent().getClassName());
        // Masking checks only that CLEAR_TOP is set, so other flags on the intent do not fail the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void backKeyOnEachPageOpensTheDashboard() {
        // Covers the tab host and both of its pages, each receiving the key in turn.
        for (Class<? extends android.support.v4.app.Fragment> type : List.of(TabHostOrderFragment.class, PnrStatusFragment.class, LiveTrainStatusFragment.class)) {
            // each page takes the focus when it resumes, and so gets the key
            assertTrue(screen.page(type).requestFocus());
            // Both the down and the up event are sent, so the test holds whichever of the two the
            // page reacts to.
            screen.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            screen.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Intent started = shadowOf(screen.activity).getNextStartedActivity();
            // The page's class name is the message, so a failure names the page that did not open
            // the dashboard.
            assertEquals(type.getSimpleName(), NavagationDashboardActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void datePickersWriteTheDateAsDayMonthYear() {
        LiveTrainStatusFragment.DatePickerFragment picker = new LiveTrainStatusFragment.DatePickerFragment();
        picker.show(screen.activity.getSupportFragmentManager(), "date");
        // Idling lets the dialog fragment create its dialog before the button is pressed.
        ShadowLooper.idleMainLooper();
        ((DatePickerDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing OK on the untouched picker writes today's date as dd-MM-yyyy.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), text(R.id.traveldate_editext));
        // The month argument is zero-based: (2026, 2, 5) becomes day 05 and month 2+1=3, giving
        // "05-03-2026".
        picker.onDateSet(null, 2026, 2, 5);
        assertEquals("05-03-2026", text(R.id.traveldate_editext));

        LiveTrainStatusFragment live = screen.fragment(LiveTrainStatusFragment.class);
        // The fragment's own onDateSet uses the same format: month 0 becomes "01", and day 9 is
        // padded to "09".
        live.onDateSet(null, 2026, 0, 9);
        assertEquals("09-01-2026", text(R.id.traveldate_editext));
        live.onDateSet(null, 2026, 11, 25);
        // Two-digit values get no padding: month 11+1 gives "12", and day 25 stays "25".
        assertEquals("25-12-2026", text(R.id.traveldate_editext));
    }
}

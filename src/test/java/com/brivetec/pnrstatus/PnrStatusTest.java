/*
 * Robolectric tests of the PNR tab. Each test builds a Screen and drives PnrStatusFragment's
 * field, button, result card, passenger list and history list, with lookups answered by the
 * RailSite server that Screen starts. Screen.lookUpPnr waits until the loading dialog closes, so
 * the assertions read the finished page. The history list holds the PNRs of successful lookups,
 * and confirm() accepts the alert dialog that each delete action raises. One test drives
 * DataBaseHelper directly against the database its checks name ListingDatabase.
 */
package com.brivetec.pnrstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivetec.pnrstatus.DataBase.DataBaseHelper;
import com.brivetec.pnrstatus.activity.NavagationDashboardActivity;
import com.brivetec.pnrstatus.fragment.PnrStatusFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric runs the activity, dialogs and the main looper inside the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class PnrStatusTest {

    private Screen screen;
    private View page;

    @Before
    public void open() throws Exception {
        screen = new Screen();
        // No tab click comes first here, unlike the running-status tests; the PNR page is opened
        // directly.
        page = screen.page(PnrStatusFragment.class);
    }

    @After
    public void close() {
        screen.close();
    }

    private String text(int id) {
        // The text is not trimmed, so expected values keep their exact spacing, as in "100% ".
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The text of one view in each row of a list. */
    private static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so this works whether or not the list has
            // been laid out.
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private List<String> history() {
        // The PNR text of each history row, in adapter order.
        return column((ListView) page.findViewById(R.id.lv_previoushistory123), R.id.tv_pnrdetails);
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work that the confirmation posts, so the history reads as updated.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lookupShowsTheBookingAndKeepsOneHistoryRow() throws Exception {
        screen.lookUpPnr("2401234567");
        assertEquals(View.VISIBLE, page.findViewById(R.id.card_view_result_pnr).getVisibility());
        assertEquals("Howrah Rajdhani Express", text(R.id.tv_trainname));
        assertEquals("12301", text(R.id.tv_traincode));
        assertEquals("15-12-2026", text(R.id.tv_sourcedate));
        // Each value is checked by its view id, and this view holds the class label.
        assertEquals("क्लास: 3A", text(R.id.tv_destinationdate));
        assertEquals("NDLS", text(R.id.tv_sourcecode));
        assertEquals("HWH", text(R.id.tv_destinationcode));
        assertEquals("रिजर्व्ड : HWH", text(R.id.tv_sourcename));
        assertEquals("बोर्डिंग : NDLS", text(R.id.tv_destinationname));
        ListView passengers = page.findViewById(R.id.list_passenger_dtl);
        assertEquals(List.of("CNF/B2/34", "RAC/12"), column(passengers, R.id.tv_booking_sts));
        assertEquals(List.of("CNF/B2/34", "CNF/B3/7"), column(passengers, R.id.tv_current_sts));
        // Chance labels end with a space, which the comparison keeps.
        assertEquals(List.of("100% ", "80% "), column(passengers, R.id.tv_confirm_pers));
        assertEquals("चार्ट तैयार है", text(R.id.tv_chartStatus));
        // A successful lookup adds its PNR to the history.
        assertEquals(List.of("2401234567"), history());

        screen.lookUpPnr("2401234568");
        assertEquals("चार्ट तैयार नहीं", text(R.id.tv_chartStatus));
        screen.lookUpPnr("2401234567");
        // Repeating a PNR adds no second row, and the expected order of the two rows is pinned as
        // shown.
        assertEquals(List.of("2401234568", "2401234567"), history());
    }

    @Test
    public void chanceLabelsFollowTheWaitlistCodes() throws Exception {
        screen.lookUpPnr("2401234568");
        ListView passengers = page.findViewById(R.id.list_passenger_dtl);
        // Each passenger's chance label comes from that booking's waitlist code, so different PNRs
        // yield different percentages.
        assertEquals(List.of("72% ", "55% "), column(passengers, R.id.tv_confirm_pers));
        screen.lookUpPnr("2401234569");
        assertEquals(List.of("20% ", "65% ", "80% "), column(passengers, R.id.tv_confirm_pers));
        // an RSWL booking since confirmed, and a GNWL one far down the list
        screen.lookUpPnr("2401234570");
        assertEquals(List.of("80% ", "20% "), column(passengers, R.id.tv_confirm_pers));
    }

    @Test
    public void emptyAndShortPnrShowTheirErrors() {
        EditText field = page.findViewById(R.id.pnr_editext);
        page.findViewById(R.id.getpnr_Button).performClick();
        // An empty field gets the required-field error.
        assertEquals(screen.activity.getString(R.string.field_required), field.getError().toString());
        screen.type(field, "240123");
        page.findViewById(R.id.getpnr_Button).performClick();
        // A six-digit entry gets the separate valid-PNR error instead.
        assertEquals(screen.activity.getString(R.string.valid_pnr_required), field.getError().toString());
        // No alert dialog appeared, so neither click started a lookup.
        assertEquals(null, ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void unknownPnrOrAFailedFetchAfterAGoodOneShowsTheApology() throws Exception {
        screen.lookUpPnr("2401234567");
        screen.lookUpPnr("9999999999");
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_messagePnr).getVisibility());
        // Only the message's opening words are pinned, so the rest of its wording can change.
        assertTrue(text(R.id.tv_messagePnr).startsWith("सर्वर में टेक्निकल खराबी"));
        assertEquals(View.GONE, page.findViewById(R.id.card_view_result_pnr).getVisibility());
        // A failed lookup adds nothing to the history.
        assertEquals(List.of("2401234567"), history());

        screen.lookUpPnr("2401234567");
        // Stopping the server makes the next lookup fail as if the site were down.
        screen.site.stop();
        screen.lookUpPnr("2401234568");
        assertEquals(View.GONE, page.findViewById(R.id.card_view_result_pnr).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_messagePnr).getVisibility());
        // The failed lookup after a good one hides the card, shows the apology and still leaves
        // the history unchanged.
        assertEquals(List.of("2401234567"), history());
    }

    @Test
    public void noNetworkShowsTheToast() {
        ConnectivityManager manager = (ConnectivityManager) screen.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the click must show the check_connection toast; Screen restores
        // the network only in its constructor, so this lasts to the end of the test.
        shadowOf(manager).setActiveNetworkInfo(null);
        screen.type(page.findViewById(R.id.pnr_editext), "2401234567");
        page.findViewById(R.id.getpnr_Button).performClick();
        assertEquals(screen.activity.getString(R.string.check_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyRowsLookUpAgainAndDeleteAfterConfirming() throws Exception {
        screen.lookUpPnr("2401234567");
        screen.lookUpPnr("2401234569");
        ListView list = page.findViewById(R.id.lv_previoushistory123);
        // After two lookups, row 1 holds the first PNR, and its arrow looks that PNR up again and
        // writes it into the field.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_arrow).performClick();
        // The arrow starts a fetch of its own, so the test waits for the loading dialog to close.
        Screen.awaitFetch();
        assertEquals("2401234567", text(R.id.pnr_editext));
        assertEquals("Howrah Rajdhani Express", text(R.id.tv_trainname));

        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).performClick();
        // Nothing is removed until the alert is confirmed.
        confirm();
        assertEquals(List.of("2401234567"), history());

        page.findViewById(R.id.tv_clearall).performClick();
        confirm();
        assertEquals(List.of(), history());
        // Clearing every row also hides the history header.
        assertEquals(View.GONE, page.findViewById(R.id.rv_header).getVisibility());
    }

    @Test
    public void historyHelperWorksOnItsOwnDatabaseAfterAnyOtherCall() {
        DataBaseHelper helper = new DataBaseHelper(screen.activity);
        // Add_CategoryDetails returns a positive value when a row is inserted.
        assertTrue(helper.Add_CategoryDetails(1, "title", "description") > 0);
        helper.Add_Category("2401234567", "Howrah Rajdhani Express", "12301", "15-12-2026", "HWH", "NDLS", "");
        helper.deletePnr("2401234567");
        // queryNumEntries counts the rows in categoryMaster, the table into which Add_Category
        // writes history rows.
        assertEquals(0, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "categoryMaster"));
        helper.Add_Category("2401234568", "Mumbai Rajdhani Express", "12951", "18-12-2026", "NDLS", "MMCT", "");
        helper.deleteStore();
        // deleteStore empties the table even after the other calls have run.
        assertEquals(0, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "categoryMaster"));
        assertTrue(helper.checkDb());
        screen.activity.deleteDatabase("ListingDatabase");
        // checkDb reports whether the database exists, so it turns false once the file is deleted.
        assertFalse(helper.checkDb());
    }

    @Test
    public void shareSendsTheResult() throws Exception {
        screen.lookUpPnr("2401234567");
        page.findViewById(R.id.iv_share).performClick();
        Intent sent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text lists the PNR, train with its number, class, route, one booking/current
        // status line per passenger and the chart state.
        assertEquals("पीएनआर -2401234567\nट्रैन - Howrah Rajdhani Express(12301)\nक्लास - 3A\nकहा से - NDLS कहा तक HWH"
                + "\nबुकिंग स्टेटस- CNF/B2/34 करंट स्टेटस - CNF/B2/34\nबुकिंग स्टेटस- RAC/12 करंट स्टेटस - CNF/B3/7"
                + "\nचार्ट की स्थिति- तैयार है", sent.getStringExtra(Intent.EXTRA_TEXT));

        // a page without a charting row
        screen.lookUpPnr("2401234570");
        page.findViewById(R.id.iv_share).performClick();
        // Only the last line is checked here: a result without a charting row shares the not-ready
        // chart state.
        assertTrue(shadowOf(screen.activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("\nचार्ट की स्थिति- तैयार नहीं"));
    }

    @Test
    public void closeHidesTheResultAndOpensTheDashboard() throws Exception {
        screen.lookUpPnr("2401234567");
        page.findViewById(R.id.iv_cancel).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.card_view_result_pnr).getVisibility());
        // Closing the result also empties the PNR field.
        assertEquals("", text(R.id.pnr_editext));
        Intent started = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(NavagationDashboardActivity.class.getName(), started.getComponent().getClassName());
        // Masking checks only that CLEAR_TOP is set, so other flags on the intent are allowed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}

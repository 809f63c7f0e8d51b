/*
 * Robolectric tests of the dashboard activity: its two tabs and the view pager stay in step in
 * both directions, and a PNR lookup and a running-status search still show their results when a
 * settings file sits in shared storage or when the device is offline and the interstitial ads fail
 * to load.
 */
package com.brivetec.pnrstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivetec.pnrstatus.activity.NavagationDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void dashboardShowsTwoTabsOverThePager() {
        NavagationDashboardActivity activity = Robolectric.buildActivity(NavagationDashboardActivity.class).setup().get();
        // Runs work still queued on the main looper, so tab and pager state have settled before
        // they are read.
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = activity.findViewById(R.id.tabHost);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("पीएनआर की स्थिति", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("रनिंग स्टेटस", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertNotNull(activity.findViewById(R.id.pnr_editext));
        // Tab 0 starts selected because the stub host's addTab marks a tab selected when its
        // position equals the host's selection, which starts at 0.
        assertTrue(tabs.getChildAt(0).isSelected());

        // A click goes through the host's select, which calls the tab's listener; the activity
        // must then turn the pager to page 1, where the running-status search field has to be
        // found.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.searchTrainEditText));

        // This is the other direction: a page change made on the pager alone must move the tab
        // selection back to tab 0 and clear tab 1.
        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getChildAt(0).isSelected());
        assertTrue(!tabs.getChildAt(1).isSelected());
    }

    @Test
    public void settingsFileThatAnotherAppLeftInSharedStorageIsNotRead() throws Exception {
        File shared = new File(Environment.getExternalStorageDirectory(), "RailInfoh");
        shared.mkdirs();
        // Both address columns of this line point at a local address. The lookup must still show
        // the booked train name, so the app must not take its addresses from a file that another
        // app can write in shared storage.
        Files.write(new File(shared, "trainMaster.csv").toPath(), "1,RailInfoh,trainMaster,1,http://127.0.0.1:9/,http://127.0.0.1:9/\n".getBytes());
        Screen screen = new Screen();
        screen.lookUpPnr("2401234567");
        assertEquals("Howrah Rajdhani Express", ((TextView) screen.activity.findViewById(R.id.tv_trainname)).getText().toString());
        screen.close();
    }

    @Test
    public void bothSearchesRunWhenTheAdsFailedToLoad() throws Exception {
        // started offline, so neither page's interstitial loads
        Screen screen = new Screen(false);
        // Offline, the stub InterstitialAd calls onAdFailedToLoad(2) and isLoaded stays false, so
        // this lookup and the running fetch below must not wait for an ad to be shown or closed.
        screen.lookUpPnr("2401234567");
        assertEquals("Howrah Rajdhani Express", ((TextView) screen.activity.findViewById(R.id.tv_trainname)).getText().toString());
        screen.fetchRunning("Howrah Rajdhani Express - 12301", 0);
        // The live-details card being visible is the sign that the running search finished even
        // though no ad loaded.
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.card_view_livedetails).getVisibility());
        screen.close();
    }
}

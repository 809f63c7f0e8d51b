package com.brivetec.pnrstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivetec.pnrstatus.activity.NavagationDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void dashboardShowsTwoTabsOverThePager() {
        NavagationDashboardActivity activity = Robolectric.buildActivity(NavagationDashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = activity.findViewById(R.id.tabHost);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals("पीएनआर की स्थिति", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("रनिंग स्टेटस", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertNotNull(activity.findViewById(R.id.pnr_editext));
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(activity.findViewById(R.id.searchTrainEditText));

        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getChildAt(0).isSelected());
        assertTrue(!tabs.getChildAt(1).isSelected());
    }
}

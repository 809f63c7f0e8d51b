/*
 * Activity whose content area holds the tab host fragment, added once when the activity is first
 * created.
 */
package com.brivetec.pnrstatus.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brivetec.pnrstatus.fragment.TabHostOrderFragment;

/**
 * The launcher: shows the two tabs, PNR status and running status.
 */
public class NavagationDashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier tab host itself, and replacing
        // it here would discard the restored one and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TabHostOrderFragment()).commit();
        }
    }
}

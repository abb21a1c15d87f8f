/*
 * Hosts the collections screen: it sets the layout, turns the toolbar into the action bar with an
 * up arrow, and places a CollectionsFragment in fragment_container on first creation only.
 */
package com.telrozo.core.ui.collections;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

public class CollectionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collections);
        setupActionBarToolbar();

        // On recreation the fragment manager restores the fragment that is already there, so
        // adding one again here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new CollectionsFragment();
            ft.replace(R.id.fragment_container, fragment, "content_fragment");
            ft.commit();
        }
    }

    @Override
    protected void setupActionBarToolbar() {
        super.setupActionBarToolbar();

        // Relies on the super call having already installed the toolbar as the support action bar;
        // otherwise getSupportActionBar would return nothing to configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}

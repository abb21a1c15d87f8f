/*
 * Shows the favorites search screen by placing FavoritesSearchFragment in the activity's
 * container, with a fade on entry and on leaving by back.
 */
package com.telrozo.core.ui.favorites;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

public class FavoritesSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // On recreation the fragment manager restores the fragment already in the container, so a
        // new one is added only on first creation.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment fragment = new FavoritesSearchFragment();
            transaction.replace(R.id.fragment_container, fragment, "content_fragment");
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment reacts to request code 201 whatever result arrives. The result is set
        // first, because super.onBackPressed finishes and hands it on.
        setResult(201);
        super.onBackPressed();
        // Called after super.onBackPressed, which has already finished the activity; the
        // transition set next applies to that exit.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

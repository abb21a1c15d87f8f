/*
 * Hosts OneStreamPlayersFragment in its fragment container, adding it only on first creation so a
 * recreated activity keeps the fragment the fragment manager restored instead of stacking a second
 * one.
 */
package com.telrozo.core.ui.onestream;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

public class OneStreamPlayersActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_stream_players);

        if (savedInstanceState == null)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragment_container, OneStreamPlayersFragment.newInstance(), "content_fragment");
            ft.commit();
        }
    }
}

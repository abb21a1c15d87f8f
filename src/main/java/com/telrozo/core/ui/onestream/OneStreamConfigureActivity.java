/*
 * Screen that hosts OneStreamConfigureFragment, handing it the launch intent's extras, and starts
 * NewsOneStreamPostService with a clear flag when the user backs out.
 */
package com.telrozo.core.ui.onestream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.service.NewsOneStreamPostService;
import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

/**
 * Main configuration screen
 */
public class OneStreamConfigureActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_one_stream_configure);

        // A restored activity already gets the fragment back from the fragment manager; adding it
        // again would stack a second copy.
        if (savedInstanceState == null)
        {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragment_container, OneStreamConfigureFragment.newInstance(getIntent().getExtras()), "content_fragment");
            ft.commit();
        }
    }

    /**
     * When exiting, start the post service with the clear flag set.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(), NewsOneStreamPostService.class);
        intent.putExtra("clear", true);
        startService(intent);
    }

    /**
     * The team id goes under "MyTeam", the key the configure fragment reads to import that team's
     * sources.
     */
    public static void startActivity(Activity a, String teamId)
    {
        Intent intent = new Intent(a, OneStreamConfigureActivity.class);
        intent.putExtra("MyTeam", teamId);
        a.startActivity(intent);
    }
}

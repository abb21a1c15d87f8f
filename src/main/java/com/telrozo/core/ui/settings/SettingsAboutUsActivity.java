/*
 * Opens one of three web pages. The start helpers put a page key in the intent. onCreate maps that
 * key to a title resource and a URL resource, sets the toolbar, and on first creation adds a
 * BrowserFragment for the URL. Any key other than policy or terms gives the about page.
 */
package com.telrozo.core.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.BrowserFragment;

import telrozo.cricket.live.R;

/**
 * Shows the about, privacy policy or terms web page, chosen by the "page" extra (about when
 * absent), in a BrowserFragment under a toolbar.
 */
public class SettingsAboutUsActivity extends BaseActivity {

    /**
     * start writes one of these values under EXTRA_PAGE, and onCreate compares against them.
     */
    private static final String EXTRA_PAGE = "page";
    private static final String PAGE_ABOUT = "about";
    private static final String PAGE_POLICY = "policy";
    private static final String PAGE_TERMS = "terms";

    public static void startPolicy(Activity activity) {
        start(activity, PAGE_POLICY);
    }

    public static void startTerms(Activity activity) {
        start(activity, PAGE_TERMS);
    }

    /**
     * Started from an Activity context, so the intent needs no FLAG_ACTIVITY_NEW_TASK.
     */
    private static void start(Activity activity, String page) {
        Intent intent = new Intent(activity, SettingsAboutUsActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_about_us);

        String page = getIntent().getStringExtra(EXTRA_PAGE);
        int titleId;
        int urlId;
        // equals is called on the constant, so a null page does not throw. Example: "terms" gives
        // the terms title and URL, and null or "x" gives about.
        if (PAGE_POLICY.equals(page)) {
            titleId = R.string.privacy_policy;
            urlId = R.string.settings_policy_url;
        } else if (PAGE_TERMS.equals(page)) {
            titleId = R.string.terms;
            urlId = R.string.settings_terms_url;
        } else {
            titleId = R.string.settings_about;
            urlId = R.string.settings_about_url;
        }

        // The title is set on every creation, including recreation, unlike the fragment below.
        setupActionBarToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(titleId);

        // After recreation the fragment manager restores the BrowserFragment with its arguments,
        // so it is added only once.
        if (savedInstanceState == null) {
            Fragment fragment = new BrowserFragment();
            Bundle args = new Bundle();
            // The URL is read from a string resource when the fragment is created.
            args.putString(BrowserFragment.ARG_URL, getString(urlId));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}

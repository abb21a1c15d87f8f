package com.telrozo.core.ui.stats;

import android.os.Bundle;
import android.text.TextUtils;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

/**
 * Full stats browser opened from a stats central browse button: hosts StatsFullPagerFragment for
 * the TopBrowse passed under "stats_data". The layout's tab strip (R.id.tabs) shows the
 * fragment's pages.
 */
public class StatsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stats);
        setupActionBarToolbar();

        VisualStatStyles.TopBrowse statsData = (VisualStatStyles.TopBrowse) getIntent().getSerializableExtra("stats_data");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (TextUtils.isEmpty(statsData.getBrowseButtonText())) {
            getSupportActionBar().setTitle(R.string.stats);
        } else {
            getSupportActionBar().setTitle(statsData.getBrowseButtonText());
        }

        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Stats/Stats Browser");
            SMApplicationCore.getInstance().trackFBScreen(this, "Stats/Stats Browser");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, StatsFullPagerFragment.newInstance(statsData), "content_fragment")
                    .commit();
        }
    }
}

/*
 * Opens a single news list chosen by the "news_type" extra. Type 1 shows the user's team articles,
 * type 2 the team's Twitter fragment, and any other type the news fragment for that type.
 * startNewsActivity builds the intent with the type, the title and the matching ad unit id.
 */
package com.telrozo.core.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.team.TeamArticlesFragment;
import com.telrozo.core.ui.team.TeamTwitterFragment;

import telrozo.cricket.live.R;

public class NewsListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_news);

        // The fragment is added only on first creation; after recreation the restored fragment
        // stays in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, createNewsFragment(getNewsType()));
            transaction.commit();
        }

        setupActionBarToolbar();
        setupActionBar();
    }

    private int getNewsType() {
        // A missing extra gives 0, which falls into the default NewsFragment branch.
        return getIntent().getIntExtra("news_type", 0);
    }

    protected void setupActionBar() {
        String title = getIntent().getStringExtra("title");
        // The activity title falls back to "News" when the extra is empty. The action bar below is
        // given the raw extra, which may be null or empty.
        setTitle(TextUtils.isEmpty(title) ? "News" : title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    private Fragment createNewsFragment(int newsType) {
        // Show either Team twitter/articles else show multi-tabbed news
        switch (newsType) {
            case 1:
                // Both team fragments get the team id from SMApplicationCore.getMyTeamId.
                return TeamArticlesFragment.newInstance(this, getMyTeamId());
            case 2:
                return TeamTwitterFragment.newInstance(this, getMyTeamId());
            default:
                return NewsFragment.newInstance(this, true, newsType);
        }
    }

    private String getMyTeamId() {
        return SMApplicationCore.getMyTeamId();
    }

    public static void startNewsActivity(Activity activity, int newsType, String title) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        intent.putExtra("news_type", newsType);
        intent.putExtra("title", title);
        // The ad unit id is derived from the same news type, so it follows the numbering used by
        // the news tabs.
        intent.putExtra("ad_unit_id", NewsAdUnitIdBuilder.create(activity, newsType));
        activity.startActivity(intent);
    }
}

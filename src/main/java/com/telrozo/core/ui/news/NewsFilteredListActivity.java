/*
 * Hosts a NewsFilteredListFragment that shows the news display items passed in the "items" intent
 * extra. The toolbar has an up button and is titled from the "title" extra.
 */
package com.telrozo.core.ui.news;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.video.NewsFilteredListFragment;

import java.util.List;

import telrozo.cricket.live.R;

public class NewsFilteredListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking runs only on first creation, not when the activity is recreated with saved
        // state.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("News list");
        }

        setContentView(R.layout.activity_news_filtered_list);
        ButterKnife.bind(this);

        setupActionBar();

        // On recreation the framework restores the fragment already in the container, so adding it
        // again is skipped. The fragment is tagged "content_fragment" and uses the platform
        // fragment manager rather than the support one.
        if (savedInstanceState == null) {
            Fragment newsFragment = NewsFilteredListFragment.newInstance(createItemsList());

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, newsFragment, "content_fragment");
            transaction.commit();
        }
    }

    private List<NewsDisplayItem> createItemsList() {
        // The cast is unchecked, so the extra must hold a serialized List of NewsDisplayItem.
        return (List<NewsDisplayItem>) getIntent().getSerializableExtra("items");
    }

    private void setupActionBar() {
        setupActionBarToolbar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);
    }
}

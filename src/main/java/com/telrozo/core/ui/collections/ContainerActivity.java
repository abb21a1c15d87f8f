/*
 * Generic host that picks its fragment from the group_type intent extra. media opens
 * MediaListFragment, collection_list opens CollectionListFragment, and any other value opens
 * CollectionGridFragment. The fragment goes into fragment_container only when there is no saved
 * state.
 */
package com.telrozo.core.ui.collections;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telrozo.core.ui.BaseActivity;

import telrozo.cricket.live.R;

public class ContainerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_media_list);

        // A restored activity keeps the fragment the manager already restored instead of creating
        // a second one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = createFragment();
            ft.replace(R.id.fragment_container, fragment, "content_fragment");
            ft.commit();
        }
    }

    private Fragment createFragment() {
        String groupType = getIntent().getStringExtra("group_type");
        // The string switch compares values with equals, so the extra must match media or
        // collection_list exactly to select those fragments.
        switch (groupType) {
            case "media":
                return MediaListFragment.newInstance();
            case "collection_list":
                return CollectionListFragment.newInstance();
            default:
                return CollectionGridFragment.newInstance();
        }
    }
}

package com.telrozo.core.ui.match;

import android.os.Bundle;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Builds and updates the layout of a match screen (phone or tablet) for the match type T. The
 * screen forwards its lifecycle and setup steps here.
 */
public interface MatchPresenter<T> {
    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void setupActionBarToolbar();

    void setMatchHeaderType(String type);

    void setupViewPager(PagerAdapter adapter);

    void setTitle(String title);

    void setupTitle();

    void setupMatchData();

    void setupHeader();

    void setupLiveMacthHeader();

    void setupLiveMatchData();

    void setupMatchPreviewEmptyView();

    void setupMatchLiveEmptyView();

    void updateMatch(T match);
}

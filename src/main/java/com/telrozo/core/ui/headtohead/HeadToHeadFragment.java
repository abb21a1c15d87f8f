/*
 * An abstract base fragment that shows a head-to-head comparison list in a RecyclerView under a
 * header that slides up as the list scrolls. When the activity is created, it restores the two
 * item ids and two colours from saved state and reads the header's travel distance. It then runs
 * setupHeader, sets up the list, starts the loader and calls startSyncService, with subclasses
 * supplying the header, the sync, the loader id and its callbacks. Loaded rows reach the list
 * through setupAdapter, which passes the current colours to HeadToHeadRecyclerAdapter. Resume,
 * pause and destroy are forwarded to the shared ad display under adsKey.
 */
package com.telrozo.core.ui.headtohead;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.util.UIUtils;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public abstract class HeadToHeadFragment extends BaseFragmentV4 implements ObservableScrollViewCallbacks {

    /**
     * The two ids decide in setupLoader whether anything is loaded. All four values are written in
     * onSaveInstanceState and read back in onActivityCreated, so they survive recreation.
     */
    protected String itemId1, itemId2, leftColor, rightColor;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.header)
    View headerView;

    @BindView(R.id.header_top)
    View headerTop;

    @BindView(R.id.header_divider)
    View headerDivider;

    @BindView(R.id.img_header_home)
    ImageView imgHome;

    @BindView(R.id.img_header_away)
    ImageView imgAway;

    @BindView(R.id.txt_home_top)
    TextView txtHomeTop;

    @BindView(R.id.txt_home_bottom)
    TextView txtHomeBottom;

    @BindView(R.id.txt_away_top)
    TextView txtAwayTop;

    @BindView(R.id.txt_away_bottom)
    TextView txtAwayBottom;

    @BindView(R.id.txt_head_to_head_empty_line1)
    TextView txtEmptyLine1;

    @BindView(R.id.txt_head_to_head_empty_line2)
    TextView txtEmptyLine2;

    @BindView(android.R.id.empty)
    View emptyView;

    @BindView(R.id.loading)
    View progressView;

    /**
     * headerHeightDelta is the most pixels the header may move up. headerTranslationY is the
     * scroll offset where hiding starts, and it stays 0 until a first-scroll event moves it.
     */
    int headerHeightDelta;
    int headerTranslationY;

    private String adsKey;

    private Unbinder unbinder;

    public HeadToHeadFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_head_to_head, container, false);
        // The unbinder is kept so onDestroyView can drop the view references once the view is
        // gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @CallSuper
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores state only on recreation; on a fresh start the fields keep whatever was set
        // before this call.
        if (savedInstanceState != null) {
            itemId1 = savedInstanceState.getString("itemId1");
            itemId2 = savedInstanceState.getString("itemId2");
            leftColor = savedInstanceState.getString("leftColor");
            rightColor = savedInstanceState.getString("rightColor");
        }

        // The delta must be read before any scroll callback uses it, and the ids must be restored
        // before setupLoader checks them.
        headerHeightDelta = getResources().getDimensionPixelSize(R.dimen.head_to_head_header_height_delta);
        setupHeader();
        setupListView();
        setupLoader();
        startSyncService();
    }

    public String getLeftColor() {
        return leftColor;
    }

    /**
     * In night mode the argument is ignored: the left side gets the app-specific colour, or a
     * fixed colour when flip_home_away_teams is false. setRightColor applies the opposite test, so
     * exactly one side gets the fixed colour. This needs an attached activity.
     */
    public void setLeftColor(String leftColor) {
        if (UIUtils.isNightModeOn(getActivity())) {
            String tempColor = UIUtils.getAppSpecificColor(this.getActivity());
            if (!getActivity().getResources().getBoolean(R.bool.flip_home_away_teams))
                tempColor = "#5E97FF";

            this.leftColor = tempColor;
        } else
            this.leftColor = leftColor;
    }

    public String getRightColor() {
        return rightColor;
    }

    /**
     * Mirror of setLeftColor: the fixed colour goes to the right side only when
     * flip_home_away_teams is true.
     */
    public void setRightColor(String rightColor) {
        if (UIUtils.isNightModeOn(getActivity())) {
            String tempColor = UIUtils.getAppSpecificColor(this.getActivity());
            if (getActivity().getResources().getBoolean(R.bool.flip_home_away_teams))
                tempColor = "#5E97FF";

            this.rightColor = tempColor;
        } else
            this.rightColor = rightColor;
    }

    protected abstract void setupHeader();

    protected abstract void startSyncService();

    /**
     * These keys must match the ones read in onActivityCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("itemId1", itemId1);
        outState.putString("itemId2", itemId2);
        outState.putString("leftColor", leftColor);
        outState.putString("rightColor", rightColor);
    }

    @Override
    public void onResume() {
        super.onResume();
        FeedItemDisplayFragment.getInstance().resumeAdView(adsKey);
    }

    @Override
    public void onPause() {
        FeedItemDisplayFragment.getInstance().pauseAdView(adsKey);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder makes a repeat call do nothing, since the binding throws if unbind
        // runs twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        FeedItemDisplayFragment.getInstance().destroyAdView(adsKey);
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // On the first scroll of a gesture, if the header is not fully hidden and the list is
        // already scrolled past the delta, the current offset becomes the baseline. This lets the
        // header reappear from here instead of staying hidden.
        if (firstScroll) {
            float currentHeaderTranslationY = ViewHelper.getTranslationY(headerView);
            if (-headerHeightDelta < currentHeaderTranslationY && headerHeightDelta < scrollY) {
                headerTranslationY = scrollY;
            }
        }
        // This local shadows the field. The offset is the negated distance past the baseline,
        // clamped to between -delta and 0. With delta 100 and baseline 0, scrollY 60 gives -60 and
        // scrollY 250 gives -100.
        float headerTranslationY = ScrollUtils.getFloat(-(scrollY - this.headerTranslationY), -headerHeightDelta, 0);
        // Cancels any running header animation so it cannot overwrite the translation set next.
        ViewPropertyAnimator.animate(headerView).cancel();
        ViewHelper.setTranslationY(headerView, headerTranslationY);
    }

    @Override
    public void onDownMotionEvent() {
    }

    private void setupListView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Subclasses call this once data is ready. It hides the progress view and shows the divider
     * that setupLoader may have hidden.
     */
    protected void setupAdapter(ArrayList<VisualStatStyles.BaseFeedItem> scorecardItems) {
        setupProgressView(false);

        HeadToHeadRecyclerAdapter recyclerAdapter = new HeadToHeadRecyclerAdapter(scorecardItems, getLeftColor(), getRightColor());
        recyclerView.setAdapter(recyclerAdapter);

        headerDivider.setVisibility(View.VISIBLE);
    }

    protected void setupProgressView(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void setupLoader() {
        // Without both ids, no loader runs and the divider is hidden, while the empty view keeps
        // its current visibility.
        if (TextUtils.isEmpty(itemId1) || TextUtils.isEmpty(itemId2)) {
            headerDivider.setVisibility(View.GONE);
        } else {
            Loader<Object> loader = (Loader<Object>) getLoaderManager().getLoader(getLoaderId());
            if (loader == null) {
                // An existing loader is restarted rather than reused, so it loads again for the
                // current ids. The empty view is then hidden while data loads.
                getLoaderManager().initLoader(getLoaderId(), null, createLoaderCallback());
            } else {
                getLoaderManager().restartLoader(getLoaderId(), null, createLoaderCallback());
            }
            emptyView.setVisibility(View.GONE);
        }
    }

    protected abstract LoaderManager.LoaderCallbacks<?> createLoaderCallback();

    protected abstract int getLoaderId();
}

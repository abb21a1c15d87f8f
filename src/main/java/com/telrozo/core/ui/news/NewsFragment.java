/*
 * Shows a vertical list of news, tweets or video entries for one kind of tab, chosen by the
 * "news_type" argument, fed by a view model scoped to the activity and refreshed by sync services.
 * onActivityCreated reads the arguments and wires the RecyclerView. It then either shows an empty
 * placeholder or picks a view model, and calls loadData once the tab should load. loadData
 * observes items, sections and a combined loaded flag, and doSetupViews turns them into display
 * items for a single reused adapter. Taps go by item type to article, filtered list, video or
 * web-link screens through static helpers that other screens can also call. EventBus events,
 * received between registration and onPause, stop the refresh spinner or trigger a reload.
 */
package com.telrozo.core.ui.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.SharedElementCallback;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.NewsSection;
import com.telrozo.core.event.NewsOneStreamSyncServiceFinished;
import com.telrozo.core.event.NewsPlayerSyncServiceFinished;
import com.telrozo.core.event.NewsSyncServiceFinished;
import com.telrozo.core.event.NewsTagSelectedEvent;
import com.telrozo.core.event.NewsTeamSyncServiceFinished;
import com.telrozo.core.event.NewsVideoSyncServiceFinished;
import com.telrozo.core.event.TeamSelectedEvent;
import com.telrozo.core.event.VideoSyncServiceFinished;
import com.telrozo.core.event.VideoSyncServiceVFinished;
import com.telrozo.core.service.NewsPlayerSyncService;
import com.telrozo.core.service.NewsTeamSyncService;
import com.telrozo.core.service.NewsTweetsSyncService;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.TeamSelectBottomSheetDialog;
import com.telrozo.core.ui.onboard.WebLinkBottomSheet;
import com.telrozo.core.ui.onestream.OneStreamAnimation;
import com.telrozo.core.ui.onestream.OneStreamConfigureActivity;
import com.telrozo.core.ui.video.BrightcoveVideoActivity;
import com.telrozo.core.ui.video.VideoViewModel;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

/**
 * Acts as both the swipe layout's refresh listener and the RecyclerItemClickListener callback, so
 * pull-to-refresh and row taps both land in this class.
 */
public class NewsFragment extends BaseLifecycleFragment implements SwipeRefreshLayout.OnRefreshListener, RecyclerItemClickListener.OnItemClickListener {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.loading)
    View waitingView;
    @BindView(R.id.empty_message)
    View emptyNoDataMessage;
    @BindView(R.id.empty_team)
    View emptyTeamView;
    @BindView(R.id.empty_one_stream)
    View emptyOneStreamView;
    @BindView(R.id.btnSelectTeam)
    View btnSelectTeam;
    @BindView(R.id.swipe_container)
    protected SwipeRefreshLayout swipeLayout;
    @BindView(R.id.animation_layout)
    AbsoluteLayout animLayout;
    @BindView(R.id.img_text)
    ImageView imgFakeText;
    @BindView(R.id.img_social)
    ImageView imgSocial;

    /**
     * Selects the tab kind: the view model, the tracked screen name, the sync service and the
     * empty-state rules all switch on it. It stays 0 until onActivityCreated reads it from the
     * arguments.
     */
    private int newsType = 0;
    /**
     * Static, so one value is shared by every instance and by the static startNewsActivity, which
     * forwards it as the "from_notification" extra; row taps reset it to false before opening an
     * article.
     */
    private static boolean isFromNotification;

    protected BaseNewsViewModel vModel;
    private DisplayItemRecyclerViewAdapter adapter;
    private String adUnitId;
    private AnimatedVectorDrawableCompat socialVector;
    private AnimatedVectorDrawableCompat textVector;


    private boolean fragmentResume, fragmentVisible, fragmentOnCreated;
    private boolean  adsLoaded = false;
    private boolean isTablet = false;
    private boolean fromNewsOrTwitter;
    /**
     * Only ever set to true, by setUserVisibleHint; onActivityCreated reads it to decide whether
     * to load at once.
     */
    private boolean isVisibleToUser;

    /**
     * Tracks EventBus registration so onResume does not register a second time after
     * onActivityCreated has already done it; EventBus throws when the same subscriber registers
     * twice.
     */
    private boolean busRegistered;

    /**
     * Any value set here is replaced in onActivityCreated by the "ad_unit_id" argument.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only "news_type", "ignore_sections" and the ad unit from a string resource are packed here,
     * so getTeamArgument returns null and fromNewsOrTwitter stays false unless the caller adds
     * "team_id" or "news_or_twitter" to the arguments itself.
     */
    public static NewsFragment newInstance(Context context, boolean ignoreSections, int newsType) {
        NewsFragment nf = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("news_type", newsType);
        args.putBoolean("ignore_sections", ignoreSections);
        args.putString("ad_unit_id", context.getResources().getString(R.string.ads_news_list_latest));
        nf.setArguments(args);
        return nf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_news_list2, container, false);

        // Binding must come before any access to the annotated view fields below.
        ButterKnife.bind(this, root);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Opens the team picker; the TeamSelectedEvent it leads to is handled in
        // onTeamSelectedEvent, which builds the model and reloads.
        btnSelectTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogFragment fragment =  new TeamSelectBottomSheetDialog();
                fragment.show(getFragmentManager(), fragment.getTag());
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here rather than in onResume, so events can already arrive while the first
        // load runs; onPause later unregisters.
        EventBus.getDefault().register(this);
        busRegistered = true;

        // Assumes arguments were set, as newInstance does; without them getArguments returns null
        // and these reads throw.
        newsType = getArguments().getInt("news_type");
        adUnitId = getArguments().getString("ad_unit_id");
        fromNewsOrTwitter =  getArguments().getBoolean("news_or_twitter", false);

        isTablet = getResources().getBoolean(R.bool.tablet);
        // Forcing the hint for the video tab records the screen and sets isVisibleToUser, so the
        // check further down loads it straight away.
        if (newsType == 4) {
            setUserVisibleHint(true);
        }
        setupRecyclerView(recyclerView);

        // A true result means a placeholder is shown, so vModel stays null and loadData returns
        // early; onNewsOneStreamLoadedEvent or onTeamSelectedEvent create the model later.
        if (!setupEmptyView()) {
            vModel = getNewsViewModel(newsType);
        }
        // The spinner stays until doSetupViews or an empty result in loadData hides it.
        updateProgressView(true);

        // Loads now if the tab is already visible, was started with "news_or_twitter", or shows a
        // flat list; any other tab waits for setUserVisibleHint to call loadData once resumed.
        if (isVisibleToUser || fromNewsOrTwitter || isIgnoreSections() ){
            loadData();
        }
    }

    private String getTeamArgument() {
        return getArguments().getString("team_id");
    }

    /**
     * A missing key counts as false, which means the sectioned layout.
     */
    private boolean isIgnoreSections() {
        return getArguments().containsKey("ignore_sections") ? getArguments().getBoolean("ignore_sections") : false;
    }

    /**
     * An explicit "team_id" argument wins over the saved team, e.g. argument "12" gives "12" while
     * null or "" falls back to SMApplicationCore.getMyTeamId().
     */
    private String getTeamId() {
        String tId = getTeamArgument();
        return TextUtils.isEmpty(tId) ? SMApplicationCore.getMyTeamId() : tId;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) return;
        this.isVisibleToUser = true;

        String screenName = "News/Headlines";
        switch (newsType) {
            case 1:
                screenName = "News/Team News";
                break;
            case 2:
                screenName = "News/Team Tweets";
                break;
            case 4:
                screenName = "News/Team Videos";
                break;
            case 5:
                screenName = "News/Tweets";
                break;
        }
        SMApplicationCore.getInstance().trackScreen(screenName);
        SMApplicationCore.getInstance().trackFBScreen(getActivity(), screenName);


        // A tab that becomes visible after it is resumed has to load here, because
        // onActivityCreated has already run its visibility check.
        if (isVisibleToUser && isResumed()) {
            fragmentResume = true;
            fragmentVisible = false;
            fragmentOnCreated = true;
            loadData();
        } else if (isVisibleToUser) {
            fragmentResume = false;
            fragmentVisible = true;
            fragmentOnCreated = true;
        } else if (!isVisibleToUser && fragmentOnCreated) {
            fragmentVisible = false;
            fragmentResume = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The adapter is taken from the tapped RecyclerView rather than the field, so it matches
        // the list that was touched.
        DisplayItemRecyclerViewAdapter adapter = (DisplayItemRecyclerViewAdapter) recyclerView.getAdapter();


        final NewsDisplayItem item = adapter.getItem(position);
        // Positions with no item, for example a tap resolved outside the data, are ignored.
        if (item == null) {
            return;
        }
        String type = item.getType();
        // getType must not return null, since a switch on a null String throws
        // NullPointerException; types not listed are ignored.
        switch (type) {
            case "news":
                // Resets the shared notification flag so an article opened from the list is not
                // passed on as coming from a notification.
                isFromNotication(false);
                startNewsActivity(getActivity(), item.getNewsItem(), view);
                break;
            case "all":
                // A section header ("all") opens a list of every item in that section.
                startNewsFilteredListActivity(adapter.getItem(position));
                break;
            case "video":
                // The adapter's whole news list is passed so the video screen has more than the
                // tapped entry.
                BrightcoveVideoActivity.startVideoActivity(getActivity(), item.getId(), adapter.getNewsItemList());
                break;
        }
    }

    /**
     * Resolves the header's id list into display items through vModel, so it needs a non-null
     * model. The cast needs the returned list to implement Serializable.
     */
    public void startNewsFilteredListActivity(NewsDisplayItem displayItem) {
        Intent newsList = new Intent(getActivity(), NewsFilteredListActivity.class);
        List<NewsDisplayItem> items = vModel.getAllDisplayItems(displayItem.getItemIdList());

        newsList.putExtra("items", (Serializable) items);
        newsList.putExtra("title", displayItem.getTitle());
        getActivity().startActivity(newsList);
    }

    public static void isFromNotication(boolean isFromNotification) {
        NewsFragment.isFromNotification = isFromNotification;
    }

    /**
     * Dispatches on the item's view type, ignoring case; null items and unknown types do nothing.
     */
    public static void startNewsActivity(Activity context, NewsItem item, View clickedView) {
        if (item == null) return;
        String viewType = item.getViewType();
        if ("news".equalsIgnoreCase(viewType)) {
            Intent detail = new Intent(context, NewsArticleActivity.class);
            detail.putExtra("news_item", (Parcelable) item);
            detail.putExtra("news_type", item.getDisplayType());
            detail.putExtra("from_notification", isFromNotification);
            // Both views are looked up by tag inside the tapped row, and either may be absent.
            View imageView = null, animView = null;
            if (clickedView != null) {
                imageView = clickedView.findViewWithTag("news_image");
            }
            if (clickedView != null) {
                animView = clickedView.findViewWithTag("news_animation_container");
            }
            // Shared element transitions are skipped on Samsung devices
            if (animView != null && !Utils.isSamsungDevice()) {
                // The background container is always the first pair; the image pair is added only
                // when the row has a tagged image.
                List<androidx.core.util.Pair<View, String>> pairs = new ArrayList<>();
                pairs.add(androidx.core.util.Pair.create(animView, context.getString(R.string.transition_article_background)));
                if (imageView != null) {
                    pairs.add(androidx.core.util.Pair.create(imageView, context.getString(R.string.transition_article_image)));
                }
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(context, pairs.toArray(new androidx.core.util.Pair[pairs.size()]));
                ActivityCompat.startActivity(context, detail, optionsCompat.toBundle());
                // Installs the exit callback after the transition starts, so it applies to this
                // article launch.
                setupSharedAnimation(context, clickedView);
            } else {
                context.startActivity(detail);
            }
        } else if ("video".equalsIgnoreCase(viewType)) {
            SMApplicationCore.getInstance().trackScreen("News Video Play");
            SMApplicationCore.getInstance().trackFBScreen(context,"News Video Play");
            // Hands the link to whichever installed app handles an ACTION_VIEW of that URI.
            Intent playVast = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
            context.startActivity(playVast);
        } else if ("brightcove-video".equalsIgnoreCase(viewType)) {
            BrightcoveVideoActivity.startVideoActivity(context, item, isFromNotification);
        } else if ("web".equalsIgnoreCase(viewType)) {
            startWebLink(context, item);
        }
    }

    /**
     * position is put as "pager_position" for the video screen. The cast needs the list to be an
     * ArrayList.
     */
    public static void startBrighcoveVideoActivity(Context context, int position, List<NewsItem> items) {
        Intent intent = new Intent(context, BrightcoveVideoActivity.class);
        intent.putParcelableArrayListExtra("items", (ArrayList<? extends Parcelable>) items);
        intent.putExtra("pager_position", position);
        context.startActivity(intent);
    }

    /**
     * Open web link in a bottom sheet
     */
    private static void startWebLink(Activity context, NewsItem item) {
        if (TextUtils.isEmpty(item.getLink())) {
            return;
        }
        // context must be an AppCompatActivity, or the cast throws ClassCastException; no tag is
        // given to the sheet.
        WebLinkBottomSheet.newInstance(item.getLink()).show(((AppCompatActivity) context).getSupportFragmentManager(), null);
    }


    /**
     * Uses the same device check as startNewsActivity. When the shared transition starts,
     * headline, date and featured views of the row are reset to transparent and faded back in.
     */
    private static void setupSharedAnimation(final Activity context, View clickedView) {
        if (Utils.isSamsungDevice()) {
            return;
        }
        final View txtHeadline = clickedView.findViewById(R.id.headline_text);
        final View txtDate = clickedView.findViewById(R.id.date_text);
        final View txtFeatured = clickedView.findViewById(R.id.txt_featured);
        final View imgFeatured = clickedView.findViewById(R.id.img_featured);

        // Set on the activity, so it replaces any exit callback that an earlier tap installed.
        ActivityCompat.setExitSharedElementCallback(context, new SharedElementCallback() {
            @Override
            public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots);

                startAlphaAnimation(txtHeadline);
                startAlphaAnimation(txtDate);
                startAlphaAnimation(txtFeatured);
                startAlphaAnimation(imgFeatured);
            }
        });
    }

    /**
     * Null-safe because a row may lack any of the four views. Alpha runs from 0 to 1 over 200 ms
     * with an accelerating curve.
     */
    private static void startAlphaAnimation(View v) {
        if (v == null) {
            return;
        }
        v.setAlpha(0);
        v.animate()
                .alpha(1.0f)
                .setDuration(200)
                .setInterpolator(new AccelerateInterpolator())
                .start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers again after onPause has unregistered; on the first resume the flag set in
        // onActivityCreated skips this.
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Events posted while paused are not received, including sync-finished events.
        EventBus.getDefault().unregister(this);
        busRegistered = false;
        adsLoaded = false;
        // Removing the callbacks stops the restart loop from setupAnimationVectorViews after the
        // current run.
        if (socialVector != null) {
            socialVector.clearAnimationCallbacks();
        }
        if (textVector != null) {
            textVector.clearAnimationCallbacks();
        }
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    @Override

    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Re-checks the placeholder on every call, so a tab still lacking a team or one-stream sources
     * keeps showing it instead of loading.
     */
    protected void loadData() {
        if (setupEmptyView()) {
            return;
        }
        if (vModel == null) {
            return;
        }

        // Resets the loaded state so views are rebuilt only after this round reports.
        vModel.clearLoaded();

        vModel.loadItems().observe(this, items -> {
            // In flat mode, items are shown directly without waiting for sections.
            if (isIgnoreSections()) {
                doSetupViews(items, true);
            } else if (Utils.isEmpty(items)) {
                updateProgressView(false);
                emptyNoDataMessage.setVisibility(View.VISIBLE);
            } else {
                vModel.setItemsLoaded(!Utils.isEmpty(items));
            }
        });
        // Flat mode needs neither sections nor the combined flag.
        if (isIgnoreSections()) {
            return;
        }

        vModel.loadSections().observe(this, sections -> {
            vModel.setSectionsLoaded(!Utils.isEmpty(sections));
        });

        // Views are built once both items and sections have been loaded
        vModel.isLoaded().observe(this, loaded -> {
            if (loaded) {
                doSetupViews(null, false);
            }
        });
    }

    /**
     * In sectioned mode items is null, because setupViews reads sections and items from vModel.
     * Afterwards the spinner and all three empty views are hidden.
     */
    private void doSetupViews(List<NewsItem> items, boolean ignoreSections) {
        if ( ignoreSections) {
            setupViewsIgnoreSection(items);
        } else {
            setupViews();
        }
        updateProgressView(false);

        emptyNoDataMessage.setVisibility(View.GONE);
        emptyTeamView.setVisibility(View.GONE);
        emptyOneStreamView.setVisibility(View.GONE);

        // Clearing here means a later partial load cannot rebuild the list with stale flags.
        vModel.clearLoaded();
    }

    /**
     * View models are scoped to the activity, so fragments of the same type in one activity share
     * an instance. Any other type returns null, which makes loadData a no-op.
     */
    protected BaseNewsViewModel getNewsViewModel(int type) {
        switch (type) {
            case 0:
                return ViewModelProviders.of(getActivity()).get(NewsViewModel.class);
            case 1:

                NewsTeamViewModel teamVModel = ViewModelProviders.of(getActivity()).get(NewsTeamViewModel.class);
                // The tab type is derived from the resolved team id, i.e. the argument or the
                // saved team.
                teamVModel.setTabType(NewsTeamSyncService.getTabType(getTeamId()));
                return teamVModel;
            case 2:
                NewsPlayersViewModel playersVModel = ViewModelProviders.of(getActivity()).get(NewsPlayersViewModel.class);
                playersVModel.setTabType(NewsPlayerSyncService.getTabType(getTeamId()));
                return playersVModel;
            case 4:
                return ViewModelProviders.of(getActivity()).get(VideoViewModel.class);
            case 5:
                return ViewModelProviders.of(getActivity()).get(NewsTweetsViewModel.class);
            case 6:
                // The one-stream tab uses the base model class with tab type 6.
                BaseNewsViewModel oneStreamVModel = ViewModelProviders.of(getActivity()).get(BaseNewsViewModel.class);
                oneStreamVModel.setTabType(6);
                return oneStreamVModel;
        }
        return null;
    }

    protected void updateProgressView(boolean show) {
        waitingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setupViewsIgnoreSection(List<NewsItem> items) {

        // Flat list: the items are wrapped one for one, with no section headers.
        List<NewsDisplayItem> displayItems = NewsDisplayItem.asDisplayItemsList(items);
        setupRecyclerViewAdapter(recyclerView, displayItems);
    }

    /**
     * Builds a header plus its valid items for each section, and drops a section entirely, header
     * included, when none survive. Example: items [news A in the hash, news B not in it, ad C
     * whose hasValidAd is false, other item D] give header, A, D.
     */
    private void setupViews() {
        List<NewsSection> sections = vModel.getSections();
        // Without sections nothing changes, though doSetupViews still hides the spinner.
        if (sections == null) return;

        List<NewsDisplayItem> displayItems = new ArrayList<>();

        for(NewsSection section : sections) {

            List<NewsDisplayItem> items = section.getDisplayItems();

            // Keep only items whose news data (or valid ad) is available
            List<NewsDisplayItem> validItems = new ArrayList<>();
            for(NewsDisplayItem item : items) {
                if (item.isNewsOrVideo()) {
                    if (vModel.getItemsHash().get(item.getId()) != null) {
                        validItems.add(item);
                    }
                } else {
                    if (item.isAdBannerOrAdNative()) {
                        // Ads are looked up in the same hash and cast to NewsItem to check
                        // hasValidAd.
                        NewsItem newsItem = (NewsItem) vModel.getItemsHash().get(item.getId());
                        if (newsItem != null && newsItem.hasValidAd()) {
                            validItems.add(item);
                        }
                    } else {
                        // Items that are neither news, video nor ads are kept without any lookup.
                        validItems.add(item);
                    }
                }
            }

            if(!Utils.isEmpty(validItems)) {
                displayItems.add(section.asDisplayItem());
                displayItems.addAll(validItems);
            }
        }

        setupRecyclerViewAdapter(recyclerView, displayItems);
    }

    private void setupRecyclerViewAdapter(RecyclerView recyclerView, List<NewsDisplayItem> displayItems) {
        // An empty list leaves whatever the adapter showed before.
        if(Utils.isEmpty(displayItems)) return;

        // The adapter is created once and later refreshed in place, so the list keeps the same
        // adapter across reloads.
        if(adapter == null) {
            adapter = new DisplayItemRecyclerViewAdapter(getActivity(), displayItems, newsType);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDisplayItems(displayItems, newsType);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        // Taps are detected by RecyclerItemClickListener, which calls onItemClick with the
        // position.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
    }

    /**
     * Returns true when a placeholder replaces the list. An explicit team argument never gets one.
     * Team and player tabs (1, 2) without a saved team show the team prompt, and tab 6 with no
     * configured sources shows the one-stream prompt with animations. It uses getView(), so it
     * must run after onCreateView.
     */
    protected boolean setupEmptyView() {
        String tid = getTeamArgument();
        if(!TextUtils.isEmpty(tid)) {
            return false;
        }

        String myTeamId = SMApplicationCore.getMyTeamId();
        if ( TextUtils.isEmpty(myTeamId) &&
                                (newsType == 1 || newsType == 2)) {
            emptyTeamView.setVisibility(View.VISIBLE);
            updateProgressView(false);
            return true;
        } else if (newsType == 6) {
            if (SettingsManager.getOneStreamSourceSet(getActivity()).size() == 0) {
                emptyOneStreamView.setVisibility(View.VISIBLE);
                setupAnimationVectorViews();
                updateProgressView(false);
                // The follow-team link appears only when a team is saved and passes its id; the
                // follow-players link passes null.
                if (!TextUtils.isEmpty(myTeamId)) {
                    TextView txtFollowTeam = getView().findViewById(R.id.txt_follow_team);
                    txtFollowTeam.setText(getString(R.string.one_stream_follow_team, SMApplicationCore.getMyTeamName()));
                    txtFollowTeam.setVisibility(View.VISIBLE);
                    txtFollowTeam.setOnClickListener(v -> onFollow(myTeamId));
                }
                OneStreamAnimation.setupAnimation(getActivity(), animLayout);
                getView().findViewById(R.id.txt_follow_players).setOnClickListener(v -> onFollow(null));
                return true;
            }
        }
        return false;
    }

    private void setupAnimationVectorViews() {
        // New drawables are made on each call, and the fields hold the latest pair so onPause can
        // clear their callbacks.
        socialVector = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.one_stream_social_anim);
        textVector = AnimatedVectorDrawableCompat.create(getActivity(), R.drawable.one_stream_text_anim);
        imgSocial.setImageDrawable(socialVector);
        imgFakeText.setImageDrawable(textVector);
        textVector.start();
        socialVector.start();

        // Restart each animation when it ends so they loop
        socialVector.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                socialVector.start();
            }
        });

        textVector.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                super.onAnimationEnd(drawable);
                textVector.start();
            }
        });
    }

    private void onFollow(String teamId) {
        OneStreamConfigureActivity.startActivity(getActivity(), teamId);
    }

    @Override
    public void onRefresh() {
        // The sync service starts after 1000 ms. The spinner stops only when a matching *Finished
        // event arrives while the fragment is registered.
        swipeLayout.setRefreshing(true);
        new Handler().postDelayed(() -> {
            // The user may have left the screen within the delay.
            if (getActivity() == null) return;
            // Tabs 0, 3, 6 and any other value fall back to the general news sync service.
            switch (newsType) {
                case 1:
                    startService(SMApplicationCore.getInstance().getAppModule().getNewsTeamSyncServiceClass());
                    break;
                case 2:
                    startService(NewsPlayerSyncService.class);
                    break;
                case 4:
                    startService(SMApplicationCore.getInstance().getAppModule().getVideoSyncServiceClass());
                    break;
                case 5:
                    startService(NewsTweetsSyncService.class);
                    break;
                default:
                    startService(SMApplicationCore.getInstance().getAppModule().getNewsSyncServiceClass());

            }
        } , 1000);
    }

    private void startService(Class clazz) {
        Intent i = new Intent(getActivity(), clazz);
        // "team_id" is sent only for the team tab (1), and only when a team id resolves.
        if (!TextUtils.isEmpty(getTeamId())) {
            if (newsType == 1) {
                i.putExtra("team_id", getTeamId());
            }
        }
        getActivity().startService(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsOneStreamLoadedEvent(NewsOneStreamSyncServiceFinished event) {
        // The one stream tab had no model while it showed the follow placeholder.
        if (vModel == null && newsType == 6) {
            vModel = getNewsViewModel(newsType);
        }
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsSyncServiceFinished(NewsSyncServiceFinished event) {
        // Each sync-finished handler only stops the spinner, skipping the call if the layout was
        // never bound.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsPlayerSyncServiceFinished(NewsPlayerSyncServiceFinished event) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsTeamSyncServiceFinished(NewsTeamSyncServiceFinished event) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsVideoSyncServiceFinished(NewsVideoSyncServiceFinished event) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoyncFinished(VideoSyncServiceVFinished event) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSelectedEvent(TeamSelectedEvent event) {
        if (newsType == 1 || newsType == 2) {
            if (vModel == null) {
                vModel = getNewsViewModel(newsType);
            }
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewsTagSelectedEvent(NewsTagSelectedEvent event) {
        if (newsType != 4) {
            return;
        }
        startNewsFilteredListActivity(event.getDisplayItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSyncServiceFinished(VideoSyncServiceFinished event) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }


}

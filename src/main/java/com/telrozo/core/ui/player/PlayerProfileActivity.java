/*
 * Shows one player's profile with a header that collapses as the app bar scrolls, and switches
 * between a normal profile view and a history view built from past matches. Intent extras choose
 * the player, an optional match id, history mode and live mode; doDataSetup reads them and starts
 * the sync services. The sync services post EventBus events, which reload two cursor loaders: one
 * for the stored profile and one for the live per-match profile. The two results and the two error
 * events meet in shared fields, so the tab pager is built only once the data this mode needs has
 * arrived or failed. In history mode the header animates away; picking a match or reverting
 * rewrites the intent extras and reruns doDataSetup.
 */
package com.telrozo.core.ui.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.PlayerProfile;
import com.telrozo.core.data.PlayerProfileLive;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.PlayerProfileDataOld;
import com.telrozo.core.event.PlayerLoaded;
import com.telrozo.core.event.PlayerProfileLiveSyncErrorEvent;
import com.telrozo.core.event.PlayerProfileLiveSyncFinishedEvent;
import com.telrozo.core.event.PlayerProfileSyncErrorEvent;
import com.telrozo.core.event.PlayerProfileSyncFinishedEvent;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.service.PlayerProfileLiveSyncService;
import com.telrozo.core.service.PlayerProfileSyncService;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class PlayerProfileActivity extends BaseActivity implements View.OnClickListener, RecyclerItemClickListener.OnItemClickListener, PlayerProfileContainer<Player> {

    /**
     * Loader id for the player's stored profile query; the live profile uses the separate id 7
     * (PlayerProfileLiveLoaderId), so the two loaders never replace each other in the
     * LoaderManager.
     */
    private static final int PlayerProfileLoaderId = 6;

    @BindView(R.id.loading)
    View progressView;

    @BindView(R.id.txt_player_name)
    TextView txtPlayerName;

    @BindView(R.id.txt_player_name_title)
    TextView txtPlayerNameTitle;

    @BindView(R.id.txt_team_name)
    TextView txtTeamName;

    @BindView(R.id.img_team)
    ImageView imgTeam;

    @BindView(R.id.img_player)
    ImageView imgPlayer;

    @BindView(R.id.img_player_title)
    ImageView imgPlayerTitle;

    @BindView(R.id.img_player_container)
    View imgPlayerContainer;

    @BindView(R.id.img_player_number)
    ImageView imgPlayerNumber;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    private PlayerFragmentAdapter fragmentAdapter;

    private Player player;

    private PlayerProfile playerProfile;

    private PlayerProfileLive playerProfileLive;

    /**
     * Scroll distance in pixels over which the header fully collapses; transformHeader divides by
     * it to get a 0..1 progress value.
     */
    private int headerTranslationY;

    private RectF mRect1 = new RectF(); // Reusable object
    private RectF mRect2 = new RectF(); // Reusable object

    /**
     * Set in onCreate so the first onResume does not register with EventBus a second time; cleared
     * in onPause so onResume registers again after a pause.
     */
    private boolean isBusRegistered = false;

    private RecyclerItemClickListener historyItemClickListener;

    private TabLayout.TabLayoutOnPageChangeListener tabPageChangeListener;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_player_number)
    TextView txtPlayerNumber;

    @BindView(R.id.player_number_container)
    View playerNumberContainer;

    @BindView(R.id.header_player_profile_panel)
    View headerPanel;

    @BindView(R.id.header_background)
    View headerBackground;

    @BindView(R.id.header_gradient)
    ImageView headerGradient;

    @BindView(R.id.time_machine)
    View timeMachineView;

    @BindView(R.id.recycler_view_history)
    RecyclerView recyclerViewHistory;

    @BindView(R.id.revert_panel)
    View revertPanel;

    @BindView(R.id.txt_vs_match)
    TextView txtVsMatch;

    /**
     * Set by either sync error event and never cleared here; it lets one data source show views
     * without waiting for the other.
     */
    private boolean isProfileLoadError = false;

    /**
     * True while the profile shows a past match; the profile result is then not used to build
     * views and the vs-match title is shown.
     */
    private boolean isHistoryMode = false;

    /**
     * Null when no match is involved; a non-null value turns on the live loader and live sync and
     * makes view updates wait for the live result.
     */
    private String matchId;

    private boolean isLive;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window background is made transparent before the layout is set, and the views are
        // bound before doDataSetup and setupViews use them.
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.setContentView(R.layout.activity_player_profile);
        ButterKnife.bind(this);

        // Registration comes before doDataSetup starts the sync services, so finish events from
        // those services can reach this activity.
        EventBus.getDefault().register(this);

        isBusRegistered = true;

        doDataSetup(savedInstanceState);

        setupToolbar();

        setupViews();

        if(savedInstanceState != null) {
            // only load from cache when app is restored after being killed
            getPlayerProfileCursorLoader();
        }

        // The live loader exists only for a match; its callback reads matchId when it builds the
        // query.
        if(matchId!=null){
            getSupportLoaderManager().initLoader(PlayerProfileLiveLoaderId, null, new PlayerProfileLiveCursorLoaderCallback());
        }
    }

    private void doDataSetup(Bundle savedInstanceState) {
        // The collapse range comes from a dimension resource, so transformHeader's progress
        // reaches 1 once the app bar has scrolled this far.
        headerTranslationY = getResources().getDimensionPixelSize(R.dimen.header_player_profile_scrollable_height);

        //retrieve params from current intent
        isHistoryMode = getIntent().getBooleanExtra("history_mode", false);
        // The player is read only when the extra key exists; without it player stays null and the
        // activity finishes.
        player = getIntent().getExtras().containsKey("player") ? (Player) getIntent().getExtras().getSerializable("player") : null;
        matchId = getIntent().getStringExtra("match_id");
        isLive = getIntent().getBooleanExtra("is_live", false);
        playerProfileLive = null;
        if (player == null) {
            Timber.e(new Exception("Player is can't be null"), "Exception in match " + matchId);
            // finish() does not end this method; the sync starters below return early on a null
            // player.
            finish();
        }

        // Services run only on a fresh start (or when called with null after a mode switch); a
        // restored activity reads cached rows through the loader instead.
        if(savedInstanceState==null){
            if(!isHistoryMode) {
                //only sync if is not in history mode
                startPlayerProfileSyncService();
            }

            if (matchId!=null) {
                startPlayerProfileLiveSyncService();
            }
        }
        Timber.d("@999@ player " + player + " matchId " + matchId + " savedInstanceState " + savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isBusRegistered) {
            EventBus.getDefault().register(this);
            // A sync that finished while paused still needs the profile loader to exist.
            if (getSupportLoaderManager().getLoader(PlayerProfileLoaderId) == null) {
                getPlayerProfileCursorLoader();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted while paused are missed; onResume makes up for a missed profile finish by
        // creating the loader.
        EventBus.getDefault().unregister(this);
        isBusRegistered = false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The history menu item exists only when the bool resource enables it, so action_history
        // cannot be chosen otherwise.
        if (getResources().getBoolean(R.bool.has_player_history)) {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.player_profile, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_history:
                // History mode is set before the panel opens so setupHistoryList shows the revert
                // panel.
                isHistoryMode = true;
                startHistoryPanel();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        //we need 1 space for title (not null because it will use app title)
        setTitle(" ");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses; negating
        // gives transformHeader a positive scroll distance.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                transformHeader(-offset);
            }
        });
    }

    private void startHistoryPanel() {
        SMApplicationCore.getInstance().trackEvent("Player Profile Time Machine");

        // Nothing opens until the profile and its history list have loaded, so an early tap on the
        // menu item only records the tracking event.
        if (playerProfile != null) {
            if (playerProfile.getPlayerProfileData().getHistoryMatchLists() != null) {
                // The app bar is expanded at once, without animation, so the scale animations
                // start from the full-size header.
                appbar.setExpanded(true, false);
                animatePlayerHistoryHeaderIn();
                setupHistoryList();
            }
        }
    }

    /**
     * Holds anim1 and anim2, which animatorSet plays together; anim3 runs on its own with its own
     * 200 ms duration.
     */
    ArrayList<Animator> animators = new ArrayList<>(2);
    AccelerateDecelerateInterpolator decInterpolator = new AccelerateDecelerateInterpolator();

    ObjectAnimator anim1, anim2, anim3;
    PropertyValuesHolder scalex06;
    PropertyValuesHolder scaley06;

    PropertyValuesHolder scalex08;
    PropertyValuesHolder scaley08;
    AnimatorSet animatorSet;


    /**
     * Holds anim_1 and anim_2 for animatorSet2; all the "out" animators return the header views to
     * scale 1.
     */
    ArrayList<Animator> animators2 = new ArrayList<>(2);

    PropertyValuesHolder scalex1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f);
    PropertyValuesHolder scaley1 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f);

    ObjectAnimator anim_1, anim_2, anim_3;
    AnimatorSet animatorSet2;
    /**
     * True while the header animates back out, so a data load in that window does not show the
     * pager and tabs over the running animation.
     */
    boolean blockViewpagerVisibility = false;

    private void animatePlayerHistoryHeaderIn() {
        // Tabs, toolbar and pager are hidden so only the time machine panel sits under the
        // shrinking header.
        tabs.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        pager.setVisibility(View.GONE);
        timeMachineView.setVisibility(View.VISIBLE);

        // Hardware layers speed up the scale and slide; each animator's end listener sets its view
        // back to LAYER_TYPE_NONE.
        headerPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        headerBackground.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        timeMachineView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Animators are built on the first call and reused later; each start runs them again from
        // their fixed start and end values.
        if (anim1 == null) {
            scalex06 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.6f);
            scaley06 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.6f);
            anim1 = ObjectAnimator.ofPropertyValuesHolder(headerPanel, scalex06, scaley06);
            anim1.setInterpolator(decInterpolator);
            anim1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    headerPanel.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            });
            animators.add(anim1);
        }

        if (anim2 == null) {
            scalex08 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.8f);
            scaley08 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.8f);
            anim2 = ObjectAnimator.ofPropertyValuesHolder(headerBackground, scalex08, scaley08);
            anim2.setInterpolator(decInterpolator);
            anim2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    headerBackground.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            });
            animators.add(anim2);
        }

        if (anim3 == null) {
            int dp48 = UIUtils.getPixelsForDip(this, 48);
            // Slides the history panel up from 48dp below its place to 0 over 200 ms, while the
            // header shrinks to 0.6 and its background to 0.8.
            anim3 = ObjectAnimator.ofFloat(timeMachineView, "TranslationY", dp48, 0);
            anim3.setDuration(200);
            anim3.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    timeMachineView.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            });
        }

        anim3.start();

        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.setDuration(200);
        }

        animatorSet.start();
    }

    private void animatePlayerHistoryHeaderOut() {
        toolbar.setVisibility(View.VISIBLE);
        // Keeps setupViewPager from showing the pager until anim_3 ends.
        blockViewpagerVisibility = true;

        headerPanel.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        headerBackground.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        timeMachineView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        if (anim_1 == null) {

            anim_1 = ObjectAnimator.ofPropertyValuesHolder(headerPanel, scalex1, scaley1);
            anim_1.setInterpolator(decInterpolator);
            anim_1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    headerPanel.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            });
            animators2.add(anim_1);
        }

        if (anim_2 == null) {

            anim_2 = ObjectAnimator.ofPropertyValuesHolder(headerBackground, scalex1, scaley1);
            anim_2.setInterpolator(decInterpolator);
            anim_2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    headerBackground.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            });
            animators2.add(anim_2);
        }

        if (anim_3 == null) {
            int dp48 = UIUtils.getPixelsForDip(this, 48);
            // Slides the history panel down by 48dp; its end listener then switches the data
            // source.
            anim_3 = ObjectAnimator.ofFloat(timeMachineView, "TranslationY", 0, dp48);
            anim_3.setDuration(200);
            anim_3.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    timeMachineView.setLayerType(View.LAYER_TYPE_NONE, null);
                    blockViewpagerVisibility = false;
                    progressView.setVisibility(View.VISIBLE);
                    timeMachineView.setVisibility(View.GONE);
                    // Runs only after the slide-out ends: doDataSetup(null) rereads the extras
                    // that startHistoryMode or startProfileMode just wrote, clears the live
                    // profile and starts the syncs again as on a fresh start.
                    doDataSetup(null);
                    setupMatchTitle();
                }
            });
        }

        anim_3.start();

        if (animatorSet2 == null) {
            animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(animators2);
            animatorSet2.setDuration(200);
        }

        animatorSet2.start();


    }

    private void setupHistoryList() {
        // A new adapter is built on each open so the list reflects the current profile's history.
        recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewHistory.setAdapter(new PlayerHistoryRecyclerViewAdapter(playerProfile.getPlayerProfileData().getHistoryMatchLists()));
        // The touch listener is added only once, since adding it on every open would stack
        // listeners and fire each click several times.
        if (historyItemClickListener == null) {
            historyItemClickListener = new RecyclerItemClickListener(recyclerViewHistory, this);
            recyclerViewHistory.addOnItemTouchListener(historyItemClickListener);
        }
        if (isHistoryMode) {
            revertPanel.setVisibility(View.VISIBLE);
            revertPanel.setOnClickListener(this);
        } else {
            revertPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.revert_panel:
                startProfileMode();
                break;
        }
    }

    @Override
    public void onItemClick(RecyclerView view, View childView, int position) {
        RecyclerView.Adapter adapter = view.getAdapter();
        // Adapter items are either String category headers or HistoryMatch rows, and only the rows
        // start history mode.
        final Object item = ((PlayerHistoryRecyclerViewAdapter) adapter).getItem(position);

        if (item instanceof String) {
            //nothing happens on category click
            return;
        }

        PlayerProfileDataOld.HistoryMatch historyMatch = (PlayerProfileDataOld.HistoryMatch) item;

        startHistoryMode(historyMatch);
    }

    private void startHistoryMode(PlayerProfileDataOld.HistoryMatch selectedMatch) {
        //change data to show
        getIntent().putExtra("player", player);
        getIntent().putExtra("history_mode", true);
        getIntent().putExtra("vs_match_string", selectedMatch.getVsMatchString());
        // The match id is stored as a String because doDataSetup reads match_id with
        // getStringExtra.
        getIntent().putExtra("match_id", String.valueOf(selectedMatch.getMatchId()));

        //refresh view
        animatePlayerHistoryHeaderOut();
    }

    private void startProfileMode() {
        //change data to show
        getIntent().putExtra("player", player);
        getIntent().putExtra("history_mode", false);

        // Outside a live match the match id is cleared, so after doDataSetup there is no live
        // loader or sync and profile updates no longer wait for live data; when live, match_id is
        // left as it is.
        if(!isLive) {
            getIntent().putExtra("match_id", (String) null);
        }

        //refresh view
        animatePlayerHistoryHeaderOut();
    }

    //region PlayerProfileContainer implementation

    @Override
    public PlayerProfile getPlayerProfile() {
        return playerProfile;
    }

    @Override
    public PlayerProfileLive getPlayerProfileLive() {
        return playerProfileLive;
    }

    @Override
    public String getTeamId() {
        // Throws if player is null; callers depend on the finish() in doDataSetup for that case.
        return player.getTeamId();
    }

    //endregion

    //region Sync Services

    Intent intent1;

    private void startPlayerProfileSyncService() {
        if (player == null) return;
        // The Intent is made once and reused; each call replaces the player_id extra before
        // starting the service.
        if (intent1 == null) {
            intent1 = new Intent(getApplicationContext(), PlayerProfileSyncService.class);
        }
        intent1.putExtra("player_id", player.getId());
        startService(intent1);
    }


    /**
     * Reused like intent1, but it also carries match_id, so a mode switch sends the current
     * matchId.
     */
    Intent intent2;

    private void startPlayerProfileLiveSyncService() {
        if (player == null) return;
        if (intent2 == null) {
            intent2 = new Intent(getApplicationContext(), PlayerProfileLiveSyncService.class);
        }
        intent2.putExtra("player_id", player.getId());
        intent2.putExtra("match_id", matchId);
        startService(intent2);
    }


    //endregion

    private void updatePlayerProfile(PlayerProfile playerProfile) {
        this.playerProfile = playerProfile;
        // Views wait while a match is set, no live profile has arrived and no error has been seen;
        // for example matchId "123" with playerProfileLive null and no error only stores the
        // profile. In history mode the profile alone never builds views.
        if (isHistoryMode || (matchId!=null && playerProfileLive==null && !isProfileLoadError)) {
            //don't update views
            //wait until profileLive is reaceived
        } else {
            updateViews();
        }
    }

    private void updatePlayerProfileLive(PlayerProfileLive playerProfileLive) {
        this.playerProfileLive = playerProfileLive;
        // The reverse gate: the live result builds views once a profile exists, or at once in
        // history mode or after an error.
        if (playerProfile!=null || isHistoryMode || isProfileLoadError){
            updateViews();
        }else{
            //don't update views
            //wait until profile is received
        }
    }

    private void updateViews() {
        setupViewPager();
        // Other listeners learn from this event that the pager has been rebuilt.
        EventBus.getDefault().post(new PlayerLoaded());
    }

    private void setupViews() {
        // The whole header setup is in one try block, so a missing team, a color string that
        // Color.parseColor rejects or a non-numeric team id only logs and leaves the progress view
        // showing.
        try {
            progressView.setVisibility(View.VISIBLE);

            Team team = SMApplicationCore.getInstance().getTeamById(player.getTeamId());

            txtTeamName.setText(team.getTwoLineNameInOneLine());

            if (getResources().getBoolean(R.bool.player_number_enabled)) {
                playerNumberContainer.setVisibility(View.VISIBLE);
                imgPlayerNumber.setColorFilter(Color.parseColor(team.getTeamIconColor()));
                txtPlayerNumber.setTextColor(Color.parseColor(team.getJumperTextColor()));
                txtPlayerNumber.setText(player.getNumber(this));
            }


            if(UIUtils.isNewDevice(this)){
                // The patterned header bitmap is 246dp tall in the team's base color; otherwise
                // the panel and gradient get a flat color.
                int desiredHeight = UIUtils.getPixelsForDip(this,246);
                ColorDrawable colorDrawable = new ColorDrawable(getTeamBaseColor(team.getTeamBaseColor()));
                Bitmap bmp = UIUtils.createHeaderPatternBitmap(getResources(),colorDrawable,desiredHeight);

                headerGradient.setImageBitmap(bmp);
            } else {
                headerPanel.setBackgroundColor(getTeamBaseColor(team.getTeamBaseColor()));
                headerGradient.setBackgroundColor(getTeamBaseColor(team.getTeamBaseColor()));
            }

            txtPlayerName.setText(player.getFullName());

            TeamImageManager2.getInstance().loadSmall(imgTeam, Integer.parseInt(player.getTeamId()));
            PlayerImageManager.getInstance().loadThumbnailLarge(imgPlayer, player);


            // Shows or hides the vs-match line for the current mode, and also runs after each mode
            // switch.
            setupMatchTitle();
        }
        catch (Exception e){
            Timber.e(e,"Problem loading player data");
        }
    }

    private void setupMatchTitle() {
        if (isHistoryMode) {
            txtVsMatch.setVisibility(View.VISIBLE);
            txtVsMatch.setText(getIntent().getStringExtra("vs_match_string"));
        } else {
            txtVsMatch.setVisibility(View.GONE);
        }
    }

    protected void setupViewPager() {
        try {
            // While blocked, the progress view stays up and the pager stays hidden; the adapter is
            // still built so it is ready once the animation ends.
            if(!blockViewpagerVisibility) {
                pager.setVisibility(View.VISIBLE);
                tabs.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }

            // History mode passes a null profile, so the adapter gets only the live data for the
            // chosen match.
            fragmentAdapter = new PlayerFragmentAdapter(getFragmentManager(), isHistoryMode?null:playerProfile, playerProfileLive);
            // The adapter is attached 200 ms later on the main thread, while the tab mode below is
            // already picked from its page count.
            new Handler().postDelayed(() -> {
                pager.setAdapter(fragmentAdapter);
            }, 200);

            // Up to 3 pages fit as fixed tabs; 4 or more scroll.
            tabs.setTabMode(fragmentAdapter.getCount() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
            tabs.setupWithViewPager(pager);
            // The page listener is added only once, because setupViewPager runs on every data
            // update and would otherwise stack listeners.
            if (tabPageChangeListener == null) {
                tabPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabs);
                pager.addOnPageChangeListener(tabPageChangeListener);
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }


    private void transformHeader(int offset) {

        float effectiveOffset = 0;
        effectiveOffset += offset;
        // Scrolling past the collapse range is capped, so for a 300px range an offset of 400 acts
        // as 300.
        effectiveOffset = Math.min(effectiveOffset, headerTranslationY);

        float offsetScale = effectiveOffset / headerTranslationY;
        // Progress is clamped to 0..1; with a 300px range an offset of 150 gives 0.5.
        offsetScale = UIUtils.clamp(offsetScale, 0f, 1f);

        float interpolatedRatio;

        // img translation and scale
        interpolatedRatio = new DecelerateInterpolator(0.6f).getInterpolation(offsetScale);
        interpolate(imgPlayerContainer, imgPlayerTitle, effectiveOffset, interpolatedRatio, true);

        // text translation and scale
        interpolatedRatio = new LinearInterpolator().getInterpolation(offsetScale);
        interpolate(txtPlayerName, txtPlayerNameTitle, effectiveOffset, interpolatedRatio, false);

        // hide fading views
        float alpha = 0;
        // Team name and logo fade out over the first half of the collapse: progress 0.25 gives
        // alpha 0.5, and 0.5 or more gives 0.
        if (offsetScale > 0.5f) {

        } else {
            alpha = 1 - offsetScale * 2;
        }
        txtTeamName.setAlpha(alpha);
        imgTeam.setAlpha(alpha);
    }

    /**
     * Moves view1 part of the way toward view2 by the ratio and optionally scales it to match;
     * view2 marks the target spot and is not changed here.
     */
    private void interpolate(View view1, View view2, float offsetY, float ratio, boolean interpolateScale) {
        getOnScreenRect(mRect1, view1);
        getOnScreenRect(mRect2, view2);

        // Update the state.
        float transX = ((mRect2.left + mRect2.right - mRect1.left - mRect1.right) * ratio) * .5f;
        float transY = ((mRect2.top + mRect2.bottom - mRect1.top - mRect1.bottom) * ratio) * .5f;
        // The scroll offset is added on top of the center shift.
        transY += offsetY;
        view1.setTranslationX(transX);
        view1.setTranslationY(transY);


        if (!interpolateScale) return;

        // The scale goes linearly from 1 to the size ratio: a 100px view aiming at a 40px target
        // has ratio 0.4, and at progress 0.5 scales to 0.5 * (0.4 - 1) + 1 = 0.7.
        float scaleX = mRect2.width() / mRect1.width();
        scaleX = ratio * (scaleX - 1) + 1;
        float scaleY = mRect2.height() / mRect1.height();
        scaleY = ratio * (scaleY - 1) + 1;

        view1.setScaleX(scaleX);
        view1.setScaleY(scaleY);

    }

    private RectF getOnScreenRect(RectF rect, View view) {
        // Uses layout bounds relative to the parent; translation and scale are left out, so each
        // frame measures from the same untransformed position and earlier translations do not add
        // up.
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerProfileSyncFinishedEvent(PlayerProfileSyncFinishedEvent event) {
        // initLoader returns the existing loader or creates one, and forceLoad then queries again
        // for the rows the sync just wrote.
        getPlayerProfileCursorLoader().forceLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerProfileLiveSyncFinishedEvent(PlayerProfileLiveSyncFinishedEvent event) {
        // restartLoader builds a new query, so it uses the matchId current at this moment, which
        // can change after a mode switch.
        getSupportLoaderManager().restartLoader(PlayerProfileLiveLoaderId, null, new PlayerProfileLiveCursorLoaderCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerProfileLiveSyncErrorEvent(PlayerProfileLiveSyncErrorEvent event) {
        // The live fetch failed; with no match, or with the profile already loaded, views are
        // built from what is there, otherwise the profile result builds them later because the
        // error flag is now set.
        isProfileLoadError = true;
        if(matchId==null || playerProfile!=null) {
            //don't update views if error happens in profileLive while initial profile is being fetched
            //wait until profile is received
            updateViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerProfileSyncErrorEvent(PlayerProfileSyncErrorEvent event) {
        // The mirror case: with a match, views are built now only if the live profile has already
        // arrived; otherwise the live result builds them because the error flag is set.
        isProfileLoadError = true;
        if(matchId==null || playerProfileLive!=null) {
            //don't update views if error happens in profile while initial profileLive is being fetched
            //wait until profileLive is received
            updateViews();
        }
    }

    private static final int PlayerProfileLiveLoaderId = 7;

    private String getPlayerId() {
        // An empty id lets the loaders be built before a player exists; the query then uses the
        // empty string as the playerId.
        return player != null ? player.getId() : "";
    }

    class PlayerProfileLiveCursorLoaderCallback implements LoaderManager.LoaderCallbacks<PlayerProfileLive> {

        @Override
        public Loader<PlayerProfileLive> onCreateLoader(int id, Bundle args) {
            // Matches the live row for this player and the matchId in effect when the loader is
            // created, then wraps the cursor into one PlayerProfileLive.
            return CursorLoaderBuilder
                    .forUri(PlayerProfileLive.Db.CONTENT_URI)
                    .where("playerId=? AND matchId=?", getPlayerId(), matchId)
                    .transform(PlayerProfileLive.WRAP_CURSOR)
                    .build(PlayerProfileActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<PlayerProfileLive> loader, PlayerProfileLive data) {
            // Rows without profile JSON are ignored, so an empty cache leaves the previous state
            // in place until a later load or error event.
            if (data.getProfileJson() != null) {
                updatePlayerProfileLive(data);
            } else {
                Timber.d("@@ no player profile live");
            }
        }

        @Override
        public void onLoaderReset(Loader<PlayerProfileLive> loader) {
        }
    }

    private Loader getPlayerProfileCursorLoader() {
        return getSupportLoaderManager().initLoader(PlayerProfileLoaderId, null, new PlayerProfileCursorLoaderCallback());
    }

    class PlayerProfileCursorLoaderCallback implements LoaderManager.LoaderCallbacks<PlayerProfile> {

        @Override
        public Loader<PlayerProfile> onCreateLoader(int id, Bundle args) {
            // Queries the stored profile row for the current player id and wraps the cursor into
            // one PlayerProfile.
            return CursorLoaderBuilder
                    .forUri(PlayerProfile.Db.CONTENT_URI)
                    .where("playerId=?", getPlayerId())
                    .transform(PlayerProfile.WRAP_CURSOR)
                    .build(PlayerProfileActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<PlayerProfile> loader, PlayerProfile data) {
            // As with the live loader, a result with null profile JSON changes nothing here.
            if (data.getProfileJson() != null) {
                updatePlayerProfile(data);
            } else {
                Timber.d("@@ no player profile");
            }
        }

        @Override
        public void onLoaderReset(Loader<PlayerProfile> loader) {
            // Drops the reference to the profile when the loader is reset, so it is not used after
            // its cursor is gone.
            playerProfile = null;
        }
    }

}

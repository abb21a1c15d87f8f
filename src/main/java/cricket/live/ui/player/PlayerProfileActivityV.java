/*
 * Shows one player's profile screen. onCreate reads the Player and optional match id from the
 * intent, starts PlayerProfileLiveSyncServiceV on first creation only, and opens a loader for the
 * matching PlayerProfileLive row. When that row carries profile JSON, setupViewPager builds the
 * tabbed pager and posts PlayerLoaded on the EventBus. Meanwhile the header is filled from the
 * Player and its Team, and every app bar offset change drives transformHeader, which slides and
 * scales the large photo and name toward their toolbar counterparts. The favourite menu item
 * toggles the player's id in the set kept by SettingsManager, and the PlayerProfileContainer
 * getters expose the loaded profile and team id.
 */
package cricket.live.ui.player;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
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
import com.telrozo.core.event.PlayerLoaded;
import com.telrozo.core.event.PlayerProfileLiveSyncFinishedEvent;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.player.PlayerFragmentAdapter;
import com.telrozo.core.ui.player.PlayerProfileContainer;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;

import cricket.live.service.PlayerProfileLiveSyncServiceV;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class PlayerProfileActivityV extends BaseActivity implements PlayerProfileContainer<Player> {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.header_player_profile_panel)
    View headerPanel;
    @BindView(R.id.player_number_container)
    View playerNumberContainer;
    @BindView(R.id.img_player_number)
    ImageView imgPlayerNumber;
    @BindView(R.id.txt_player_number)
    TextView txtPlayerNumber;
    @BindView(R.id.img_player_container)
    View imgPlayerContainer;
    @BindView(R.id.img_player)
    ImageView imgPlayer;
    @BindView(R.id.img_team)
    ImageView imgTeam;
    @BindView(R.id.img_player_title)
    ImageView imgPlayerTitle;
    @BindView(R.id.txt_player_name_short)
    TextView txtPlayerNameShort;
    @BindView(R.id.txt_player_name)
    TextView txtPlayerName;
    @BindView(R.id.txt_player_name_title)
    TextView txtPlayerNameTitle;
    @BindView(R.id.txt_team_name)
    TextView txtTeamName;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.header_gradient)
    ImageView headerGradient;
    @BindView(R.id.loading)
    View progressView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_vs_match)
    TextView txtVsMatch;
    @BindView(R.id.header_background)
    View headerBackground;
    PlayerFragmentAdapter adapter;

    private Player player;
    /**
     * Set by setupViewPager on each finished load and returned to callers through
     * getPlayerProfileLive; null until the first row with profile JSON arrives.
     */
    private PlayerProfileLive playerProfileLive;
    /**
     * Holds the set last read from SettingsManager; the toggle handler rereads it before each
     * change instead of trusting this copy.
     */
    private Set<String> selectedPlayers;
    /**
     * Created once and reused, so each start of the sync service overwrites its player_id and
     * match_id extras.
     */
    private Intent intent;
    private String matchId;
    /**
     * Lets onResume skip registering again right after onCreate, since onCreate has already
     * registered and set this to true.
     */
    private boolean isBusRegistered = false;
    /**
     * Scroll distance in pixels over which the header fully collapses; transformHeader clamps
     * scroll to it and divides by it.
     */
    private int headerTranslationY;
    /**
     * Two scratch rectangles reused by interpolate, so the frequent offset callbacks allocate no
     * new RectF.
     */
    private RectF mRect1 = new RectF();
    private RectF mRect2 = new RectF();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The views must be bound before doDataSetup and setupViews, and the player must be read
        // in doDataSetup before setupViews uses it.
        super.setContentView(R.layout.activity_player_profile_v);
        ButterKnife.bind(this);
        EventBus.getDefault()
                .register(this);
        isBusRegistered = true;
        doDataSetup(savedInstanceState);
        setupToolbar();
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only re-registers after onPause has cleared the flag, which avoids a second registration
        // on the first resume.
        if (!isBusRegistered) EventBus.getDefault()
                .register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault()
                .unregister(this);
        isBusRegistered = false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault()
                .unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getResources().getBoolean(R.bool.has_player_favourite)) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.player_favourite, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The item stays visible only if the current player is among the players cached by
        // SMApplicationCore. For each cached player that does not match, it is hidden; on the
        // first match it is shown with a filled or outlined star and the method returns. For
        // example, with cached players A and B and current player B, A hides the item and B shows
        // it again. If the cache is empty, the visibility is left unchanged.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.action_favourite) {
                List<Player> players = new ArrayList<Player>(SMApplicationCore.getInstance()
                        .getPlayers()
                        .values());

                for (Player p : players) {
                    String playerId = p.getId();
                    if (this.player.getId()
                            .equalsIgnoreCase(playerId)) {
                        item.setVisible(true);
                        selectedPlayers = SettingsManager.getFavoritePlayers(PlayerProfileActivityV.this);
                        if (selectedPlayers.contains(this.player.getId())) {
                            item.setIcon(ContextCompat.getDrawable(PlayerProfileActivityV.this,
                                    R.drawable.ic_star_white_24dp));
                        } else {
                            item.setIcon(ContextCompat.getDrawable(PlayerProfileActivityV.this,
                                    R.drawable.ic_star_border_black_24dp));
                        }
                        return true;
                    } else {
                        item.setVisible(false);
                    }
                }
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_favourite:

                // Toggles membership: an id that is absent is added with a filled star, one that
                // is present is removed with an outlined star, and the whole set is then written
                // back.
                selectedPlayers = SettingsManager.getFavoritePlayers(PlayerProfileActivityV.this);

                if (!selectedPlayers.contains(player.getId())) {
                    selectedPlayers.add(player.getId());
                    item.setIcon(ContextCompat.getDrawable(PlayerProfileActivityV.this,
                            R.drawable.ic_star_white_24dp));
                } else {
                    selectedPlayers.remove(player.getId());
                    item.setIcon(ContextCompat.getDrawable(PlayerProfileActivityV.this,
                            R.drawable.ic_star_border_black_24dp));
                }
                SettingsManager.setFavoritePlayers(PlayerProfileActivityV.this, selectedPlayers);

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void doDataSetup(Bundle savedInstanceState) {
        // Read from resources so the collapse animation matches the scrollable height of the
        // header layout.
        headerTranslationY = getResources().getDimensionPixelSize(R.dimen.header_player_profile_scrollable_height);
        player = (Player) getIntent().getExtras()
                .getSerializable("player");
        matchId = getIntent().getStringExtra("match_id");

        playerProfileLive = null;
        if (player == null) {
            Timber.e(new Exception("Player is can't be null"), "Exception in match " + matchId);
            finish();
            return;
        }
        // A null bundle means first creation, so a recreated activity, such as after rotation,
        // does not start another sync.
        if (savedInstanceState == null) startPlayerProfileLiveSyncService();

        // Loader id 7 lets LoaderManager reuse the same loader across recreation instead of
        // starting a new query.
        getSupportLoaderManager().initLoader(7, null, new PlayerProfileLiveCursorLoaderCallback());
    }

    private void startPlayerProfileLiveSyncService() {
        if (player == null) {
            return;
        }
        if (intent == null) {
            intent = new Intent(getApplicationContext(), PlayerProfileLiveSyncServiceV.class);
        }
        intent.putExtra("player_id", player.getId());
        intent.putExtra("match_id", matchId);
        startService(intent);
    }

    class PlayerProfileLiveCursorLoaderCallback implements LoaderManager.LoaderCallbacks<PlayerProfileLive> {
        /**
         * Yields "playerId=?" or, when matchId is not empty, "playerId=? AND matchId=?". The same
         * emptiness test in createWhereArgs keeps the placeholder and argument counts equal.
         */
        private String createWhere() {
            final StringBuffer where = new StringBuffer();
            where.append("playerId");
            where.append("=?");

            if (!TextUtils.isEmpty(matchId)) {
                where.append(" AND ");
                where.append("matchId");
                where.append("=?");
            }

            return where.toString();
        }

        // Values bound to the placeholders of createWhere(), in the same order
        private Object[] createWhereArgs() {
            if (!TextUtils.isEmpty(matchId)) {
                return new Object[] { player.getId(), matchId };
            }
            return new Object[] { player.getId() };
        }

        @Override
        public Loader<PlayerProfileLive> onCreateLoader(int id, Bundle args) {
            return CursorLoaderBuilder.forUri(PlayerProfileLive.Db.CONTENT_URI)
                    .where(createWhere(), createWhereArgs())
                    .transform(PlayerProfileLive.WRAP_CURSOR)
                    .build(PlayerProfileActivityV.this);
        }

        @Override
        public void onLoadFinished(Loader<PlayerProfileLive> loader, PlayerProfileLive data) {
            // A row without profile JSON leaves the progress view showing and the pager hidden,
            // and it is only logged.
            if (data.getProfileJson() != null) {
                setupViewPager(data);
                EventBus.getDefault()
                        .post(new PlayerLoaded());
            } else {
                Timber.d("@@ no player profile live");
            }
        }

        @Override
        public void onLoaderReset(Loader<PlayerProfileLive> loader) {

        }
    }

    protected void setupViewPager(PlayerProfileLive pp) {
      this.playerProfileLive = pp;
        pager.setVisibility(View.VISIBLE);
        tabs.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        // Each finished load builds a new adapter, so a later update to the row replaces the
        // pages.
        adapter = new PlayerFragmentAdapter(getFragmentManager(),null,pp);
        // The adapter is attached 300 ms later on the main thread, while the tab setup below runs
        // at once.
        new Handler().postDelayed(() -> {
            pager.setAdapter(adapter);
        }, 300);
        // Three or fewer pages fit as fixed tabs; for example, four pages switch the tabs to
        // scrollable mode.
        tabs.setTabMode(adapter.getCount() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        tabs.setupWithViewPager(pager);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
    }

    private void setupViews() {
        try {
            // Stays visible until setupViewPager hides it once a profile has loaded.
            progressView.setVisibility(View.VISIBLE);

            Team team = SMApplicationCore.getInstance()
                    .getTeamById(player.getTeamId());

            if (team != null) {
                txtTeamName.setText(team.getName());
                // Newer devices get a patterned bitmap 246 dp wide in the team colour. Other
                // devices get plain background colours on the panel and gradient.
                if (UIUtils.isNewDevice(this)) {
                    final int width = UIUtils.getPixelsForDip(this, 246);
                    Bitmap pattern =
                            UIUtils.createHeaderPatternBitmap(getResources(), new ColorDrawable(getTeamBaseColor(team.getTeamBaseColor())), width);
                    headerGradient.setImageBitmap(pattern);
                } else {
                    headerPanel.setBackgroundColor(getTeamBaseColor(team.getTeamBaseColor()));
                    headerGradient.setBackgroundColor(getTeamBaseColor(team.getTeamBaseColor()));
                }
            }


            txtPlayerName.setText(player.getFullName());
            // Without an image version, no photo is loaded and the player's initials are shown
            // instead.
            if (!TextUtils.isEmpty(player.getImageVersion())) {
                PlayerImageManager.getInstance()
                        .loadThumbnailLarge(imgPlayer, player);
            } else {
                txtPlayerNameShort.setText(player.getNameInitials());
            }
            // The team id is parsed as an int. A non-numeric id throws NumberFormatException,
            // which the catch below logs, and the earlier header setup is kept.
            TeamImageManager2.getInstance()
                    .loadSmall(imgTeam, Integer.parseInt(player.getTeamId()));

        } catch (Exception e) {
            Timber.e(e, "Problem loading player data");
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through setResult, so both back and the toolbar arrow return RESULT_OK with an
        // empty intent; super is not called.
        setResult();
    }

    public void setResult() {

        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        // A single space keeps the toolbar title blank.
        setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> setResult());
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is expanded and negative as it collapses,
                // so negating it gives a scroll distance of 0 or more.
                transformHeader(-verticalOffset);
            }
        });
    }

    private void transformHeader(int scrollY) {
        // Example with headerTranslationY 200 and scroll 50: percentageReal is 0.25. The photo
        // uses the decelerated value 1 - (0.75)^1.2, about 0.29, so it moves ahead of the name,
        // which uses plain 0.25. Any scroll past 200 is capped at 1.
        float offset = (float) Math.min(scrollY, headerTranslationY);
        float realOffset = 0 + offset;
        float percentageReal = UIUtils.clamp(realOffset / headerTranslationY, 0, 1.0f);
        float decelerationPercentage = new DecelerateInterpolator(0.6f).getInterpolation(percentageReal);
        interpolate(imgPlayerContainer, imgPlayerTitle, realOffset, decelerationPercentage, true);
        float percentage = new LinearInterpolator().getInterpolation(percentageReal);
        interpolate(txtPlayerName, txtPlayerNameTitle, realOffset, percentage, false);

        // Team name and logo fade twice as fast as the scroll: 0.25 gives alpha 0.5, and 0.5 or
        // more gives 0.
        float vsMatchAlpha = percentageReal > 0.5f ? 0 : 1.0f - (percentageReal * 2);
        txtTeamName.setAlpha(vsMatchAlpha);
        imgTeam.setAlpha(vsMatchAlpha);
    }

    private void interpolate(View view1, View view2, float offset, float percentage, boolean scale) {
        getOnScreenRect(mRect1, view1);
        getOnScreenRect(mRect2, view2);

        // Moves view1's centre toward view2's centre by the given fraction. For example, centres
        // at x 50 and 220 give dx = (200+240-0-100)*p*0.5 = 170p, which reaches the target centre
        // at p = 1. The scroll offset is added on top of the vertical shift.
        float dx = (mRect2.left + mRect2.right - mRect1.left - mRect1.right) * percentage * 0.5f;
        float dy = ((mRect2.top + mRect2.bottom - mRect1.top - mRect1.bottom) * percentage * 0.5f) + offset;


        view1.setTranslationX(dx);
        view1.setTranslationY(dy);


        if (!scale) return;
        // The scale goes from 1 at p = 0 to the size ratio at p = 1; a width of 100 shrinking
        // toward 40 gives 0.7 at p = 0.5.
        float scaleX = 1 + (percentage * ((mRect2.width() / mRect1.width()) - 1.0f));
        float scaleY = 1 + (percentage * ((mRect2.height() / mRect1.height()) - 1.0f));

        view1.setScaleX(scaleX);
        view1.setScaleY(scaleY);
    }

    private RectF getOnScreenRect(RectF rect, View view) {
        // getLeft, getTop, getRight and getBottom are layout positions within the parent and
        // ignore translation and scale. Rereading them on each call therefore doesn't compound the
        // earlier transforms.
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rect;
    }

    @Override
    public PlayerProfileLive getPlayerProfileLive() {
        return playerProfileLive;
    }

    @Override
    public PlayerProfile getPlayerProfile() {
        return null;
    }

    @Override
    public String getTeamId() {
       // Null-safe, because doDataSetup can finish the activity with no player.
       return player!=null?player.getTeamId():null;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerProfileLiveSyncFinishedEvent(PlayerProfileLiveSyncFinishedEvent event) {

    }
}

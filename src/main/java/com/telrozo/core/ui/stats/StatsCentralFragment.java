/*
 * Builds the stats landing screen. On a fresh creation it records the screen with the app's
 * tracking calls and starts StatsCentralSyncService. It then loads the single StatsCentral record
 * through a cursor loader. When a load delivers non-empty stats JSON, setupViews rebuilds the
 * vertical container by dispatching each panel on its type to a setup method, which inflates a
 * layout and appends it. Empty JSON or an empty panel list shows the empty-state view instead.
 * Taps on performer rows, player or team slots, and browse buttons open the player profile,
 * TeamActivity or StatsActivity.
 */
package com.telrozo.core.ui.stats;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.StatsCentral;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.service.StatsCentralSyncService;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.ui.team.TeamActivity;
import com.telrozo.core.util.Utils;

import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * The three bound views are null until onCreateView binds them. Container receives every panel and
 * is cleared before each rebuild, so the order of the panel list is the on-screen order.
 */
public class StatsCentralFragment extends BaseFragmentV4 implements RecyclerItemClickListener.OnItemClickListener, SideMenuFragment {
    @BindView(R.id.container) LinearLayout container;
    @BindView(R.id.empty_container) View emptyContainer;
    @BindView(R.id.empty_image) ImageView emptyImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // ButterKnife.bind then fills the @BindView fields that every later setup method relies
        // on.
        View view = inflater.inflate(R.layout.fragment_stats_central, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null bundle means a fresh creation rather than a restore after rotation, so tracking
        // and the sync start fire once per visit, not on each configuration change.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Stats");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Stats");
            getActivity().startService(new Intent(getActivity(), StatsCentralSyncService.class));
        }

        // The next line casts the host to HomeActivity, so this fragment throws ClassCastException
        // under any other host.
        setupActionBarMode();
        ((HomeActivity) getActivity()).hideTabLayout();

        // The loader is scoped to this fragment's loader manager. An existing loader with id 9 is
        // reused rather than rebuilt.
        LoaderManager.getInstance(this).initLoader(9, null, new StatsCentralCursorLoaderCallback());
    }

    @Override
    public void setupActionBarMode() {
        // The host must be an AppCompatActivity with a support action bar; a null action bar would
        // throw on the next line.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.stats_central);
    }

    /**
     * onCreateLoader wraps the content URI's cursor into one StatsCentral object. onLoadFinished
     * either builds the panels or shows the empty view, and may run more than once.
     */
    class StatsCentralCursorLoaderCallback implements LoaderManager.LoaderCallbacks<StatsCentral> {

        @Override
        public Loader<StatsCentral> onCreateLoader(int i, Bundle bundle) {
            return CursorLoaderBuilder
                    .forUri(StatsCentral.Db.CONTENT_URI)
                    .transform(StatsCentral.WRAP_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<StatsCentral> loader, StatsCentral statsCentral) {
            // Only non-empty JSON is turned into sections; null or "" goes straight to the empty
            // view.
            if (!TextUtils.isEmpty(statsCentral.getStatsJson())) {
                setupViews(statsCentral.getSections());
            } else {
                showEmptyContainer();
            }
        }

        @Override
        public void onLoaderReset(Loader<StatsCentral> loader) {}
    }

    /**
     * An empty panel list shows the empty view. Panels whose type matches none of the four
     * branches are skipped without a trace.
     */
    private void setupViews(List<VisualStatStyles.BaseFeedItem> panels) {
        if (Utils.isEmpty(panels)) {
            showEmptyContainer();
            return;
        } else {
            emptyContainer.setVisibility(View.GONE);
        }

        // Clearing first means a repeated load delivery replaces the panels instead of appending a
        // second copy.
        container.removeAllViews();
        for (VisualStatStyles.BaseFeedItem panel : panels) {
            // Each branch trusts getType and casts to the matching subclass. A panel whose type
            // and class disagree throws here, and nothing in this method catches it.
            if (panel.getType() == FeedItemDisplayFragment.FeedItemType.TOP_PERFORMERS) {
                VisualStatStyles.TopPerformers topPlayers = (VisualStatStyles.TopPerformers) panel;
                setupTopPerformersView(topPlayers);
            } else if  (panel.getType() == FeedItemDisplayFragment.FeedItemType.TOP_PLAYERS) {
                VisualStatStyles.StandardPlayerItem standardItem = (VisualStatStyles.StandardPlayerItem) panel;
                setupTopPlayersView(standardItem);
            } else if  (panel.getType() == FeedItemDisplayFragment.FeedItemType.STANDARD) {
                VisualStatStyles.StandardSectionItem standardItem = (VisualStatStyles.StandardSectionItem) panel;
                setupTeamOrPlayersView(standardItem);
            } else if (panel.getType() == FeedItemDisplayFragment.FeedItemType.TOP_BROWSE) {
                VisualStatStyles.TopBrowse topBrowse = (VisualStatStyles.TopBrowse) panel;
                setupTopBrowseView(topBrowse);
            }
        }
    }

    /**
     * Item taps in this horizontal list reach onItemClick through RecyclerItemClickListener, with
     * this fragment as the listener. The activity check returns early when a load arrives after
     * the fragment has left a live activity, since inflation needs its context.
     */
    private void setupTopPerformersView(VisualStatStyles.TopPerformers topPerformers) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.stats_central_top_performers, container, false);
        TextView text = view.findViewById(R.id.text);
        text.setText(topPerformers.getTitle());

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        TopPerformersRecyclerViewAdapter adapter = new TopPerformersRecyclerViewAdapter(topPerformers.getPlayers());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));

        // container is null once bindings are cleared, so the panel is then built but never shown.
        if (container != null) {
            container.addView(view);
        }
    }

    /**
     * Fills three fixed slots, player1 to player3, from list indices 0, 1 and 2. With two players,
     * index 2 throws inside setupTopPlayerImageItem, where it is caught and logged, so slot three
     * keeps its inflated defaults. An empty list adds no panel at all.
     */
    private void setupTopPlayersView(VisualStatStyles.StandardPlayerItem standardPlayer) {
        if (getActivity() == null || getActivity().isFinishing() || Utils.isEmpty(standardPlayer.getPlayers())) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.stats_central_top_players, container, false);
        TextView keyText = view.findViewById(R.id.text);
        keyText.setText(standardPlayer.getTitle());

        setupTopPlayerImageItem(view, R.id.player1, standardPlayer, 0);
        setupTopPlayerImageItem(view, R.id.player2, standardPlayer, 1);
        setupTopPlayerImageItem(view, R.id.player3, standardPlayer, 2);

        if (container != null) {
            container.addView(view);
        }
    }

    /**
     * Anything that is not a StandardPlayerItem is cast to StandardTeamItem; any other subclass
     * would throw here.
     */
    private void setupTeamOrPlayersView(VisualStatStyles.StandardSectionItem standardItem) {
        if (standardItem instanceof VisualStatStyles.StandardPlayerItem) {
            VisualStatStyles.StandardPlayerItem standardPlayer = (VisualStatStyles.StandardPlayerItem) standardItem;
            setupTopPlayersView(standardPlayer);
        } else {
            VisualStatStyles.StandardTeamItem standardTeam = (VisualStatStyles.StandardTeamItem) standardItem;
            setupTeamView(standardTeam);
        }
    }

    /**
     * Team panels read their entries from getPlayers() and reuse the player slot layout ids,
     * filled by setupTopTeamImageItem for indices 0 to 2.
     */
    private void setupTeamView(VisualStatStyles.StandardTeamItem standardTeam) {
        if (getActivity() == null || getActivity().isFinishing() || Utils.isEmpty(standardTeam.getPlayers())) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.stats_central_team, container, false);
        TextView keyText = view.findViewById(R.id.text);
        keyText.setText(standardTeam.getTitle());

        setupTopTeamImageItem(view, R.id.team1, standardTeam, 0);
        setupTopTeamImageItem(view, R.id.team2, standardTeam, 1);
        setupTopTeamImageItem(view, R.id.team3, standardTeam, 2);

        if (container != null) {
            container.addView(view);
        }
    }

    /**
     * Finds the player by the entry's id and the player's team, then fills the slot's image,
     * names, score and short team name. Any exception, such as an out-of-range position, a failed
     * cast or a failed lookup, is caught and logged, leaving the rest of that slot as inflated.
     */
    private void setupTopPlayerImageItem(View view, int resId, VisualStatStyles.StandardPlayerItem standardPlayer, int position) {
        try {
            VisualStatStyles.PlayerTop top = (VisualStatStyles.PlayerTop) standardPlayer.getPlayers().get(position);

            Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(top.getPlayerId()));
            Team team = SMApplicationCore.getInstance().getTeamById(player.getTeamId());
            View item1 = view.findViewById(resId);
            // The lambda captures the Player found during this build, so a tap opens that object's
            // profile.
            item1.setOnClickListener(view1 -> startPlayerProfileActivity(player));
            ImageView playerImage = item1.findViewById(R.id.img_player);

            PlayerImageManager.getInstance().loadThumbnail(playerImage, player);
            TextView firstName = item1.findViewById(R.id.txt_player_first_name);
            firstName.setText(player.getFirstName());
            TextView lastName = item1.findViewById(R.id.txt_player_last_name);
            lastName.setText(player.getLastName());
            TextView score = item1.findViewById(R.id.txt_player_score);
            score.setText(top.getText());
            TextView team1 = item1.findViewById(R.id.txt_player_team_name);
            // The team label changes only when the shortened name is non-empty; otherwise the
            // layout's default text stays.
            if (!TextUtils.isEmpty(Utils.getTwoWordNameFromTeamName(team.getName()))) {
                team1.setText(Utils.getTwoWordNameFromTeamName(team.getName()));
            }
        } catch (Exception exception) {
            Timber.e(exception, "Error constructing player");
        }
    }

    /**
     * In team panels the entry's player-id field carries the team id used for the lookup below.
     */
    private void setupTopTeamImageItem(View view, int resId, VisualStatStyles.StandardTeamItem standardTeam, int position) {
        try {
            VisualStatStyles.PlayerTop top = (VisualStatStyles.PlayerTop) standardTeam.getPlayers().get(position);
            Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(top.getPlayerId()));

            View item1 = view.findViewById(resId);
            item1.setOnClickListener(view1 -> startTeamProfileActivity(item1.getContext(), team));
            ImageView teamImage = item1.findViewById(R.id.img_player);
            // FIT_XY stretches the logo to the view's bounds, inset by 10 dp left and right and 6
            // dp top and bottom.
            teamImage.setScaleType(ImageView.ScaleType.FIT_XY);
            teamImage.setPadding(Utils.dpToPx(getContext(),10),
                    Utils.dpToPx(getContext(), 6),
                    Utils.dpToPx(getContext(), 10),
                    Utils.dpToPx(getContext(), 6));

            // A non-numeric team id makes parseInt throw. The catch below then leaves the name and
            // score views of this slot unset.
            TeamImageManager2.getInstance().loadLarge(teamImage, Integer.parseInt(team.getId()));

            // For a two-line name such as "Royal\nChallengers", "Royal" goes in the first-name
            // view and "Challengers" in the last-name view. A name without a newline fills only
            // the first view.
            String[] teamName = team.getTwoLineName().split("\n");
            if (teamName.length > 0) {
                if (!TextUtils.isEmpty(teamName[0])) {
                    TextView txtPlayerFirstName = item1.findViewById(R.id.txt_player_first_name);
                    txtPlayerFirstName.setText(teamName[0]);
                }
                if (teamName.length > 1 && !TextUtils.isEmpty(teamName[1])) {
                    TextView txtPlayerLastName = item1.findViewById(R.id.txt_player_last_name);
                    txtPlayerLastName.setText(teamName[1]);
                }
            }

            TextView score = item1.findViewById(R.id.txt_player_score);
            // This reads the same list entry as top above.
            score.setText(((VisualStatStyles.PlayerTop) standardTeam.getPlayers().get(position)).getText());
        } catch (Exception exception) {
            Timber.e(exception, "Error constructing Team");
        }
    }

    /**
     * Team must implement Parcelable for this cast; otherwise the tap throws ClassCastException.
     */
    private void startTeamProfileActivity(Context context, Team team) {
        Intent intent = new Intent(context, TeamActivity.class);
        intent.putExtra("team", (Parcelable) team);
        context.startActivity(intent);
    }

    /**
     * The profile activity class comes from the app module rather than being fixed here. The
     * intent is started from the activity, not the application context it was built with, so no
     * new-task flag is needed.
     */
    private void startPlayerProfileActivity(Player player) {
        Intent intent = new Intent(getActivity().getApplicationContext(),
                SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        intent.putExtra("player", player);
        getActivity().startActivity(intent);
    }

    /**
     * The spacer is added before the checks, so a skipped button still leaves one gap. A button is
     * dropped when its text contains "Player" and player stat data is empty, or contains "Team"
     * and team data is empty. Team buttons get a second spacer after them.
     */
    private void setupTopBrowseView(VisualStatStyles.TopBrowse topBrowse) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        addEmptySpace();
        if (topBrowse.getBrowseButtonText().contains("Player") && Utils.isEmpty(topBrowse.getPlayerStatData())) {
            return;
        }
        if (topBrowse.getBrowseButtonText().contains("Team") && Utils.isEmpty(topBrowse.getTeamsStatData())) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.more_item, container, false);
        TextView text = view.findViewById(R.id.text);
        text.setText(topBrowse.getBrowseButtonText());
        view.setOnClickListener(view1 -> startLinkActivity(topBrowse));

        if (container != null) {
            container.addView(view);
        }
        if (topBrowse.getBrowseButtonText().contains("Team")) {
            addEmptySpace();
        }
    }

    /**
     * The spacer is inflated from its own layout and appended like any panel.
     */
    private void addEmptySpace() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.stats_central_empty_space, container, false);
        if (container != null) {
            container.addView(emptyView);
        }
    }

    /**
     * Removing the panels first keeps stale panels from an earlier load from showing under the
     * empty view. The tint needs the activity's resources, so it is skipped when detached.
     */
    private void showEmptyContainer() {
        container.removeAllViews();
        emptyContainer.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            emptyImage.setColorFilter(getActivity().getResources().getColor(R.color.light_text));
        }
    }

    /**
     * The TopBrowse travels under "stats_data", the same key StatsFullPagerFragment reads from its
     * arguments.
     */
    private void startLinkActivity(VisualStatStyles.TopBrowse topBrowse) {
        Intent intent = new Intent(getActivity(), StatsActivity.class);
        intent.putExtra("stats_data", topBrowse);
        getActivity().startActivity(intent);
    }

    /**
     * Only the top performers lists register this fragment as their listener, so parent's adapter
     * is always a TopPerformersRecyclerViewAdapter. The tapped position maps to a performer id,
     * which is looked up in its string form.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        TopPerformersRecyclerViewAdapter adapter = (TopPerformersRecyclerViewAdapter) parent.getAdapter();
        Integer performerId = adapter.getPerformerId(position);
        startPlayerProfileActivity(SMApplicationCore.getInstance().getPlayerById(String.valueOf(performerId)));
    }
}

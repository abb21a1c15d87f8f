/*
 * Renders a team stats page from a JSON string held in the fragment arguments. After the views are
 * bound, setupViews parses the string into MyTeam and shows either an empty message or a top-three
 * player strip above a column of feed item views built by FeedItemDisplayFragment. It also wires a
 * link that opens TeamPlayerStatsActivity with the same JSON and color. Each top player tile looks
 * up its player and team by id through SMApplicationCore and opens that player's profile when
 * tapped. The context field is set in onCreateView and read by setupViews, so the view must exist
 * before onActivityCreated runs.
 */
package com.telrozo.core.ui.team;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.MyTeam;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.feed.parser.Parser;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.FeedItemDisplayFragment;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class TeamStatsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.top_container)
    NestedScrollView topContainer;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.players_stats_link)
    View playersStatsLink;
    @BindView(R.id.players_header)
    View playersHeader;
    @BindView(R.id.header)
    View topPlayersHeader;
    @BindView(R.id.top_three_players)
    View topThreePlayersView;
    @BindView(R.id.stats_header)
    View statsHeader;
    @BindView(R.id.empty_players_stats)
    TextView emptyState;

    /**
     * Taken from the parent container in onCreateView and used for the night-mode check and the
     * color lookup.
     */
    private Context context;

    /**
     * The argument keys match the activity's intent extras, and "my_team_json" and "team_color"
     * are passed on again by the players stats link.
     */
    public static Fragment newInstance(String myTeamJson, String teamColor, Team team) {
        Fragment fragment = new TeamStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("my_team_json", myTeamJson);
        bundle.putString("team_color", teamColor);
        bundle.putParcelable("team", team);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This line dereferences container, so the fragment expects to be added to a parent view.
        context = container.getContext();
        View view = inflater.inflate(R.layout.fragment_team_stats, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views and the context are already set.
        setupViews();
    }

    private void setupViews() {
        MyTeam myTeam = Parser.parseMyTeam(getArguments().getString("my_team_json"));
        // With a null MyTeam, the empty message shows, the scroll content hides and the method
        // returns before any listener is set, so the stats link does nothing.
        if (myTeam == null) {
            emptyState.setVisibility(View.VISIBLE);
            topContainer.setVisibility(View.GONE);
            return;
        }

        // If at least one top player exists, the top-three header is used. Otherwise the plain
        // players header is titled with the team name from the Parcelable team, which must then be
        // non-null.
        if (myTeam.getTopThreePlayers() != null && myTeam.getTopThreePlayers().getPlayers().size() > 0) {
            topThreePlayersView.setVisibility(View.VISIBLE);
            playersHeader.setVisibility(View.GONE);
            setupSectionHeader(topPlayersHeader, myTeam.getTopThreePlayers().getTitle());
            setupTeamTopThreePlayer(myTeam.getTopThreePlayers());
        } else {
            Team team = (Team) getArguments().getParcelable("team");
            setupSectionHeader(playersHeader, String.format(getString(R.string.formatted_players), team.getName()));
        }

        final String hexColor;
        // In night mode the color comes from blue_link_dark with its alpha byte dropped, then
        // formatted as six hex digits. For example, 0xFF1E88E5 & 0x00FFFFFF gives 0x1E88E5, which
        // becomes "#1e88e5". In day mode the team color string is used as given.
        if (UIUtils.isNightModeOn(context))
            hexColor = String.format("#%06x",
                    context.getResources().getColor(R.color.blue_link_dark) & 0x00ffffff);
        else
            hexColor = getArguments().getString("team_color");

        // Each team info item becomes a view appended to container in list order, and items whose
        // view comes back null are skipped. The same color is passed for both color parameters.
        for (VisualStatStyles.BaseFeedItem childFeedItem : myTeam.getTeamInfoItems()) {
            View childView = FeedItemDisplayFragment.getInstance().getViewForFeedItem(getActivity(), container, childFeedItem,
                    null, false, SMApplicationCore.getScreenWidth(), false, false, hexColor, hexColor);
            if (childView != null) {
                container.addView(childView);
            }
        }

        playersStatsLink.setOnClickListener(this);
    }

    /**
     * Finds the header's inner text view by the id text, sets its background to the section header
     * color and writes the value into it.
     */
    private void setupSectionHeader(View view, String value) {
        TextView textView = view.findViewById(butterknife.R.id.text);
        textView.setBackgroundColor(getResources().getColor(R.color.section_header_background));
        textView.setText(value);
    }

    /**
     * Fills the three fixed tiles player1 to player3 from list positions 0 to 2.
     */
    private void setupTeamTopThreePlayer(VisualStatStyles.StandardPlayerItem topThreePlayers) {
        if (topThreePlayers == null || Utils.isEmpty(topThreePlayers.getPlayers())) {
            return;
        }

        setupTopPlayerImageItem(topThreePlayersView, R.id.player1, topThreePlayers, 0);
        setupTopPlayerImageItem(topThreePlayersView, R.id.player2, topThreePlayers, 1);
        setupTopPlayerImageItem(topThreePlayersView, R.id.player3, topThreePlayers, 2);
    }

    /**
     * playerIndex is a view id, while playerPosition indexes the players list. Any exception in a
     * tile is caught and logged, and that tile is left as the layout drew it. For example, with
     * only two players, position 2 throws IndexOutOfBoundsException and player3 stays empty.
     */
    private void setupTopPlayerImageItem(View parent, int playerIndex, VisualStatStyles.StandardPlayerItem topThreePlayers,
            int playerPosition) {
        try {
            VisualStatStyles.PlayerTop playerTop =
                    (VisualStatStyles.PlayerTop) topThreePlayers.getPlayers().get(playerPosition);

            // The numeric player id from the feed is turned into a string to fetch the full
            // Player, and the team is found through that player's team id so the tile can show its
            // abbreviation.
            Player player = SMApplicationCore.getInstance().getPlayerById(String.valueOf(playerTop.getPlayerId()));
            Team team = SMApplicationCore.getInstance().getTeamById(player.getTeamId());

            View view = parent.findViewById(playerIndex);
            // The lambda captures this tile's player, so each tile opens its own profile.
            view.setOnClickListener(v -> startPlayerProfileActivity(player));

            ImageView img_player = view.findViewById(R.id.img_player);
            PlayerImageManager.getInstance().loadThumbnail(img_player, player);

            ((TextView) view.findViewById(R.id.txt_player_first_name)).setText(
                    UIUtils.setupTwoLinePlayerName(player.getFirstName()));
            ((TextView) view.findViewById(R.id.txt_player_last_name)).setText(
                    UIUtils.setupTwoLinePlayerName(player.getLastName()));
            ((TextView) view.findViewById(R.id.txt_player_score)).setText(playerTop.getText());
            ((TextView) view.findViewById(R.id.txt_player_team_name)).setText(team.getAbbreviation());
        } catch (Exception e) {
            Timber.e(e, "Error constructing player");
        }
    }

    /**
     * The profile activity class comes from the app module, and the Player is passed under the
     * "player" extra.
     */
    private void startPlayerProfileActivity(Player player) {
        Intent intent = new Intent(getActivity().getApplicationContext(),
                SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        intent.putExtra("player", player);
        getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the players stats link registers this listener, so no other id is handled.
        switch (v.getId()) {
            case R.id.players_stats_link:
                Intent intent = new Intent(getActivity(), TeamPlayerStatsActivity.class);
                // The raw JSON and color are forwarded, not the parsed MyTeam, so the next screen
                // receives the same string.
                intent.putExtra("my_team_json", getArguments().getString("my_team_json"));
                intent.putExtra("team_color", getArguments().getString("team_color"));
                getActivity().startActivity(intent);
                break;
        }
    }
}

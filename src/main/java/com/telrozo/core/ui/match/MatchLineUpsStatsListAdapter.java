/*
 * Builds a flat list of lineup stats for one team at a time. Position 0 is a home/away switcher,
 * then each group contributes a header row of column titles followed by one row per player id,
 * holding that player's values for those columns. Each position reports its own view type,
 * offsetMode plus position, so a holder is only reused for the same position and mode;
 * onCreateViewHolder therefore builds every row complete and onBindViewHolder stays empty.
 * Switching teams calls setupMode, which picks the team id and recounts rows, then
 * notifyDataSetChanged; the offset of 0 or 100000 keeps the two teams' view types apart.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.util.Utils;

import java.util.HashMap;
import java.util.List;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchLineUpsStatsListAdapter extends RecyclerView.Adapter {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(final View rowView) {
            super(rowView);
        }
    }

    /**
     * Groups come in display order; each supplies the player ids for a given team id through
     * getPlayers.
     */
    private List<LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup> groups;
    /**
     * Keyed by player id as a string, matching String.valueOf of the Integer ids held by each
     * group.
     */
    private HashMap<String, LiveMatchOld.LiveMatchLineUpsStatsTableMultiPlayer> players;
    /**
     * Number of list items not counting the switcher row: one per group plus that group's players
     * for the selected team.
     */
    private int count;
    private String homeId;
    private String awayId;

    /**
     * 0 for home, 100000 for away; this value is also added to every view type.
     */
    private int offsetMode;
    private String teamId;

    public MatchLineUpsStatsListAdapter(final Match match) {
        groups = match.getLiveMatch().getLineupsStatsTableMulti().getGroups();
        players = match.getLiveMatch().getLineupsStatsTableMulti().getPlayers();
        homeId = String.valueOf(match.getH());
        awayId = String.valueOf(match.getA());

        setupMode(0);
    }

    /**
     * Must run before the adapter is used, since teamId and count are derived here; the
     * constructor calls it with 0. The limit keeps the largest home view type, count, at 99999 or
     * below, under 100000, the first away view type, so types from the two modes cannot collide.
     */
    void setupMode(int mode) {
        offsetMode = mode;
        teamId = offsetMode == 0 ? homeId : awayId;

        count = calculateCount(groups);

        if (count >= 100000) {
            throw new RuntimeException("Items count count be more than 100000");
        }
    }

    /**
     * Example: group A with 2 players for the team and group B with none gives 2 groups plus 2
     * players, so 4. Any exception while counting, such as a null groups list, yields 0, leaving
     * only the switcher row.
     */
    private int calculateCount(final List<LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup> groups) {
        int c = 0;

        try {
            c = groups.size();

            for (LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup g : groups) {
                c += Utils.isEmpty(g.getPlayers(teamId)) ? 0 : g.getPlayers(teamId).size();
            }
        } catch (Exception e) {
            c = 0;
        }

        return c;
    }

    /**
     * Position here excludes the switcher row, so it is the adapter position minus one. The loop
     * keeps pos at each group's header index: the header sits at pos and its players fill pos+1 to
     * pos+c. In the example above, 0 is A, 1 and 2 are A's player ids and 3 is B; past the end an
     * empty string comes back.
     */
    public Object getItem(int position) {
        int pos = 0;

        for (LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup g : groups) {
            if (position == pos)
                return g;

            List<Integer> players = g.getPlayers(teamId);
            int c = players != null ? players.size() : 0;

            // Here position is greater than pos, so position - pos - 1 is a zero-based index into
            // the players list.
            if (position <= pos + c) {
                return players.get(position - pos - 1);
            }

            pos += c + 1;
        }

        return "";
    }

    /**
     * Returns the group whose header or player rows cover the position, numbered as in getItem, or
     * null past the end; in the example, positions 0 to 2 give A.
     */
    private LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup getGroup(int position) {
        int pos = 0;

        for (LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup g : groups) {
            int c = g.getPlayers(teamId) != null ? g.getPlayers(teamId).size() : 0;

            if (position <= pos + c) {
                return g;
            }

            pos += c + 1;
        }

        return null;
    }


    /**
     * A distinct type per position and team mode ties each created holder to exactly one row.
     */
    @Override
    public int getItemViewType(int position) {
        return offsetMode + position;
    }

    /**
     * One extra item for the team switcher at position 0.
     */
    @Override
    public int getItemCount() {
        Timber.d("@99@ count = " + (count + 1));
        return count + 1;
    }

    /**
     * Inflates the switcher; a button gets a label and a click listener that switches mode only if
     * its team is found.
     */
    private View createHeader(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater.inflate(R.layout.match_lineups_stats_team_switcher, parent, false);

        Button radioButtonHome = ((Button) layout.findViewById(R.id.radioButton1));
        Button radioButtonAway = ((Button) layout.findViewById(R.id.radioButton2));

        // Home is highlighted when offsetMode is 0.
        setupButtonState(radioButtonHome, radioButtonAway, offsetMode == 0);

        Team team = SMApplicationCore.getInstance().getTeamById(String.valueOf(homeId));
        if (team != null) {
            radioButtonHome.setText(team.getNickName());
            radioButtonHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setupMode(0);
                    notifyDataSetChanged();
                }
            });
        }

        team = SMApplicationCore.getInstance().getTeamById(String.valueOf(awayId));
        if (team != null) {
            radioButtonAway.setText(team.getNickName());
            radioButtonAway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setupMode(100000);
                    notifyDataSetChanged();
                }
            });
        }

        return layout;
    }

    /**
     * Marks one button active and the other inactive, with text colors to match.
     */
    private void setupButtonState(Button radioButtonHome, Button radioButtonAway, boolean state) {
        radioButtonHome.setActivated(state);
        radioButtonAway.setActivated(!state);

        radioButtonHome.setTextColor(radioButtonHome.getResources().getColor(state ? R.color.team_lineup_text_on : R.color.team_lineup_text_off));
        radioButtonAway.setTextColor(radioButtonHome.getResources().getColor(state ? R.color.team_lineup_text_off : R.color.team_lineup_text_on));
    }

    /**
     * Recovers the position by removing the mode offset from the view type; 0 is the switcher, and
     * the rest shift down by one into getItem's numbering.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final int offsetedPosition = viewType - offsetMode;

        if (offsetedPosition == 0) {
            return new ViewHolder(createHeader(parent));
        }

        final int position = offsetedPosition - 1;

        ViewGroup rowView;
        final Context context = parent.getContext();

        final Object object = getItem(position);

        // Group header: a title cell weighted 40 and one cell per column sharing the remaining 60
        // by integer division, so 3 columns get 20 each and 7 get 8 each.
        if (object instanceof LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup) {
            rowView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.match_lineups_stats_header, parent, false);

            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.match_lineups_stats_header_item, rowView, false);
            textView.setGravity(Gravity.LEFT);
            final LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup group = ((LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup) object);
            textView.setText(group.getTitle());

            rowView.addView(textView);
            ((LinearLayout.LayoutParams) textView.getLayoutParams()).weight = 40f;

            List<LiveMatchOld.LiveMatchLineUpsStatsTableMultiColumn> columns = group.getColumns();

            for (LiveMatchOld.LiveMatchLineUpsStatsTableMultiColumn c : columns) {
                textView = (TextView) LayoutInflater.from(context).inflate(R.layout.match_lineups_stats_header_item, rowView, false);
                textView.setText(c.getTitle());
                rowView.addView(textView);

                ((LinearLayout.LayoutParams) textView.getLayoutParams()).weight = 60 / columns.size();
            }

        } else if ((Integer) object <= 0) {
            // A player id of zero or less gets an empty placeholder row.
            rowView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.empty_stub, parent, false);

            return new ViewHolder(rowView);
        } else {
            // Player row: the short name, left blank if the player is unknown, weighted 40, then
            // this player's value for each column of the group covering this position, weighted as
            // in the header.
            rowView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.match_lineups_stats_row, parent, false);

            final String playerId = String.valueOf(object);
            final LiveMatchOld.LiveMatchLineUpsStatsTableMultiGroup group = getGroup(position);
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.match_lineups_stats_item, rowView, false);
            textView.setGravity(Gravity.LEFT);
            final Player player = SMApplicationCore.getInstance().getPlayerById(playerId);

            if (player != null) {
                textView.setText(player.getShortName());
            }

            rowView.addView(textView);

            ((LinearLayout.LayoutParams) textView.getLayoutParams()).weight = 40f;

            if (group != null) {
                // The stats map is looked up with the same string id, and each column's key
                // selects the value shown.
                LiveMatchOld.LiveMatchLineUpsStatsTableMultiPlayer p = players.get(playerId);
                List<LiveMatchOld.LiveMatchLineUpsStatsTableMultiColumn> columns = group.getColumns();

                for (LiveMatchOld.LiveMatchLineUpsStatsTableMultiColumn c : columns) {
                    textView = (TextView) LayoutInflater.from(context).inflate(R.layout.match_lineups_stats_item, rowView, false);
                    textView.setText((String) p.getValues().get(c.getKey()));

                    rowView.addView(textView);

                    ((LinearLayout.LayoutParams) textView.getLayoutParams()).weight = 60 / group.getColumns().size();
                }
            }
        }

        return new ViewHolder(rowView);
    }

    /**
     * Rows are fully built at creation, so there is nothing to bind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Shows a fixed list of matches as RecyclerView rows, each with two team badges and team names. An
 * unplayed match, meaning one where both score strings are empty, shows its date. Otherwise the
 * row shows both scores, with the higher one coloured as the winner, plus a status line.
 * onCreateViewHolder inflates the row and stores the parent's Context, and onBindViewHolder later
 * uses that Context to read colours. Team names come from the application-wide team list held by
 * SMApplicationCore.
 */
package com.telrozo.core.ui.team;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.Utils;

import java.util.ArrayList;

import telrozo.cricket.live.R;

public class TeamFixtureRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Set in onCreateViewHolder. A holder is always created before it is bound, so
     * onBindViewHolder can rely on this being non-null.
     */
    private Context context;
    private ArrayList<Match> matches;

    /**
     * The list is kept by reference, not copied. Any later change to it shows up only after the
     * caller notifies the adapter.
     */
    public TeamFixtureRecyclerViewAdapter(ArrayList<Match> matches) {
        if (matches == null) throw new RuntimeException("Matches list can't be null");

        this.matches = matches;
    }

    public Match getItem(int position) {
        return this.matches.get(position);
    }

    @Override
    public int getItemCount() {
        return this.matches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.team_fixture_item, parent, false);
        return new FixtureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Match match = getItem(position);

        // TextUtils.isEmpty treats null and "" alike. Holders are recycled, so each branch sets
        // the visibility of every view it depends on, undoing whatever state the previous match
        // left behind.
        if (TextUtils.isEmpty(match.getAs()) && TextUtils.isEmpty(match.getHs())) {
            ((FixtureViewHolder) holder).txtDate.setVisibility(View.VISIBLE);
            ((FixtureViewHolder) holder).txtDate.setText(DateUtils.createStringFromDate(match.getDateTime(), "d MMM, hh:mm a"));
            ((FixtureViewHolder) holder).teamFixtureScoresContainer.setVisibility(View.GONE);
            ((FixtureViewHolder) holder).txtMatchStatus.setVisibility(View.GONE);
        } else {
            ((FixtureViewHolder) holder).txtDate.setVisibility(View.GONE);
            ((FixtureViewHolder) holder).teamFixtureScoresContainer.setVisibility(View.VISIBLE);
            ((FixtureViewHolder) holder).teamHomeScores.setVisibility(View.VISIBLE);
            ((FixtureViewHolder) holder).teamScoreDivider.setVisibility(View.VISIBLE);
            ((FixtureViewHolder) holder).teamAwayScores.setVisibility(View.VISIBLE);
            ((FixtureViewHolder) holder).teamHomeScores.setText(match.getHs());
            ((FixtureViewHolder) holder).teamAwayScores.setText(match.getAs());

            // When both scores are present, both values must parse as int, or parseInt throws
            // NumberFormatException and the bind fails. If one is empty, both get the plain colour.
            boolean hasBothScores = !TextUtils.isEmpty(match.getHs()) && !TextUtils.isEmpty(match.getAs());
            // If only one score is present, both values stay 0. Then isHomeWon is false and
            // winnedBy is 0, so both scores get the plain colour.
            int homeScore = hasBothScores ? Integer.parseInt(Utils.getStringWithinParentheses(match.getHs())) : 0;
            int awayScore = hasBothScores ? Integer.parseInt(Utils.getStringWithinParentheses(match.getAs())) : 0;
            // For example, home 150 and away 120 give isHomeWon true and winnedBy 30, so only the
            // home score gets the win colour. Home 120 and away 150 give winnedBy -30, so only the
            // away score does. Equal scores give winnedBy 0, so both stay plain.
            boolean isHomeWon = homeScore > awayScore;
            int winnedBy = homeScore - awayScore;
            Resources res = context.getResources();

            ((FixtureViewHolder) holder).teamHomeScores.setTextColor(res.getColor(isHomeWon && winnedBy != 0 ? R.color.match_list_score_win_text : R.color.match_list_score_text));
            ((FixtureViewHolder) holder).teamAwayScores.setTextColor(res.getColor(isHomeWon || winnedBy == 0 ? R.color.match_list_score_text : R.color.match_list_score_win_text));

            // Only when the ms field of getQs() equals "l", ignoring case, does the row show the
            // cs text as its status. Any other value hides the status line.
            if (match.getQs().ms.equalsIgnoreCase("l")) {
                ((FixtureViewHolder) holder).txtMatchStatus.setVisibility(View.VISIBLE);
                ((FixtureViewHolder) holder).txtMatchStatus.setText(match.getQs().cs);

            } else {
                ((FixtureViewHolder) holder).txtMatchStatus.setVisibility(View.GONE);
            }
        }

        // Badges are loaded for every row, scored or not, using the numeric team ids from getH and
        // getA.
        TeamImageManager2.getInstance().loadSmall(((FixtureViewHolder) holder).imgHome, match.getH());
        TeamImageManager2.getInstance().loadSmall(((FixtureViewHolder) holder).imgAway, match.getA());

        // Names are filled in only once the application's team list exists. Ids are converted to
        // strings because getTeamById looks teams up by string id.
        if (SMApplicationCore.getInstance().getTeams() != null) {
            Team homeTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getH()));
            Team awayTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getA()));
            if (homeTeam != null)
                ((FixtureViewHolder) holder).txtHome.setText(homeTeam.getNickName());
            if (awayTeam != null)
                ((FixtureViewHolder) holder).txtAway.setText(awayTeam.getNickName());
        }
    }

    /**
     * Holds the views of one fixture row. ButterKnife.bind in the constructor fills the annotated
     * fields through the matching ViewBinding, using the ids given in the annotations.
     */
    public static class FixtureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_team_fixture_home)
        TextView txtHome;
        @BindView(R.id.txt_team_fixture_away)
        TextView txtAway;
        @BindView(R.id.img_team_fixture_home)
        ImageView imgHome;
        @BindView(R.id.img_team_fixture_away)
        ImageView imgAway;
        @BindView(R.id.txt_team_fixture_scores)
        RelativeLayout teamFixtureScoresContainer;
        @BindView(R.id.txt_team_fixture_home_score)
        TextView teamHomeScores;
        @BindView(R.id.txt_team_fixture_away_score)
        TextView teamAwayScores;
        @BindView(R.id.txt_team_fixture_divider)
        TextView teamScoreDivider;
        @BindView(R.id.match_status)
        TextView txtMatchStatus;
        @BindView(R.id.txt_team_fixture_date)
        TextView txtDate;

        public FixtureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

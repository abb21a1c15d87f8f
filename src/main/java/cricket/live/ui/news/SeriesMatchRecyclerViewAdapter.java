/*
 * Shows a list of MatchV items as grid cells. For each cell it takes flags and abbreviations from
 * the app-wide team map, scores from the match's qs data keyed by team id, a label from the match
 * state, and text colours that mark the winning side. The context that setupTextColor reads is
 * captured in onCreateViewHolder. This works because RecyclerView creates a holder before any
 * bind.
 */
package cricket.live.ui.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;

import cricket.live.data.MatchV;

import java.util.List;

import telrozo.cricket.live.R;

public class SeriesMatchRecyclerViewAdapter extends
        RecyclerView.Adapter<SeriesMatchRecyclerViewAdapter.ViewHolder>
                                             implements BaseRecyclerAdapter<MatchV> {
    /**
     * The list is stored by reference, so changes to it reach the screen only when RecyclerView is
     * told the data changed.
     */
    private List<MatchV> data;
    /**
     * Set in onCreateViewHolder from the parent; it is null until the first holder has been
     * created.
     */
    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_home_team)ImageView homeFlag;
        @BindView(R.id.img_away_home)ImageView awayFlag;
        @BindView(R.id.txt_away_name)TextView awayName;
        @BindView(R.id.txt_home_name)TextView homeName;

        @BindView(R.id.txt_home_score)TextView homeScore;
        @BindView(R.id.txt_away_score)TextView awayScore;
        @BindView(R.id.txt_match_name)TextView txtMatchName;
        /**
         * Resolved once per holder at bind time, so onBindViewHolder does not look the colour up
         * again.
         */
        @BindColor(R.color.text_blue)int blueTextColor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public SeriesMatchRecyclerViewAdapter(List<MatchV> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public MatchV getItem(int position) {
        // Only the upper bound is checked here; a negative position reaches List.get, which throws
        // its own index exception.
        if(position >= data.size()) {
            throw new RuntimeException("Index out of range");
        }

        return data.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_match_grid_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bind order is team views, then scores, then colours, then the state label; each step
        // reads the same MatchV.
        MatchV matchV = getItem(position);

        setupTeamViews(holder, matchV);

        setupScores(holder, matchV);

        setupTextColor(holder, matchV);

        holder.txtMatchName.setText(matchV.getMatchStateString(holder.itemView.getContext(), matchV.getQs().getMatchName()));
    }

    private void setupScores(ViewHolder holder, MatchV matchV) {

        // If there is no scores map, both score texts are cleared.
        if(matchV.getQs().getScores() == null) {
            // Both score fields are set to empty text so that a recycled holder does not keep the
            // previous match's scores.
            holder.homeScore.setText("");
            holder.awayScore.setText("");
            return;
        }

        // Scores are looked up with each team's id as the key, so each side shows only the entry
        // stored under its own team id.
        holder.homeScore.setText(
                matchV.getQs().getScoresByKey(matchV.getHomeTeamId()));
        holder.awayScore.setText(
                matchV.getQs().getScoresByKey(matchV.getAwayTeamId()));
    }

    private void setupTeamViews(ViewHolder holder, MatchV matchV) {

        ArrayMap<String, Team> teamMap = SMApplicationCore.getInstance().getTeams();

        // Without a loaded team map, the method returns before touching the flags or names, so
        // they keep whatever the holder showed before.
        if(teamMap == null) {
            return;
        }

        TeamImageManager2.getInstance().loadMedium( holder.homeFlag, matchV.getHomeTeamId());
        TeamImageManager2.getInstance().loadMedium( holder.awayFlag, matchV.getAwayTeamId());

        // Map keys are team ids as strings; an id that is not in the map leaves an empty
        // abbreviation, not a crash.
        Team homeTeam = teamMap != null ? teamMap.get(String.valueOf(matchV.getHomeTeamId())) : null;
        Team awayTeam = teamMap != null ? teamMap.get(String.valueOf(matchV.getAwayTeamId())) : null;

        holder.homeName.setText(homeTeam != null ? homeTeam.getAbbreviation() : "");
        holder.awayName.setText(awayTeam != null ? awayTeam.getAbbreviation() : "");
    }

    private void setupTextColor(ViewHolder holder, MatchV matchV) {

        // Both sides are shown dark when there are no scores or when the match state is "s".
        if (matchV.getQs().getScores() == null || matchV.getQs().getMatchState().equals("s")) {
            // The same dark colour goes on all four views, so an unscored or "s"-state match shows
            // no side as the winner.
            int darkTextColor = context.getResources().getColor(R.color.dark_text);
            holder.homeName.setTextColor(darkTextColor);
            holder.homeScore.setTextColor(darkTextColor);
            holder.awayName.setTextColor(darkTextColor);
            holder.awayScore.setTextColor(darkTextColor);
            return;
        }

        int homeTitleTextColor;

        // Example: if the home side is winning and the winning team is "x", home is blue and away
        // is dark; if the winning team is "D", both are dark, since "d" is compared
        // case-insensitively. If the home side is not winning and there is no "d", home is dark
        // and away is blue.
        if(!matchV.isHomeWinning() || matchV.getQs().getWinningTeam().equalsIgnoreCase("d")) {
            homeTitleTextColor = context.getResources().getColor(R.color.dark_text);
        }else {
            homeTitleTextColor = holder.blueTextColor;
        }

        int awayTitleTextColor;
        if (matchV.isHomeWinning() || matchV.getQs().getWinningTeam().equalsIgnoreCase("d")) {
            awayTitleTextColor = context.getResources().getColor(R.color.dark_text);
        }else {
            awayTitleTextColor = holder.blueTextColor;
        }

        // Each side's name and score share one colour, so a winner is shown blue in both fields.
        holder.homeName.setTextColor(homeTitleTextColor);
        holder.homeScore.setTextColor(homeTitleTextColor);

        holder.awayName.setTextColor(awayTitleTextColor);
        holder.awayScore.setTextColor(awayTitleTextColor);
    }
}

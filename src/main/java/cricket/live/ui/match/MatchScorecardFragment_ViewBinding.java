/*
 * Connects MatchScorecardFragment's seven view fields to views in its layout and clears them
 * again. The constructor looks up each id in source with a required lookup, which fails if the
 * view is absent or of the wrong type. unbind sets every field back to null and may run only once,
 * throwing on a second call. The fragment's onDestroyView avoids that by dropping its reference
 * after unbinding.
 */
package cricket.live.ui.match;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchScorecardFragment_ViewBinding implements Unbinder {
    private MatchScorecardFragment target;

    public MatchScorecardFragment_ViewBinding(MatchScorecardFragment target, View source) {
        this.target = target;

        target.emptyScorecard = Utils.findRequiredViewAsType(source, R.id.empty_scorecard, "field 'emptyScorecard'", LinearLayout.class);
        target.scorecardContainer = Utils.findRequiredViewAsType(source, R.id.scorecard_top_container, "field 'scorecardContainer'", LinearLayout.class);
        target.teamBowlingHeader = Utils.findRequiredView(source, R.id.team_bowling_header, "field 'teamBowlingHeader'");
        target.recyclerBowling = Utils.findRequiredViewAsType(source, R.id.recycler_view_bowling, "field 'recyclerBowling'", RecyclerView.class);
        target.teamBattingHeader = Utils.findRequiredView(source, R.id.team_batting_header, "field 'teamBattingHeader'");
        target.recyclerBatting = Utils.findRequiredViewAsType(source, R.id.recycler_view_batting, "field 'recyclerBatting'", RecyclerView.class);
        target.recyclerWickets = Utils.findRequiredViewAsType(source, R.id.recycler_view_wickets, "field 'recyclerWickets'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MatchScorecardFragment target = this.target;
        // Clearing target first marks the binding as used, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyScorecard = null;
        target.scorecardContainer = null;
        target.teamBowlingHeader = null;
        target.recyclerBowling = null;
        target.teamBattingHeader = null;
        target.recyclerBatting = null;
        target.recyclerWickets = null;
    }
}

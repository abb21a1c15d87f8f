/*
 * Binds the views of the match live overview layout into fields of MatchLiveOverviewFragmentV,
 * then clears them again. The constructor looks up each field in the source view by resource id,
 * so it has to run after that layout is inflated and before the fragment reads any of these
 * fields. unbind later sets every field back to null and drops the fragment reference. That
 * reference also serves as the bound flag, so each instance can be unbound once.
 */
package cricket.live.ui.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * Fills the fragment's bound fields by id from source. Each lookup throws if the id is missing or
 * the view has the wrong type.
 */
public class MatchLiveOverviewFragmentV_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * cleared.
     */
    private MatchLiveOverviewFragmentV target;

    /**
     * source must contain every id below. A lookup that fails partway stops the constructor,
     * leaving the fields assigned before it set and the later ones untouched.
     */
    public MatchLiveOverviewFragmentV_ViewBinding(MatchLiveOverviewFragmentV target, View source) {
        this.target = target;

        // The two names differ only by a trailing 1, but they point at different containers:
        // match_preview_container here and match_overview_container on the next line.
        target.previewContainer1 = Utils.findRequiredViewAsType(source, R.id.match_preview_container, "field 'previewContainer1'", LinearLayout.class);
        target.previewContainer = Utils.findRequiredViewAsType(source, R.id.match_overview_container, "field 'previewContainer'", LinearLayout.class);
        target.matchOverviewDetailsBatting = Utils.findRequiredViewAsType(source, R.id.match_overview_details_batting, "field 'matchOverviewDetailsBatting'", LinearLayout.class);
        target.matchOverviewDetailsBowling = Utils.findRequiredViewAsType(source, R.id.match_overview_details_bowling, "field 'matchOverviewDetailsBowling'", LinearLayout.class);
        target.matchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_info_item, "field 'matchInfoLayout'", LinearLayout.class);
        target.txtMatchName = Utils.findRequiredViewAsType(source, R.id.txt_match_name, "field 'txtMatchName'", TextView.class);
        target.txtMatchDates = Utils.findRequiredViewAsType(source, R.id.txt_dates, "field 'txtMatchDates'", TextView.class);
        target.txtFullTimes = Utils.findRequiredViewAsType(source, R.id.txt_full_times, "field 'txtFullTimes'", TextView.class);
        target.txtVenueName = Utils.findRequiredViewAsType(source, R.id.txt_venue_name, "field 'txtVenueName'", TextView.class);
        target.txtVenueLocation = Utils.findRequiredViewAsType(source, R.id.txt_venue_location, "field 'txtVenueLocation'", TextView.class);
        target.txtSeriesName = Utils.findRequiredViewAsType(source, R.id.txt_series_name, "field 'txtSeriesName'", TextView.class);
        target.homeTeamDescription = Utils.findRequiredViewAsType(source, R.id.home_team_squads_description_view, "field 'homeTeamDescription'", TextView.class);
        target.awayTeamDescription = Utils.findRequiredViewAsType(source, R.id.away_team_squads_description_view, "field 'awayTeamDescription'", TextView.class);
        target.umpiresDescription = Utils.findRequiredViewAsType(source, R.id.match_umpires_description_view, "field 'umpiresDescription'", TextView.class);
        target.homeTeamTitle = Utils.findRequiredViewAsType(source, R.id.home_team_match_info_title, "field 'homeTeamTitle'", TextView.class);
        target.awayTeamTitle = Utils.findRequiredViewAsType(source, R.id.away_team_match_info_title, "field 'awayTeamTitle'", TextView.class);
        target.umpiresTitle = Utils.findRequiredViewAsType(source, R.id.match_umpires_info_title, "field 'umpiresTitle'", TextView.class);
        target.battingContainer = Utils.findRequiredViewAsType(source, R.id.batting_container, "field 'battingContainer'", LinearLayout.class);
        target.bowlingContainer = Utils.findRequiredViewAsType(source, R.id.bowling_container, "field 'bowlingContainer'", LinearLayout.class);
        target.thisOverContainer = Utils.findRequiredViewAsType(source, R.id.this_over_container, "field 'thisOverContainer'", LinearLayout.class);
        // The view at this id has to be a Space widget, or the typed lookup fails.
        target.bottomSpaceView = Utils.findRequiredViewAsType(source, R.id.match_overview_bottom, "field 'bottomSpaceView'", Space.class);
        target.txtBattingHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_batting_header_title, "field 'txtBattingHeaderTitle'", TextView.class);
        target.txtBattingHeaderSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_batting_header_subtitle, "field 'txtBattingHeaderSubTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // This lookup checks only that the id exists, not the view's type, so any View at
        // batting_header passes.
        target.battingHeader = Utils.findRequiredView(source, R.id.batting_header, "field 'battingHeader'");
    }

    @Override
    public void unbind() {
        // Kept in a local so the fragment's fields can still be reached after the member reference
        // is cleared below.
        MatchLiveOverviewFragmentV target = this.target;
        // A second unbind throws here instead of doing nothing, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once this is cleared, the binding no longer keeps the fragment reachable.
        this.target = null;

        // Clearing the fields lets the old view hierarchy be collected while the fragment instance
        // stays alive. Fragment code that reads these fields after unbind gets null.
        target.previewContainer1 = null;
        target.previewContainer = null;
        target.matchOverviewDetailsBatting = null;
        target.matchOverviewDetailsBowling = null;
        target.matchInfoLayout = null;
        target.txtMatchName = null;
        target.txtMatchDates = null;
        target.txtFullTimes = null;
        target.txtVenueName = null;
        target.txtVenueLocation = null;
        target.txtSeriesName = null;
        target.homeTeamDescription = null;
        target.awayTeamDescription = null;
        target.umpiresDescription = null;
        target.homeTeamTitle = null;
        target.awayTeamTitle = null;
        target.umpiresTitle = null;
        target.battingContainer = null;
        target.bowlingContainer = null;
        target.thisOverContainer = null;
        target.bottomSpaceView = null;
        target.txtBattingHeaderTitle = null;
        target.txtBattingHeaderSubTitle = null;
        target.scrollView = null;
        // This list mirrors the constructor's assignments. A field bound there has to be cleared
        // here too, or it keeps its view alive.
        target.battingHeader = null;
    }
}

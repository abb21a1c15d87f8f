/*
 * Assigns each view field of a MatchTabletPresenterImpl from a source view by id, and sets them
 * all back to null on unbind. Every lookup is required except txtMatchTime, which may be absent
 * and is then left null. A missing required view makes its lookup throw, and the given field
 * description is used in that error.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrozo.core.ui.LockableViewPager;

import telrozo.cricket.live.R;

public class MatchTabletPresenterImpl_ViewBinding implements Unbinder
{
    private MatchTabletPresenterImpl target;

    public MatchTabletPresenterImpl_ViewBinding(MatchTabletPresenterImpl target, View source)
    {
        this.target = target;

        // progressView is kept as a plain View, so no type is checked.
        target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
        target.txtTitleScore = Utils.findRequiredViewAsType(source, R.id.txt_title_score, "field 'txtTitleScore'", TextView.class);
        target.txtHomeTeamName = Utils.findRequiredViewAsType(source, R.id.txt_home_team_name, "field 'txtHomeTeamName'", TextView.class);
        target.txtAwayTeamName = Utils.findRequiredViewAsType(source, R.id.txt_away_team_name, "field 'txtAwayTeamName'", TextView.class);
        target.imgHomeTeam = Utils.findRequiredViewAsType(source, R.id.img_home_team, "field 'imgHomeTeam'", ImageView.class);
        target.imgAwayTeam = Utils.findRequiredViewAsType(source, R.id.img_away_team, "field 'imgAwayTeam'", ImageView.class);
        target.txtHomeScore = Utils.findRequiredViewAsType(source, R.id.txt_home_team_score, "field 'txtHomeScore'", TextView.class);
        target.txtAwayScore = Utils.findRequiredViewAsType(source, R.id.txt_away_team_score, "field 'txtAwayScore'", TextView.class);
        // The only optional lookup, because the match time view may not be in the layout.
        target.txtMatchTime = Utils.findOptionalViewAsType(source, R.id.txt_match_time, "field 'txtMatchTime'", TextView.class);
        target.txtMatchState = Utils.findRequiredViewAsType(source, R.id.txt_match_state, "field 'txtMatchState'", TextView.class);
        target.headerGradient = Utils.findRequiredViewAsType(source, R.id.header_gradient, "field 'headerGradient'", ImageView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", LockableViewPager.class);
    }

    @Override
    public void unbind()
    {
        MatchTabletPresenterImpl target = this.target;
        // unbind works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, which is how a repeated unbind is
        // detected.
        this.target = null;

        // Clearing every field stops the presenter from keeping the views alive after unbind.
        target.progressView = null;
        target.txtTitleScore = null;
        target.txtHomeTeamName = null;
        target.txtAwayTeamName = null;
        target.imgHomeTeam = null;
        target.imgAwayTeam = null;
        target.txtHomeScore = null;
        target.txtAwayScore = null;
        target.txtMatchTime = null;
        target.txtMatchState = null;
        target.headerGradient = null;
        target.pager = null;
    }
}

/*
 * Fills every view field of HubFixtureAdapter.ViewHolder from one inflated page layout, plus a
 * text color and a pixel size from resources, and can later clear those fields again. The
 * constructor runs once for each holder, when the holder calls ButterKnife.bind, and does all
 * lookups against the given root view. Required lookups fail with an exception as soon as an id is
 * missing or has the wrong type. The four nickname fields use optional lookups and can stay null.
 * unbind clears the same view fields and the stored target, so it works only once for each
 * binding.
 */
package cricket.live.ui.news;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * Implements Unbinder so that whoever holds the binding can release the holder's view references;
 * the target is kept only between construction and unbind.
 */
public class HubFixtureAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what unbind checks to reject a
   * second call.
   */
  private HubFixtureAdapter.ViewHolder target;

  /**
   * source is the root of the inflated page; each lookup below searches its view hierarchy by id
   * and assigns the result straight into the holder's package-visible fields.
   */
  public HubFixtureAdapter$ViewHolder_ViewBinding(HubFixtureAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view cannot be cast to the requested
    // class; the quoted field description is what appears in that error.
    target.imgHomeTeam = Utils.findRequiredViewAsType(source, R.id.img_home_team, "field 'imgHomeTeam'", ImageView.class);
    target.imgAwayTeam = Utils.findRequiredViewAsType(source, R.id.img_away_team, "field 'imgAwayTeam'", ImageView.class);
    target.txtHomeTeamName = Utils.findRequiredViewAsType(source, R.id.txt_home_team_name, "field 'txtHomeTeamName'", TextView.class);
    target.txtHomeTeamNameLeftTop = Utils.findRequiredViewAsType(source, R.id.txt_home_team_name_left_top, "field 'txtHomeTeamNameLeftTop'", TextView.class);
    target.txtHomeTeamNameLeftMiddle = Utils.findRequiredViewAsType(source, R.id.txt_home_team_name_left_middle, "field 'txtHomeTeamNameLeftMiddle'", TextView.class);
    target.txtAwayTeamName = Utils.findRequiredViewAsType(source, R.id.txt_away_team_name, "field 'txtAwayTeamName'", TextView.class);
    target.txtAwayTeamNameRightTop = Utils.findRequiredViewAsType(source, R.id.txt_away_team_name_right_top, "field 'txtAwayTeamNameRightTop'", TextView.class);
    target.txtAwayTeamNameRightMiddle = Utils.findRequiredViewAsType(source, R.id.txt_away_team_name_right_middle, "field 'txtAwayTeamNameRightMiddle'", TextView.class);
    target.txtAwayTeamNameRightMiddleNick = Utils.findRequiredViewAsType(source, R.id.txt_away_team_name_right_middle_nick, "field 'txtAwayTeamNameRightMiddleNick'", TextView.class);
    // These four optional lookups leave the field null when the layout has no view with that id.
    // After construction, only these four can be null; every other view field is set.
    target.txtHomeTeamNick = Utils.findOptionalViewAsType(source, R.id.txt_home_team_nick, "field 'txtHomeTeamNick'", TextView.class);
    target.txtHomeTeamNickLeft = Utils.findOptionalViewAsType(source, R.id.txt_home_team_nick_left, "field 'txtHomeTeamNickLeft'", TextView.class);
    target.txtAwayTeamNick = Utils.findOptionalViewAsType(source, R.id.txt_away_team_nick, "field 'txtAwayTeamNick'", TextView.class);
    target.txtAwayTeamNickRight = Utils.findOptionalViewAsType(source, R.id.txt_away_team_nick_right, "field 'txtAwayTeamNickRight'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtResultDate = Utils.findRequiredViewAsType(source, R.id.txt_date_and_result, "field 'txtResultDate'", TextView.class);
    target.txtResultLive = Utils.findRequiredViewAsType(source, R.id.txt_live_result, "field 'txtResultLive'", TextView.class);
    // innings1, innings2, headToHead, the streak views, playersView, vsView, vsViewLive and
    // btnNotification are typed as plain View, so they use findRequiredView and need no cast.
    target.innings1 = Utils.findRequiredView(source, R.id.innings1, "field 'innings1'");
    target.txtScore1 = Utils.findRequiredViewAsType(source, R.id.txt_score1, "field 'txtScore1'", TextView.class);
    target.txtScore2 = Utils.findRequiredViewAsType(source, R.id.txt_score2, "field 'txtScore2'", TextView.class);
    target.innings2 = Utils.findRequiredView(source, R.id.innings2, "field 'innings2'");
    target.txtScore3 = Utils.findRequiredViewAsType(source, R.id.txt_score3, "field 'txtScore3'", TextView.class);
    target.txtScore4 = Utils.findRequiredViewAsType(source, R.id.txt_score4, "field 'txtScore4'", TextView.class);
    target.separator1 = Utils.findRequiredViewAsType(source, R.id.separator1, "field 'separator1'", TextView.class);
    target.separator2 = Utils.findRequiredViewAsType(source, R.id.separator2, "field 'separator2'", TextView.class);
    target.txtScoreLive = Utils.findRequiredViewAsType(source, R.id.txt_score_live, "field 'txtScoreLive'", TextView.class);
    target.headToHead = Utils.findRequiredView(source, R.id.head_to_head, "field 'headToHead'");
    target.txtHomeTeamTitle = Utils.findRequiredViewAsType(source, R.id.txt_home_team_title, "field 'txtHomeTeamTitle'", TextView.class);
    target.txtAwayTeamTitle = Utils.findRequiredViewAsType(source, R.id.txt_away_team_title, "field 'txtAwayTeamTitle'", TextView.class);
    target.txtMatchProgress = Utils.findRequiredViewAsType(source, R.id.txt_match_progress, "field 'txtMatchProgress'", TextView.class);
    target.streakHome = Utils.findRequiredView(source, R.id.streak_home, "field 'streakHome'");
    target.streakAway = Utils.findRequiredView(source, R.id.streak_away, "field 'streakAway'");
    target.playersView = Utils.findRequiredView(source, R.id.players, "field 'playersView'");
    target.vsView = Utils.findRequiredView(source, R.id.vs, "field 'vsView'");
    target.vsViewLive = Utils.findRequiredView(source, R.id.vs_live, "field 'vsViewLive'");
    target.seriesName = Utils.findRequiredViewAsType(source, R.id.txt_series_name, "field 'seriesName'", TextView.class);
    target.imgSeries = Utils.findRequiredViewAsType(source, R.id.img_series, "field 'imgSeries'", ImageView.class);
    target.imgSeriesType = Utils.findRequiredViewAsType(source, R.id.img_series_type, "field 'imgSeriesType'", ImageView.class);
    target.imgChevronOdi = Utils.findRequiredViewAsType(source, R.id.img_chevron_odi, "field 'imgChevronOdi'", ImageView.class);
    target.imgChevronTest = Utils.findRequiredViewAsType(source, R.id.img_chevron_test, "field 'imgChevronTest'", ImageView.class);
    target.imgChevronT20 = Utils.findRequiredViewAsType(source, R.id.img_chevron_t20, "field 'imgChevronT20'", ImageView.class);
    // Typed as ViewGroup because the adapter appends player rows to it with addView.
    target.playersContainer = Utils.findRequiredViewAsType(source, R.id.players_row_container, "field 'playersContainer'", ViewGroup.class);
    target.txtPreviewTime = Utils.findRequiredViewAsType(source, R.id.txt_preview_time, "field 'txtPreviewTime'", TextView.class);
    target.imgNotification = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'imgNotification'", ImageView.class);
    target.btnNotification = Utils.findRequiredView(source, R.id.brn_notification, "field 'btnNotification'");

    // Resource values come from the source view's context. ContextCompat.getColor resolves the
    // color on all API levels, and getDimensionPixelSize turns the dimension into whole pixels for
    // the logo-width checks in the adapter.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blueTextColor = ContextCompat.getColor(context, R.color.text_blue);
    target.widthImg = res.getDimensionPixelSize(R.dimen.team_logo_width_large);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fields below can still
    // be reached after the guard has been armed.
    HubFixtureAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so a repeated call always hits the guard above.
    this.target = null;

    // Only the view references are nulled; the primitive blueTextColor and widthImg keep their
    // values.
    target.imgHomeTeam = null;
    target.imgAwayTeam = null;
    target.txtHomeTeamName = null;
    target.txtHomeTeamNameLeftTop = null;
    target.txtHomeTeamNameLeftMiddle = null;
    target.txtAwayTeamName = null;
    target.txtAwayTeamNameRightTop = null;
    target.txtAwayTeamNameRightMiddle = null;
    target.txtAwayTeamNameRightMiddleNick = null;
    target.txtHomeTeamNick = null;
    target.txtHomeTeamNickLeft = null;
    target.txtAwayTeamNick = null;
    target.txtAwayTeamNickRight = null;
    target.txtLocation = null;
    target.txtTitle = null;
    target.txtResultDate = null;
    target.txtResultLive = null;
    target.innings1 = null;
    target.txtScore1 = null;
    target.txtScore2 = null;
    target.innings2 = null;
    target.txtScore3 = null;
    target.txtScore4 = null;
    target.separator1 = null;
    target.separator2 = null;
    target.txtScoreLive = null;
    target.headToHead = null;
    target.txtHomeTeamTitle = null;
    target.txtAwayTeamTitle = null;
    target.txtMatchProgress = null;
    target.streakHome = null;
    target.streakAway = null;
    target.playersView = null;
    target.vsView = null;
    target.vsViewLive = null;
    target.seriesName = null;
    target.imgSeries = null;
    target.imgSeriesType = null;
    target.imgChevronOdi = null;
    target.imgChevronTest = null;
    target.imgChevronT20 = null;
    target.playersContainer = null;
    target.txtPreviewTime = null;
    target.imgNotification = null;
    target.btnNotification = null;
  }
}

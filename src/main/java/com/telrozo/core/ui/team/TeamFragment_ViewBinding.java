/*
 * Attaches the views of an inflated team screen to the matching fields of a TeamFragment, and
 * later detaches them. The constructor looks up each view by resource id inside the given root
 * view and assigns it to the target; most lookups are required, but the two odds views may be
 * absent. unbind() must be called at most once, after binding, and clears every field it set so
 * the fragment stops holding views it no longer shows.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import telrozo.cricket.live.R;

/**
 * Created once per inflated view hierarchy, and kept until unbind() so the fragment can release
 * those views.
 */
public class TeamFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound; it is null after unbind(), which is how a second unbind() is
   * detected.
   */
  private TeamFragment target;

  /**
   * Each required lookup throws IllegalStateException, naming the field in its message, if the id
   * is missing from source or the view has the wrong class. A layout change therefore fails here
   * rather than later as a null field.
   */
  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.headerGradient = Utils.findRequiredViewAsType(source, R.id.header_gradient, "field 'headerGradient'", ImageView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_team, "field 'headerView'", RelativeLayout.class);
    target.imgHeaderTeam = Utils.findRequiredViewAsType(source, R.id.img_header_team, "field 'imgHeaderTeam'", ImageView.class);
    target.txtHeaderTeam = Utils.findRequiredViewAsType(source, R.id.txt_header_team, "field 'txtHeaderTeam'", TextView.class);
    target.txtHeaderCompetition = Utils.findRequiredViewAsType(source, R.id.txt_header_competition, "field 'txtHeaderCompetition'", TextView.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_team_name, "field 'txtTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    // Plain lookups with no class argument return the view as a View, for fields the fragment only
    // shows, hides or clicks.
    target.articlesContainer = Utils.findRequiredView(source, R.id.articles_container, "field 'articlesContainer'");
    target.twitterContainer = Utils.findRequiredView(source, R.id.twitter_container, "field 'twitterContainer'");
    target.articlesDivider = Utils.findRequiredView(source, R.id.divider_articles, "field 'articlesDivider'");
    target.recyclerArticles = Utils.findRequiredViewAsType(source, R.id.articles_recycler_view, "field 'recyclerArticles'", RecyclerView.class);
    target.twitterDivider = Utils.findRequiredView(source, R.id.divider_twitter, "field 'twitterDivider'");
    target.recyclerTwitter = Utils.findRequiredViewAsType(source, R.id.twitter_recycler_view, "field 'recyclerTwitter'", RecyclerView.class);
    target.recyclerFixture = Utils.findRequiredViewAsType(source, R.id.fixture_recycler_view, "field 'recyclerFixture'", RecyclerView.class);
    target.headerArticles = Utils.findRequiredView(source, R.id.articles_header, "field 'headerArticles'");
    target.headerTwitter = Utils.findRequiredView(source, R.id.twitter_header, "field 'headerTwitter'");
    target.headerFixture = Utils.findRequiredView(source, R.id.fixture_header, "field 'headerFixture'");
    target.headerTeamInjury = Utils.findRequiredView(source, R.id.team_injuries_header, "field 'headerTeamInjury'");
    target.teamInjuryValues = Utils.findRequiredViewAsType(source, R.id.team_injuries_values, "field 'teamInjuryValues'", TextView.class);
    target.teamInjuryDivider = Utils.findRequiredView(source, R.id.divider_injury, "field 'teamInjuryDivider'");
    target.moreArticles = Utils.findRequiredView(source, R.id.team_more_articles, "field 'moreArticles'");
    target.moreFixture = Utils.findRequiredView(source, R.id.team_more_fixture, "field 'moreFixture'");
    target.moreTwitter = Utils.findRequiredView(source, R.id.team_more_twitter, "field 'moreTwitter'");
    target.linkPlayers = Utils.findRequiredView(source, R.id.team_navigation_players, "field 'linkPlayers'");
    target.linkStats = Utils.findRequiredView(source, R.id.team_navigation_stats, "field 'linkStats'");
    target.linkAlmanac = Utils.findRequiredView(source, R.id.team_navigation_almanac, "field 'linkAlmanac'");
    target.dividerAlmanac = Utils.findRequiredView(source, R.id.divider_almanac, "field 'dividerAlmanac'");
    target.linkMerchandise = Utils.findRequiredView(source, R.id.team_navigation_merchandise, "field 'linkMerchandise'");
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    // These two are optional: if the layout has no odds_container or odds_items, the fields are
    // set to null instead of throwing, so the fragment must null-check them.
    target.oddsContainer = Utils.findOptionalViewAsType(source, R.id.odds_container, "field 'oddsContainer'", ViewGroup.class);
    target.oddsItems = Utils.findOptionalViewAsType(source, R.id.odds_items, "field 'oddsItems'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.adContainer = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer'");
    target.hrDivider = Utils.findRequiredView(source, R.id.banner_divider, "field 'hrDivider'");
    target.bannerPanel = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPanel'", ViewGroup.class);
    // The three header detail rows go into one list. Each is still required, so a missing one
    // throws before the list is built, and listFilteringNull just drops any null entries.
    target.txtDetailsLabel = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.team_header_details_item1, "field 'txtDetailsLabel'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.team_header_details_item2, "field 'txtDetailsLabel'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.team_header_details_item3, "field 'txtDetailsLabel'", LinearLayout.class)
    );
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the field can be cleared before the views are
    // released.
    TeamFragment target = this.target;
    // A second call, or a call after the target was already cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even an exception below cannot make a later unbind() run
    // again.
    this.target = null;

    // Releases every field set in the constructor, including the optional odds views and the
    // details list, so the fragment keeps no reference to the destroyed layout.
    target.toolbar = null;
    target.appBarLayout = null;
    target.headerGradient = null;
    target.headerView = null;
    target.imgHeaderTeam = null;
    target.txtHeaderTeam = null;
    target.txtHeaderCompetition = null;
    target.imgTitle = null;
    target.txtTitle = null;
    target.collapsingToolbar = null;
    target.articlesContainer = null;
    target.twitterContainer = null;
    target.articlesDivider = null;
    target.recyclerArticles = null;
    target.twitterDivider = null;
    target.recyclerTwitter = null;
    target.recyclerFixture = null;
    target.headerArticles = null;
    target.headerTwitter = null;
    target.headerFixture = null;
    target.headerTeamInjury = null;
    target.teamInjuryValues = null;
    target.teamInjuryDivider = null;
    target.moreArticles = null;
    target.moreFixture = null;
    target.moreTwitter = null;
    target.linkPlayers = null;
    target.linkStats = null;
    target.linkAlmanac = null;
    target.dividerAlmanac = null;
    target.linkMerchandise = null;
    target.progressView = null;
    target.oddsContainer = null;
    target.oddsItems = null;
    target.scrollView = null;
    target.adContainer = null;
    target.hrDivider = null;
    target.bannerPanel = null;
    target.txtDetailsLabel = null;
  }
}

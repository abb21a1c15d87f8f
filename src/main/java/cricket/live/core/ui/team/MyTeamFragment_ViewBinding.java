/*
 * Binds the views of the team screen layout to fields of MyTeamFragment and wires one click
 * handler. The constructor looks up every view by id in the given root and stores it on the
 * target. unbind later clears those same fields and the listener. The two must run in that order
 * and once each: unbind throws if the binding was already cleared.
 */
package cricket.live.core.ui.team;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import telrozo.cricket.live.R;

public class MyTeamFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private MyTeamFragment target;

  /**
   * Kept apart from target.favouriteButton so unbind can still remove the click listener after the
   * fragment's field has been cleared.
   */
  private View favouriteButtonView;

  /**
   * Every lookup is required: an id missing from source makes the Utils call fail with the quoted
   * field description in its message, so the layout must contain all of these ids.
   */
  public MyTeamFragment_ViewBinding(final MyTeamFragment target, View source) {
    this.target = target;

    View view;
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.headerSeries = Utils.findRequiredView(source, R.id.series_header, "field 'headerSeries'");
    target.headerNews = Utils.findRequiredView(source, R.id.articles_header, "field 'headerNews'");
    target.headerTweets = Utils.findRequiredView(source, R.id.tweets_header, "field 'headerTweets'");
    target.headerFixture = Utils.findRequiredView(source, R.id.myteam_fixture_header, "field 'headerFixture'");
    target.moreArticles = Utils.findRequiredView(source, R.id.team_more_articles, "field 'moreArticles'");
    target.moreTweets = Utils.findRequiredView(source, R.id.team_more_tweets, "field 'moreTweets'");
    target.moreFixtures = Utils.findRequiredView(source, R.id.myteam_more_fixture, "field 'moreFixtures'");
    target.articlesDivider = Utils.findRequiredView(source, R.id.divider_articles, "field 'articlesDivider'");
    target.tweetsDivider = Utils.findRequiredView(source, R.id.divider_tweets, "field 'tweetsDivider'");
    target.fixtureDivider = Utils.findRequiredView(source, R.id.myteam_divider_fixture, "field 'fixtureDivider'");
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.articles_recycler_view, "field 'rvArticles'", RecyclerView.class);
    target.rvTweets = Utils.findRequiredViewAsType(source, R.id.tweets_recycler_view, "field 'rvTweets'", RecyclerView.class);
    target.rvSeries = Utils.findRequiredViewAsType(source, R.id.series_recycler_view, "field 'rvSeries'", RecyclerView.class);
    target.rvFixtures = Utils.findRequiredViewAsType(source, R.id.myteam_fixture_view, "field 'rvFixtures'", StickyListHeadersListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_team_name, "field 'txtTitle'", TextView.class);
    // Looked up as a plain View first because the same view serves both the field and the click
    // binding; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.favourite_button, "field 'favouriteButton' and method 'clickFavourite'");
    target.favouriteButton = Utils.castView(view, R.id.favourite_button, "field 'favouriteButton'", Button.class);
    favouriteButtonView = view;
    // The debouncing listener collapses clicks that arrive in quick succession, so a double tap
    // leads to a single clickFavourite call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickFavourite();
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_team, "field 'headerView'", RelativeLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.imgHeaderTeam = Utils.findRequiredViewAsType(source, R.id.img_header_team, "field 'imgHeaderTeam'", ImageView.class);
    target.txtHeaderTeam = Utils.findRequiredViewAsType(source, R.id.txt_header_team, "field 'txtHeaderTeam'", TextView.class);
    target.headerGradient = Utils.findRequiredViewAsType(source, R.id.header_gradient, "field 'headerGradient'", ImageView.class);
    target.adContainer = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer'");
    target.hrDivider = Utils.findRequiredView(source, R.id.banner_divider, "field 'hrDivider'");
    target.bannerPanel = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPanel'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been nulled.
    MyTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target marks the binding as cleared, so any later unbind call fails at the
    // check above.
    this.target = null;

    // Drops every view reference the constructor set, so the fragment keeps no views once its
    // layout is torn down.
    target.progressView = null;
    target.headerSeries = null;
    target.headerNews = null;
    target.headerTweets = null;
    target.headerFixture = null;
    target.moreArticles = null;
    target.moreTweets = null;
    target.moreFixtures = null;
    target.articlesDivider = null;
    target.tweetsDivider = null;
    target.fixtureDivider = null;
    target.rvArticles = null;
    target.rvTweets = null;
    target.rvSeries = null;
    target.rvFixtures = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.imgTitle = null;
    target.txtTitle = null;
    target.favouriteButton = null;
    target.headerView = null;
    target.collapsingToolbar = null;
    target.imgHeaderTeam = null;
    target.txtHeaderTeam = null;
    target.headerGradient = null;
    target.adContainer = null;
    target.hrDivider = null;
    target.bannerPanel = null;

    // Removes the click callback that refers to the target, then drops the view itself.
    favouriteButtonView.setOnClickListener(null);
    favouriteButtonView = null;
  }
}

/*
 * Binds the views of a SeriesFragment's layout to that fragment's fields and releases them again.
 * The constructor looks up each view by id in the source view. It assigns typed views where a
 * field needs a specific class and plain Views otherwise, then turns one dimension into pixels.
 * unbind nulls the same fields and may run only once per binding object.
 */
package cricket.live.ui.series;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.util.HeightWrappingViewPager;

import telrozo.cricket.live.R;

public class SeriesFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it to mark the binding as released.
   */
  private SeriesFragment target;

  public SeriesFragment_ViewBinding(SeriesFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not of the given class, fails at
    // once with an error naming the field in the quoted description.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_team_name, "field 'txtTitle'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_team, "field 'headerView'", LinearLayout.class);
    target.rvHeaderTeams = Utils.findRequiredViewAsType(source, R.id.header_teams_rv, "field 'rvHeaderTeams'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.txtHeaderSeries = Utils.findRequiredViewAsType(source, R.id.txt_header_series, "field 'txtHeaderSeries'", TextView.class);
    target.txtHeaderDates = Utils.findRequiredViewAsType(source, R.id.txt_header_dates, "field 'txtHeaderDates'", TextView.class);
    target.txtMoreMatches = Utils.findRequiredViewAsType(source, R.id.txt_more_matches, "field 'txtMoreMatches'", TextView.class);
    // Fields bound through findRequiredView only need the view to exist; they are not checked
    // against a class.
    target.moreMatches = Utils.findRequiredView(source, R.id.more_matches, "field 'moreMatches'");
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.imgSeriesType = Utils.findRequiredViewAsType(source, R.id.img_series_type, "field 'imgSeriesType'", ImageView.class);
    target.imgSeries = Utils.findRequiredViewAsType(source, R.id.img_series, "field 'imgSeries'", ImageView.class);
    target.imgChevronOdi = Utils.findRequiredViewAsType(source, R.id.img_chevron_odi, "field 'imgChevronOdi'", ImageView.class);
    target.imgChevronTest = Utils.findRequiredViewAsType(source, R.id.img_chevron_test, "field 'imgChevronTest'", ImageView.class);
    target.imgChevronT20 = Utils.findRequiredViewAsType(source, R.id.img_chevron_t20, "field 'imgChevronT20'", ImageView.class);
    target.recyclerLadder = Utils.findRequiredViewAsType(source, R.id.ladder_recycler_view, "field 'recyclerLadder'", RecyclerView.class);
    target.ladderHeader1 = Utils.findRequiredView(source, R.id.space_ladder, "field 'ladderHeader1'");
    target.ladderHeader2 = Utils.findRequiredView(source, R.id.title_ladder, "field 'ladderHeader2'");
    target.ladderHeader3 = Utils.findRequiredView(source, R.id.divider_ladder, "field 'ladderHeader3'");
    target.linkPlayers = Utils.findRequiredView(source, R.id.navigation_players, "field 'linkPlayers'");
    target.linkStats = Utils.findRequiredView(source, R.id.navigation_stats, "field 'linkStats'");
    target.scrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    // The pager must be a HeightWrappingViewPager in the layout, or this typed lookup fails.
    target.fixtureViewPager = Utils.findRequiredViewAsType(source, R.id.fixture_view_pager, "field 'fixtureViewPager'", HeightWrappingViewPager.class);
    target.fixtureTabs = Utils.findRequiredViewAsType(source, R.id.tabs_fixture, "field 'fixtureTabs'", TabLayout.class);
    target.bannerPanel = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPanel'", ViewGroup.class);
    target.bestPlayerLayout = Utils.findRequiredViewAsType(source, R.id.best_series_player_layout, "field 'bestPlayerLayout'", LinearLayout.class);

    // Resources come from the source view's context, so dp4 is converted with that screen's
    // density.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels and keeps at least one pixel for
    // a non-zero size.
    target.dp4 = res.getDimensionPixelSize(R.dimen.dp4);
  }

  @Override
  public void unbind() {
    SeriesFragment target = this.target;
    // A second unbind call throws instead of passing silently, so a double teardown shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and the field cleared first, so the binding holds no
    // reference while the fields are being nulled.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the fragment keeps no views after
    // its layout is torn down; a field added above needs a matching line here.
    target.toolbar = null;
    target.txtTitle = null;
    target.headerView = null;
    target.rvHeaderTeams = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.txtHeaderSeries = null;
    target.txtHeaderDates = null;
    target.txtMoreMatches = null;
    target.moreMatches = null;
    target.progressView = null;
    target.imgSeriesType = null;
    target.imgSeries = null;
    target.imgChevronOdi = null;
    target.imgChevronTest = null;
    target.imgChevronT20 = null;
    target.recyclerLadder = null;
    target.ladderHeader1 = null;
    target.ladderHeader2 = null;
    target.ladderHeader3 = null;
    target.linkPlayers = null;
    target.linkStats = null;
    target.scrollView = null;
    target.fixtureViewPager = null;
    target.fixtureTabs = null;
    target.bannerPanel = null;
    target.bestPlayerLayout = null;
  }
}

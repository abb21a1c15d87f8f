/*
 * Copies each view HubFragment needs from an inflated root view into the fragment's fields and
 * reads one side-padding dimension, and unbind() later releases those view references. The
 * constructor runs once the layout exists, on the UI thread, and a missing id or a view of the
 * wrong class fails immediately with an exception, not later as a null field. unbind() is
 * one-shot: the first call clears the views and a second call throws. The fragment code that reads
 * these fields can only use them between construction and unbind().
 */
package cricket.live.ui.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.ui.LockableViewPager;
import com.telrozo.core.util.HeightWrappingViewPager;

import telrozo.cricket.live.R;

public class HubFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the bindings are live; null afterwards marks them as cleared, which
   * is the check unbind() relies on.
   */
  private HubFragment target;

  @UiThread
  public HubFragment_ViewBinding(HubFragment target, View source) {
    this.target = target;

    // Each lookup passes a description string that ButterKnife puts into the exception message
    // when the id is absent, so a failure names the field involved.
    target.scrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.headerFixture = Utils.findRequiredView(source, R.id.header_fixture, "field 'headerFixture'");
    // The typed variant also casts, so a layout that uses another widget class for this id fails
    // here rather than at first use.
    target.headerSeries = Utils.findRequiredViewAsType(source, R.id.header_series, "field 'headerSeries'", TextView.class);
    target.headerSeriesSpace = Utils.findRequiredView(source, R.id.header_series_space, "field 'headerSeriesSpace'");
    target.headerNewsPlayers = Utils.findRequiredView(source, R.id.header_news_team_players, "field 'headerNewsPlayers'");
    target.rvNewsPlayers = Utils.findRequiredViewAsType(source, R.id.recycler_view_news_team_players, "field 'rvNewsPlayers'", RecyclerView.class);
    target.rvSeries = Utils.findRequiredViewAsType(source, R.id.recycler_view_series, "field 'rvSeries'", RecyclerView.class);
    target.rvActiveSeries = Utils.findRequiredViewAsType(source, R.id.recycler_view_active_series, "field 'rvActiveSeries'", RecyclerView.class);
    target.pagerFixture = Utils.findRequiredViewAsType(source, R.id.view_pager_fixture, "field 'pagerFixture'", LockableViewPager.class);
    target.tabFixture = Utils.findRequiredViewAsType(source, R.id.tab_fixture, "field 'tabFixture'", TabLayout.class);
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.moreSeries = Utils.findRequiredView(source, R.id.more_series, "field 'moreSeries'");
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.news_video_pager_container, "field 'pagerContainer'", LinearLayout.class);
    target.newsVideoPager = Utils.findRequiredViewAsType(source, R.id.news_video_pager, "field 'newsVideoPager'", HeightWrappingViewPager.class);
    target.newsVideoTab = Utils.findRequiredViewAsType(source, R.id.news_video_tabs, "field 'newsVideoTab'", TabLayout.class);
    target.moreNewsPLayers = Utils.findRequiredView(source, R.id.more_news_players, "field 'moreNewsPLayers'");
    target.txtSeriesDate = Utils.findRequiredViewAsType(source, R.id.txt_series_date, "field 'txtSeriesDate'", TextView.class);
    target.txtSeriesTitle = Utils.findRequiredViewAsType(source, R.id.txt_series_title, "field 'txtSeriesTitle'", TextView.class);
    target.favTeamsView = Utils.findRequiredViewAsType(source, R.id.hub_fragment_fav_teams, "field 'favTeamsView'", RecyclerView.class);
    target.favSeriesView = Utils.findRequiredViewAsType(source, R.id.hub_fragment_fav_series, "field 'favSeriesView'", RecyclerView.class);
    target.bannerPanelTop = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerPanelTop'", ViewGroup.class);
    target.adsTop = Utils.findRequiredViewAsType(source, R.id.ads_top_container, "field 'adsTop'", ViewGroup.class);

    // The context comes from the source view, so the dimension resolves for that view's current
    // configuration and density.
    Context context = source.getContext();
    // The side padding is read once at bind time as whole pixels, so the fragment can apply it
    // without looking up resources again.
    target.padding = context.getResources().getDimensionPixelSize(R.dimen.side_padding);
  }

  @Override
  @CallSuper
  public void unbind() {
    HubFragment target = this.target;
    // A second unbind() lands here because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields so that any later call hits the guard above.
    this.target = null;

    // Nulling the view fields stops the fragment from holding the old view hierarchy after it is
    // gone; padding is a primitive and is left as it is.
    target.scrollView = null;
    target.headerFixture = null;
    target.headerSeries = null;
    target.headerSeriesSpace = null;
    target.headerNewsPlayers = null;
    target.rvNewsPlayers = null;
    target.rvSeries = null;
    target.rvActiveSeries = null;
    target.pagerFixture = null;
    target.tabFixture = null;
    target.progressView = null;
    target.moreSeries = null;
    target.pagerContainer = null;
    target.newsVideoPager = null;
    target.newsVideoTab = null;
    target.moreNewsPLayers = null;
    target.txtSeriesDate = null;
    target.txtSeriesTitle = null;
    target.favTeamsView = null;
    target.favSeriesView = null;
    target.bannerPanelTop = null;
    target.adsTop = null;
  }
}

/*
 * Binds TourPagerFragment's progress view and pager to the inflated layout and nulls them on
 * unbind, throwing if unbind runs twice.
 */
package cricket.live.ui.tour;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TourPagerFragment_ViewBinding implements Unbinder {
  private TourPagerFragment target;

  public TourPagerFragment_ViewBinding(TourPagerFragment target, View source) {
    this.target = target;

    // The progress view is only looked up and not cast, since the fragment holds it as a plain
    // View.
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TourPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.pager = null;
  }
}

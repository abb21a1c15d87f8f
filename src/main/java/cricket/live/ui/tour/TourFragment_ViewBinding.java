/*
 * Connects TourFragment's recyclerView and swipeLayout fields to views in the inflated layout and
 * clears them on unbind. A second unbind throws, because the target reference is already null.
 */
package cricket.live.ui.tour;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TourFragment_ViewBinding implements Unbinder {
  private TourFragment target;

  public TourFragment_ViewBinding(TourFragment target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks either id or holds a view of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
  }
}

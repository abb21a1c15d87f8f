/*
 * Binds the fragment's recycler view and empty view by ID, and fails if either one is missing or
 * of another type. unbind sets both fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package cricket.live.ui.match;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionTimelineFragment_ViewBinding implements Unbinder {
  private MatchActionTimelineFragment target;

  public MatchActionTimelineFragment_ViewBinding(MatchActionTimelineFragment target, View source) {
    this.target = target;

    // The field description given here appears in the error when the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_filter_list, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchActionTimelineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}

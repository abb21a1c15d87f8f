/*
 * Binds the container_rows view group of one wicket row into the holder's containerRows field, and
 * clears that field again on unbind. Binding fails if the view is missing or is not a ViewGroup.
 */
package cricket.live.ui.match;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchWicketRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MatchWicketRecyclerAdapter.ItemViewHolder target;

  public MatchWicketRecyclerAdapter$ItemViewHolder_ViewBinding(
      MatchWicketRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.containerRows = Utils.findRequiredViewAsType(source, R.id.container_rows, "field 'containerRows'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MatchWicketRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerRows = null;
  }
}

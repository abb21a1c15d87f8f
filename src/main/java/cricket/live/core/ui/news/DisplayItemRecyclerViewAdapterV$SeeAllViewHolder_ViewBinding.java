/*
 * Binds the single required text view of the see-all row and clears it on unbind. A layout without
 * txt_see_all makes holder construction throw.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$SeeAllViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.SeeAllViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$SeeAllViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.SeeAllViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.txt_see_all, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.SeeAllViewHolder target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}

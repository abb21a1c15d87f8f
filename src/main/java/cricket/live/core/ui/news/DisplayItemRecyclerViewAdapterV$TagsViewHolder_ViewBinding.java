/*
 * Binds the required container that the adapter refills with one tag view per tag, and nulls it on
 * unbind.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$TagsViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.TagsViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$TagsViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.TagsViewHolder target, View source) {
    this.target = target;

    // Typed as ViewGroup because the adapter calls removeAllViews and addView on it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.TagsViewHolder target = this.target;
    // Throws if unbind already ran, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}

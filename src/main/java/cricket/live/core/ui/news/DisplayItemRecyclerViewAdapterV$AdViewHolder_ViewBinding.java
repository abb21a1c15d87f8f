/*
 * Fills the banner container field of an ad row holder from its inflated layout, then clears it
 * again in unbind. The lookup is optional, so a layout without banner_parent, such as the empty
 * stub, leaves the field null and does not fail.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$AdViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.AdViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$AdViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.AdViewHolder target, View source) {
    this.target = target;

    target.bannerParent = Utils.findOptionalViewAsType(source, R.id.banner_parent, "field 'bannerParent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.AdViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerParent = null;
  }
}

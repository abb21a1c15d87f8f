/*
 * Binds the title and subtitle text views of a section header row, both required, and releases
 * them on unbind.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$HeaderViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.HeaderViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$HeaderViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.HeaderViewHolder target, View source) {
    this.target = target;

    // txt_title is also the poll row's title id, which works because each holder searches only its
    // own inflated view.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.HeaderViewHolder target = this.target;
    // Throws on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubTitle = null;
  }
}

/*
 * Connects a section header holder to its inflated row: the constructor finds the title text and
 * the top divider in the source view and stores them in the holder, and unbind clears them again.
 */
package cricket.live.ui.favourites;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesRecyclerAdapterV$HeaderViewHolder_ViewBinding implements Unbinder {
  private FavoritesRecyclerAdapterV.HeaderViewHolder target;

  @UiThread
  public FavoritesRecyclerAdapterV$HeaderViewHolder_ViewBinding(
      FavoritesRecyclerAdapterV.HeaderViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'txtTitle'", TextView.class);
    target.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesRecyclerAdapterV.HeaderViewHolder target = this.target;
    // The first unbind drops the target reference, so a second call finds it null and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.dividerTop = null;
  }
}

/*
 * Generated binder that sets the fragment's toolbar and rvSearch fields from the inflated view and
 * sets them back to null on unbind.
 */
package cricket.live.ui.favourites;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesSearchFragmentV_ViewBinding implements Unbinder {
  private FavoritesSearchFragmentV target;

  public FavoritesSearchFragmentV_ViewBinding(FavoritesSearchFragmentV target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'rvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritesSearchFragmentV target = this.target;
    // The target is cleared first, so each binder can unbind only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvSearch = null;
  }
}

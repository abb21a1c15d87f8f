/*
 * Binds the four view fields of FavoritesActivityV from the given root view when constructed, and
 * clears them again in unbind.
 */
package cricket.live.ui.favourites;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesActivityV_ViewBinding implements Unbinder {
  private FavoritesActivityV target;

  public FavoritesActivityV_ViewBinding(FavoritesActivityV target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the view tree or
    // the view is of a different type.
    target.txtPrimaryTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'txtPrimaryTitle'", TextView.class);
    target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.recycler_view_favorites, "field 'rvFavorites'", RecyclerView.class);
    target.rvPrimary = Utils.findRequiredViewAsType(source, R.id.recycler_view_primary_teams, "field 'rvPrimary'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FavoritesActivityV target = this.target;
    // A second unbind is an error; the target is dropped first so this binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrimaryTitle = null;
    target.rvFavorites = null;
    target.rvPrimary = null;
    target.toolbar = null;
  }
}

/*
 * Finds the five views of a team row under a source view and stores them in an ItemViewHolder's
 * fields, and unbind clears them again. The image view's id comes from the com.smaato.soma R
 * class, while the other four come from the app's R class. The row layout must hold all five ids,
 * or construction throws.
 */
package cricket.live.ui.favourites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesHubTeamAdapterV$ItemViewHolder_ViewBinding implements Unbinder {
  private FavoritesHubTeamAdapterV.ItemViewHolder target;

  public FavoritesHubTeamAdapterV$ItemViewHolder_ViewBinding(
      FavoritesHubTeamAdapterV.ItemViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'subTitle'", TextView.class);
    // The id comes from another library's R class, so the row layout has to use that same id for
    // its image view.
    target.image = Utils.findRequiredViewAsType(source, com.smaato.soma.R.id.image, "field 'image'", ImageView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'btnAdd'", ImageView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoritesHubTeamAdapterV.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeat unbind finds a null target and throws instead of clearing the fields
    // twice.
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.image = null;
    target.btnAdd = null;
    target.rightArrow = null;
  }
}

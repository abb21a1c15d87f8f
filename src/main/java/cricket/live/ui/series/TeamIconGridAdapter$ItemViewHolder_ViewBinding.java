/*
 * Binds the holder's image field to the ImageView with id image inside the source view, failing if
 * that view is missing or has another type, and clears the field again on unbind.
 */
package cricket.live.ui.series;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smaato.soma.R;

public class TeamIconGridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TeamIconGridAdapter.ItemViewHolder target;

  public TeamIconGridAdapter$ItemViewHolder_ViewBinding(TeamIconGridAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamIconGridAdapter.ItemViewHolder target = this.target;
    // Unbinding works once only: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}

/*
 * Attaches a HeaderViewHolder's title text and top divider, found under a source view, to its
 * fields, and unbind later clears them.
 */
package cricket.live.ui.favourites;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesHubTeamAdapterV$HeaderViewHolder_ViewBinding implements Unbinder {
  private FavoritesHubTeamAdapterV.HeaderViewHolder target;

  public FavoritesHubTeamAdapterV$HeaderViewHolder_ViewBinding(
      FavoritesHubTeamAdapterV.HeaderViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredView throws if an id is absent from the source view, so the header layout
    // must contain both text_title and divider_top.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'txtTitle'", TextView.class);
    target.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
  }

  @Override
  public void unbind() {
    FavoritesHubTeamAdapterV.HeaderViewHolder target = this.target;
    // Nulling this.target before clearing the fields makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.dividerTop = null;
  }
}

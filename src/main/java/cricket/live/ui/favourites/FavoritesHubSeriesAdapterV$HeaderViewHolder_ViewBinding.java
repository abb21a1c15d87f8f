/*
 * Fills the title text and top divider fields of a series header holder from its item view, and
 * nulls both on unbind.
 */
package cricket.live.ui.favourites;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesHubSeriesAdapterV$HeaderViewHolder_ViewBinding implements Unbinder {
  private FavoritesHubSeriesAdapterV.HeaderViewHolder target;

  public FavoritesHubSeriesAdapterV$HeaderViewHolder_ViewBinding(
      FavoritesHubSeriesAdapterV.HeaderViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'txtTitle'", TextView.class);
    // The divider is looked up as a plain View with no type check.
    target.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
  }

  @Override
  public void unbind() {
    FavoritesHubSeriesAdapterV.HeaderViewHolder target = this.target;
    // Throws if unbind was already called; otherwise clears the target before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.dividerTop = null;
  }
}

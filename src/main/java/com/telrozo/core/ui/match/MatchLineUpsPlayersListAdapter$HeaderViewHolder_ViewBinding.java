/*
 * Finds the header row's two views inside the row view and stores them on a HeaderViewHolder, then
 * clears those references on unbind. The text view's id comes from butterknife.R and the divider's
 * from the app's R class.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MatchLineUpsPlayersListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MatchLineUpsPlayersListAdapter.HeaderViewHolder target;

  public MatchLineUpsPlayersListAdapter$HeaderViewHolder_ViewBinding(MatchLineUpsPlayersListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.topDivider = Utils.findRequiredView(source, telrozo.cricket.live.R.id.top_divider, "field 'topDivider'");
  }

  @Override
  public void unbind() {
    MatchLineUpsPlayersListAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.topDivider = null;
  }
}

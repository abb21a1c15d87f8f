/*
 * Finds the required ListView with id list_view in the source view and assigns it to the target
 * activity's listView field. unbind clears that field and the reference to the target, and a
 * second unbind throws.
 */
package com.telrozo.core.ui.headtohead;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

/**
 * ButterKnife binding of HeadToHeadPlayerSelectDialogActivity: the list of players to pick from.
 */
public class HeadToHeadPlayerSelectDialogActivity_ViewBinding implements Unbinder {
  private HeadToHeadPlayerSelectDialogActivity target;

  public HeadToHeadPlayerSelectDialogActivity_ViewBinding(HeadToHeadPlayerSelectDialogActivity target, View source) {
    this.target = target;

    // Throws if list_view is missing or is not a ListView, naming the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    HeadToHeadPlayerSelectDialogActivity target = this.target;
    // The target is nulled first, so only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

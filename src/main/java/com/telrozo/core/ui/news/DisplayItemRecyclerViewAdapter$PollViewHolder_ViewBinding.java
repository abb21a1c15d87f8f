/*
 * Connects a PollViewHolder to the poll row. The option container, title and question views are
 * all required, so a layout without any of them fails at construction. unbind releases the three
 * views and marks the binding used.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapter$PollViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapter.PollViewHolder target;

  public DisplayItemRecyclerViewAdapter$PollViewHolder_ViewBinding(DisplayItemRecyclerViewAdapter.PollViewHolder target,
      View source) {
    this.target = target;

    // bindViewPoll empties and refills this container with one line per option, so only the
    // container itself is looked up.
    target.pollsContainer = Utils.findRequiredViewAsType(source, R.id.polls_container, "field 'pollsContainer'", ViewGroup.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayItemRecyclerViewAdapter.PollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pollsContainer = null;
    target.txtTitle = null;
    target.txtQuestion = null;
  }
}

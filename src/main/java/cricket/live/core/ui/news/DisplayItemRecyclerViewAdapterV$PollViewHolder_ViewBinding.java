/*
 * Binds the poll row's option container, title and question views. All three are required, so a
 * poll layout missing any of these ids fails when the holder is constructed. unbind nulls the
 * three fields and may be called only once.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$PollViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.PollViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$PollViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.PollViewHolder target, View source) {
    this.target = target;

    // The adapter empties and refills this container on every bind, one inflated line per option.
    target.pollsContainer = Utils.findRequiredViewAsType(source, R.id.polls_container, "field 'pollsContainer'", ViewGroup.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.PollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pollsContainer = null;
    target.txtTitle = null;
    target.txtQuestion = null;
  }
}

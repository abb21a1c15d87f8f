/*
 * Fills the five view fields of the shared timeline holder from its row view, and nulls them again
 * on unbind. Each lookup is optional, so a field stays null when the inflated layout has no view
 * with that id. The adapter inflates either the header layout or the item layout into this one
 * holder type, so a row fills only the fields its layout holds.
 */
package cricket.live.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchActionTimelineRecyclerAdapter$ActionTimelineViewHolder_ViewBinding implements Unbinder {
  private MatchActionTimelineRecyclerAdapter.ActionTimelineViewHolder target;

  public MatchActionTimelineRecyclerAdapter$ActionTimelineViewHolder_ViewBinding(MatchActionTimelineRecyclerAdapter.ActionTimelineViewHolder target,
      View source) {
    this.target = target;

    // Optional lookup: a missing id leaves the field null instead of throwing.
    target.imgCommentIcon = Utils.findOptionalViewAsType(source, R.id.img_comment_icon, "field 'imgCommentIcon'", ImageView.class);
    target.imgOverContainer = Utils.findOptionalViewAsType(source, R.id.img_over_container, "field 'imgOverContainer'", LinearLayout.class);
    target.txtComment = Utils.findOptionalViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.txtDetail = Utils.findOptionalViewAsType(source, R.id.txt_detail, "field 'txtDetail'", TextView.class);
    target.txtOutcome = Utils.findOptionalViewAsType(source, R.id.txt_outcome, "field 'txtOutcome'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchActionTimelineRecyclerAdapter.ActionTimelineViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommentIcon = null;
    target.imgOverContainer = null;
    target.txtComment = null;
    target.txtDetail = null;
    target.txtOutcome = null;
  }
}

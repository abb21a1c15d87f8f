/*
 * Binds the four views of a team tweet row to the TwitterViewHolder fields and clears them on
 * unbind. Each lookup is required and typed, so a row layout that lacks one of these ids or uses
 * another view class fails at binding time. After one unbind the target is null, so a second call
 * throws IllegalStateException.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamTwitterRecyclerViewAdapter$TwitterViewHolder_ViewBinding implements Unbinder {
  private TeamTwitterRecyclerViewAdapter.TwitterViewHolder target;

  public TeamTwitterRecyclerViewAdapter$TwitterViewHolder_ViewBinding(
      TeamTwitterRecyclerViewAdapter.TwitterViewHolder target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_twitter_avatar, "field 'imgAvatar'", ImageView.class);
    target.txtHeadline = Utils.findRequiredViewAsType(source, R.id.txt_twitter_headline, "field 'txtHeadline'", TextView.class);
    target.txtSubHeadline = Utils.findRequiredViewAsType(source, R.id.txt_twitter_sub_headline, "field 'txtSubHeadline'", TextView.class);
    target.txtText = Utils.findRequiredViewAsType(source, R.id.txt_twitter_text, "field 'txtText'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamTwitterRecyclerViewAdapter.TwitterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.txtHeadline = null;
    target.txtSubHeadline = null;
    target.txtText = null;
  }
}

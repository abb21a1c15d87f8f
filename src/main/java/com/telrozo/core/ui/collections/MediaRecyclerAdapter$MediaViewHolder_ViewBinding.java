/*
 * Connects MediaViewHolder's image, title, length and play-button fields to views found by id in
 * its row layout, and nulls them on unbind. Each lookup requires the view to exist with the
 * expected type, so media_item must provide img_item, txt_item, txt_length and btn_play. A second
 * unbind throws because target is already cleared.
 */
package com.telrozo.core.ui.collections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MediaRecyclerAdapter$MediaViewHolder_ViewBinding implements Unbinder {
  private MediaRecyclerAdapter.MediaViewHolder target;

  public MediaRecyclerAdapter$MediaViewHolder_ViewBinding(MediaRecyclerAdapter.MediaViewHolder target, View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
    target.txtLength = Utils.findRequiredViewAsType(source, R.id.txt_length, "field 'txtLength'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaRecyclerAdapter.MediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.txtItem = null;
    target.txtLength = null;
    target.btnPlay = null;
  }
}

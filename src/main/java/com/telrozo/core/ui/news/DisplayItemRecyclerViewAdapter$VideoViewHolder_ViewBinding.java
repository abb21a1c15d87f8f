/*
 * Binds a VideoViewHolder to either the small or the large video row, which share this one
 * binding. Image, heading and date are required. The featured label, featured image and divider
 * are optional and stay null where the layout omits them. unbind clears the target and then all
 * six fields.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapter.VideoViewHolder target;

  public DisplayItemRecyclerViewAdapter$VideoViewHolder_ViewBinding(DisplayItemRecyclerViewAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    // The heading is looked up under the same headline_text id that the news rows use; each lookup
    // is scoped to its own row.
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.headline_text, "field 'txtHeading'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    // Optional: a video layout without the featured views still binds, leaving these fields null.
    target.txtFeatured = Utils.findOptionalViewAsType(source, R.id.txt_featured, "field 'txtFeatured'", TextView.class);
    target.imgFeatured = Utils.findOptionalViewAsType(source, R.id.img_featured, "field 'imgFeatured'", ImageView.class);
    // A missing divider leaves null, which bindDivider checks before use.
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  public void unbind() {
    DisplayItemRecyclerViewAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.txtHeading = null;
    target.txtDate = null;
    target.txtFeatured = null;
    target.imgFeatured = null;
    target.divider = null;
  }
}

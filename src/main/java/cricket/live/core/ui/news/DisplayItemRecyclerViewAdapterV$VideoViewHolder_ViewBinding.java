/*
 * Binds the views shared by the small and large video rows. The picture, headline and date are
 * required. The featured text, featured image and divider are optional and stay null in a layout
 * that lacks them. unbind drops the target and nulls the six fields.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$VideoViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.VideoViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$VideoViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.VideoViewHolder target, View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    // txtHeading uses the headline_text id of the news rows, so both video layouts must use that
    // same id for their headline.
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.headline_text, "field 'txtHeading'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtFeatured = Utils.findOptionalViewAsType(source, R.id.txt_featured, "field 'txtFeatured'", TextView.class);
    target.imgFeatured = Utils.findOptionalViewAsType(source, R.id.img_featured, "field 'imgFeatured'", ImageView.class);
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.VideoViewHolder target = this.target;
    // Calling unbind again throws, because target is already null.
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

/*
 * Fills the fragment's view fields from the inflated layout by resource id, and clears them again
 * when unbound. The constructor binds every field at once, and unbind reverses it by setting each
 * field back to null.
 */
package com.telrozo.core.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class BrightcoveVideoFragment_ViewBinding implements Unbinder {
  private BrightcoveVideoFragment target;

  /**
   * Each lookup requires the view to exist and to have the given type, and fails with the field
   * name in its message if not.
   */
  public BrightcoveVideoFragment_ViewBinding(BrightcoveVideoFragment target, View source) {
    this.target = target;

    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.video_date, "field 'txtDate'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
    target.spotxContainer = Utils.findRequiredViewAsType(source, R.id.spotx_container, "field 'spotxContainer'", FrameLayout.class);
    target.videoOddsContainer = Utils.findRequiredViewAsType(source, R.id.video_odds, "field 'videoOddsContainer'", LinearLayout.class);
    target.separator = Utils.findRequiredView(source, R.id.video_odds_separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    BrightcoveVideoFragment target = this.target;
    // A second unbind throws; the target is cleared before the fields so that the binding cannot
    // be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideo = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.progressView = null;
    target.spotxContainer = null;
    target.videoOddsContainer = null;
    target.separator = null;
  }
}

/*
 * Connects the fields of MatchLiveOverviewFragment to views in its layout by id, and clears them
 * again. The constructor looks up each view in the given root and checks its type, failing when an
 * id is missing or the view has the wrong type. Unbind nulls the same fields and can run only once
 * per binding.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchLiveOverviewFragment_ViewBinding implements Unbinder {
  private MatchLiveOverviewFragment target;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails at bind time, and the
   * quoted field name appears in the error message.
   */
  public MatchLiveOverviewFragment_ViewBinding(MatchLiveOverviewFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.match_overview_container, "field 'layout'", LinearLayout.class);
    target.matchInfoLayout = Utils.findRequiredViewAsType(source, R.id.match_info_item, "field 'matchInfoLayout'", LinearLayout.class);
    target.txtMatchDate = Utils.findRequiredViewAsType(source, R.id.txt_match_date, "field 'txtMatchDate'", TextView.class);
    target.txtMatchTime = Utils.findRequiredViewAsType(source, R.id.txt_match_time, "field 'txtMatchTime'", TextView.class);
    target.txtMatchVenue = Utils.findRequiredViewAsType(source, R.id.txt_match_venue, "field 'txtMatchVenue'", TextView.class);
    target.txtMatchCountry = Utils.findRequiredViewAsType(source, R.id.txt_match_country, "field 'txtMatchCountry'", TextView.class);
    target.txtMatchTemperature = Utils.findRequiredViewAsType(source, R.id.txt_match_temperature, "field 'txtMatchTemperature'", TextView.class);
    target.imgMatchWeather = Utils.findRequiredViewAsType(source, R.id.img_match_weather, "field 'imgMatchWeather'", ImageView.class);
    target.bottomSpaceView = Utils.findRequiredViewAsType(source, R.id.match_overview_bottom, "field 'bottomSpaceView'", Space.class);
  }

  /**
   * Clears the target reference first, so a second call throws instead of clearing the fields
   * twice.
   */
  @Override
  public void unbind() {
    MatchLiveOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.layout = null;
    target.matchInfoLayout = null;
    target.txtMatchDate = null;
    target.txtMatchTime = null;
    target.txtMatchVenue = null;
    target.txtMatchCountry = null;
    target.txtMatchTemperature = null;
    target.imgMatchWeather = null;
    target.bottomSpaceView = null;
  }
}

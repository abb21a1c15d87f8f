/*
 * Fills the settings fragment's view fields from its inflated layout and clears them again. Most
 * fields are looked up as required views, which fail for a missing id with the field name in the
 * message. headerLegal, settingsPolicy and settingsTerms use plain findViewById, so they may be
 * null, which the fragment's null checks rely on. unbind can succeed only once, because it clears
 * the target reference first.
 */
package com.telrozo.core.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Keeps the fragment as the target so that unbind can later null the same fields.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.headerServices = Utils.findRequiredView(source, R.id.services_header, "field 'headerServices'");
    target.headerPreferences = Utils.findRequiredView(source, R.id.preferences_header, "field 'headerPreferences'");
    // An optional lookup: a layout without this id leaves the field null instead of failing.
    target.headerLegal = source.findViewById(R.id.legal_header);
    target.settingsPushNotifications = Utils.findRequiredView(source, R.id.settings_push_notifications, "field 'settingsPushNotifications'");
    target.settingsMyTeam = Utils.findRequiredView(source, R.id.settings_my_team, "field 'settingsMyTeam'");
    target.settingsHomeScreen = Utils.findRequiredView(source, R.id.settings_home_screen, "field 'settingsHomeScreen'");
    target.settingsTVRegion = Utils.findRequiredView(source, R.id.settings_tv_region, "field 'settingsTVRegion'");
    target.settingsReview = Utils.findRequiredView(source, R.id.settings_review, "field 'settingsReview'");
    target.settingsFaq = Utils.findRequiredView(source, R.id.settings_faq, "field 'settingsFaq'");
    target.settingsPolicy = source.findViewById(R.id.settings_legal_policy);
    target.settingsTerms = source.findViewById(R.id.settings_legal_terms);
    target.settingsShare = Utils.findRequiredView(source, R.id.settings_share, "field 'settingsShare'");
    target.settingsFeedback = Utils.findRequiredView(source, R.id.settings_feedback, "field 'settingsFeedback'");
    target.settingsAbout = Utils.findRequiredView(source, R.id.settings_about, "field 'settingsAbout'");
    // The typed lookups also check that the found view has the expected class before assigning it.
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_settings_version, "field 'txtVersion'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.settings_loading, "field 'progressView'");
    target.recyclerViewApps = Utils.findRequiredViewAsType(source, R.id.apps_recycler_view, "field 'recyclerViewApps'", RecyclerView.class);
    target.testPush = Utils.findRequiredViewAsType(source, R.id.test_push, "field 'testPush'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call finds the target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerServices = null;
    target.headerPreferences = null;
    target.headerLegal = null;
    target.settingsPushNotifications = null;
    target.settingsMyTeam = null;
    target.settingsHomeScreen = null;
    target.settingsTVRegion = null;
    target.settingsReview = null;
    target.settingsFaq = null;
    target.settingsPolicy = null;
    target.settingsTerms = null;
    target.settingsShare = null;
    target.settingsFeedback = null;
    target.settingsAbout = null;
    target.txtVersion = null;
    target.progressView = null;
    target.recyclerViewApps = null;
    target.testPush = null;
  }
}

/*
 * Connects each SettingsFragmentV view field to its view in the inflated layout, then clears them
 * again on unbind. Most fields use Utils.findRequired* lookups, which fail with the quoted field
 * description when the id is missing. headerLegal, settingsPolicy and settingsTerms use plain
 * findViewById, so they stay null when absent, and the fragment checks them for null. The AsType
 * lookups also cast the found view to the field's class. unbind works once per binding.
 */
package cricket.live.ui.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class SettingsFragmentV_ViewBinding implements Unbinder {
  private SettingsFragmentV target;

  public SettingsFragmentV_ViewBinding(SettingsFragmentV target, View source) {
    this.target = target;

    target.headerServices = Utils.findRequiredView(source, R.id.services_header, "field 'headerServices'");
    target.headerPreferences = Utils.findRequiredView(source, R.id.preferences_header, "field 'headerPreferences'");
    target.headerLegal = source.findViewById(R.id.legal_header);
    target.settingsPushNotifications = Utils.findRequiredView(source, R.id.settings_push_notifications, "field 'settingsPushNotifications'");
    target.settingsHomeScreen = Utils.findRequiredView(source, R.id.settings_home_screen, "field 'settingsHomeScreen'");
    target.settingsTVRegion = Utils.findRequiredView(source, R.id.settings_tv_region, "field 'settingsTVRegion'");
    target.settingsReview = Utils.findRequiredView(source, R.id.settings_review, "field 'settingsReview'");
    target.settingsPolicy = source.findViewById(R.id.settings_legal_policy);
    target.settingsTerms = source.findViewById(R.id.settings_legal_terms);
    target.settingsShare = Utils.findRequiredView(source, R.id.settings_share, "field 'settingsShare'");
    target.settingsFeedback = Utils.findRequiredView(source, R.id.settings_feedback, "field 'settingsFeedback'");
    target.settingsAbout = Utils.findRequiredView(source, R.id.settings_about, "field 'settingsAbout'");
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_settings_version, "field 'txtVersion'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.settings_loading, "field 'progressView'");
    target.recyclerViewApps = Utils.findRequiredViewAsType(source, R.id.apps_recycler_view, "field 'recyclerViewApps'", RecyclerView.class);
    target.testPush = Utils.findRequiredViewAsType(source, R.id.test_push, "field 'testPush'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SettingsFragmentV target = this.target;
    // Clearing target before the fields marks this binding as used, so a second unbind throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views of the hierarchy being torn
    // down.
    target.headerServices = null;
    target.headerPreferences = null;
    target.headerLegal = null;
    target.settingsPushNotifications = null;
    target.settingsHomeScreen = null;
    target.settingsTVRegion = null;
    target.settingsReview = null;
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

/*
 * Stores the bundled settings feed and copies its values into application state and
 * SettingsManager preferences, then posts a SettingsLoadedEvent on the default EventBus. The
 * content is reserialised into a SettingsJson row that is inserted through the content provider.
 * The favouriting step reads from that SettingsJson object rather than from the response.
 */
package com.telrozo.core.service;

import android.content.Context;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.SettingsJson;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.data.response.SettingsResponse;
import com.telrozo.core.event.SettingsLoadedEvent;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import org.greenrobot.eventbus.EventBus;

public class SettingsSyncService extends BaseFeedSyncService2 {

    public SettingsSyncService() {
        super(SettingsResponse.class, SettingsSyncService.class.getName(), "settings", "2");
    }

    @Override
    protected void postExecuteSync() {
        EventBus.getDefault().post(new SettingsLoadedEvent());
    }

    @Override
    public boolean isBundledFeed() {
        return true;
    }

    @Override
    protected boolean executeSync(BaseResponse response) throws Exception {
        Context context = getApplicationContext();
        SettingsResponse.SettingsFeedContent settingsFeedContent = ((SettingsResponse) response).getContent();

        SettingsJson settingsJson = new SettingsJson();
        settingsJson.setJson(settingsFeedContent.serialize());

        ProviderAction.insert(SettingsJson.Db.CONTENT_URI)
                .values(settingsJson.getContentValues())
                .perform(getContentResolver());


        // The settings data block is dereferenced without a null check, so every settings response
        // is expected to carry it.
        SMApplicationCore.setUseOfficialLogos(context, settingsFeedContent.getSettingsData().isUseOfficialLogos());

        // Favouriting is applied only when the list is non-empty. Its first entry is cast to
        // SettingsResponse.Favouriting and supplies the national teams, and the whole list is
        // stored as well. An empty list leaves the earlier values in place.
        if (!Utils.isEmpty(settingsJson.getSettings().getFavouriting())) {

            SMApplicationCore.getInstance().setFavouritingNationalTeams(((SettingsResponse.Favouriting) settingsJson.getSettings().getFavouriting().get(0)).getTeams());
            SMApplicationCore.getInstance().setFavouriting(settingsJson.getSettings().getFavouriting());
        }
        // Sponsorship values are written only when that block exists, so without it the stored
        // splash and watermark images keep their earlier values. The three watermark images depend
        // on their own nested block in the same way.
        if(settingsFeedContent.getSponsorship() != null){
            SettingsManager.setSplashImage(context, settingsFeedContent.getSponsorship().getSplashImage());
            if(settingsFeedContent.getSponsorship().getWaterMark() != null){
                SettingsManager.setSponsorLineupsImage(context, settingsFeedContent.getSponsorship().getWaterMark().getLineups());
                SettingsManager.setSponsorLineupsImageLight(context, settingsFeedContent.getSponsorship().getWaterMark().getLineupsLight());
                SettingsManager.setSponsorWormImage(context, settingsFeedContent.getSponsorship().getWaterMark().getWorm());
            }
        }

        // Unlike the sponsorship values, the remote tabs are passed on unconditionally on every
        // sync.
        SettingsManager.setRemoteTabNavigationItems(context, settingsFeedContent.getRemoteTabs());

        // A missing fixture-notification block writes null to all three stored values instead of
        // keeping the old ones.
        if(settingsFeedContent.getFixtureNotification() != null){
            SettingsManager.setFixtureNotificationCompetitionId(context, settingsFeedContent.getFixtureNotification().getCompetitionId());
            SettingsManager.setFixtureNotificationTitle(context, settingsFeedContent.getFixtureNotification().getTitle());
            SettingsManager.setFixtureNotificationSubTitle(context, settingsFeedContent.getFixtureNotification().getText());
        } else {
            SettingsManager.setFixtureNotificationCompetitionId(context, null);
            SettingsManager.setFixtureNotificationTitle(context, null);
            SettingsManager.setFixtureNotificationSubTitle(context, null);
        }

        return true;
    }
}

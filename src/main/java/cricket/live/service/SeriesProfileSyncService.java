/*
 * Fetches one series profile, selected by the "series_id" extra, and stores its serialized content
 * as a SeriesProfileJson provider row. The row's id is the series id. onEmptyDataLoaded posts
 * SeriesProfileSyncEmptyDataEvent. postExecuteSync posts SeriesProfileSyncFinishedEvent after the
 * base-class step.
 */
package cricket.live.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.service.BaseFeedSyncService2;

import cricket.live.data.SeriesProfileJson;
import cricket.live.data.response.SeriesProfileResponse;
import cricket.live.event.SeriesProfileSyncEmptyDataEvent;
import cricket.live.event.SeriesProfileSyncFinishedEvent;

import org.greenrobot.eventbus.EventBus;

public class SeriesProfileSyncService extends BaseFeedSyncService2 {
    private long seriesId;

    public SeriesProfileSyncService() {
        super(SeriesProfileResponse.class, SeriesProfileSyncService.class.getName(), "series", "1");
    }

    @Override
    protected boolean preExecuteSync() {
        // A missing extra defaults to 0, giving feed id "0".
        seriesId = getIntent().getLongExtra("series_id", 0);
        setFeedId(String.valueOf(seriesId));
        return true;
    }

    @Override
    protected void onEmptyDataLoaded() {
        EventBus.getDefault().post(new SeriesProfileSyncEmptyDataEvent());
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();
        EventBus.getDefault().post(new SeriesProfileSyncFinishedEvent());
    }

    @Override
    protected boolean executeSync(BaseResponse responseDefaut) throws Exception {

        SeriesProfileResponse.SeriesProfileFeedContent content = ((SeriesProfileResponse)responseDefaut).getContent();

        SeriesProfileJson seriesJosnEntity = new SeriesProfileJson();
        // The parsed content is serialized back into one string for storage.
        seriesJosnEntity.setJson(content.serialize());
        seriesJosnEntity.setId(String.valueOf(seriesId));

        // The row is inserted without a prior delete, unlike the player profile service.
        ProviderAction.insert(SeriesProfileJson.Db.CONTENT_URI).values(seriesJosnEntity.getContentValues()).perform(getContentResolver());

        return true;
    }
}

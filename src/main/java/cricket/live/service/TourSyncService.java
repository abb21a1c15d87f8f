/*
 * Fetches the "social-stream" feed and stores its serialized content as a single TourJson provider
 * row. postExecuteSync then posts TourSyncFinishedEvent after the base-class step. No feed id is
 * set in this class.
 */
package cricket.live.service;

import com.getbase.android.db.provider.ProviderAction;
import com.telrozo.core.data.response.BaseResponse;
import com.telrozo.core.service.BaseFeedSyncService2;

import cricket.live.data.TourJson;
import cricket.live.data.response.TourResponse;
import cricket.live.event.TourSyncFinishedEvent;

import org.greenrobot.eventbus.EventBus;

public class TourSyncService extends BaseFeedSyncService2 {

    public TourSyncService() {
        super(TourResponse.class, TourSyncService.class.getName(), "social-stream", "1");
    }

    @Override
    protected void postExecuteSync() {
        super.postExecuteSync();
        EventBus.getDefault().post(new TourSyncFinishedEvent());
    }

    @Override
    protected boolean executeSync(BaseResponse responseDefaut) throws Exception {

        TourResponse.TourFeedContent content = ((TourResponse)responseDefaut).getContent();

        TourJson tourJson = new TourJson();
        // No id is set on the row, unlike the series profile row.
        tourJson.setJson(content.serialize());

        ProviderAction.insert(TourJson.Db.CONTENT_URI).values(tourJson.getContentValues()).perform(getContentResolver());

        return true;
    }
}

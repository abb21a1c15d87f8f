/*
 * Looks up the three HubNewsVideoFragment views by id when constructed and nulls them on unbind. A
 * required view missing from the layout makes construction fail, naming the field in the error.
 */
package cricket.live.ui.newsvideo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class HubNewsVideoFragment_ViewBinding implements Unbinder {
    private HubNewsVideoFragment target;

    public HubNewsVideoFragment_ViewBinding(HubNewsVideoFragment target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.hub_news_video_empty_message, "field 'emptyView'", TextView.class);
        target.hubNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.hub_news_video_recycler_view, "field 'hubNewsRecyclerView'", RecyclerView.class);
        target.seeAll = Utils.findRequiredView(source, R.id.hub_more_news_or_video, "field 'seeAll'");
    }

    @Override
    public void unbind() {
        HubNewsVideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call fail the check above.
        this.target = null;

        target.emptyView = null;
        target.hubNewsRecyclerView = null;
        target.seeAll = null;
    }
}

/*
 * Shows a vertical list of news or video items in a hub card, or an empty-state message when there
 * are none. onCreateView inflates the layout and binds the views. onActivityCreated then reads the
 * items and an "is_video" flag from the arguments and either hides the list or fills it. Tapping
 * an item opens it through NewsFragment. The see-all view logs an analytics event and then opens
 * the full news or video list activity.
 */
package cricket.live.ui.newsvideo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsDisplayItem;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.news.NewsFragment;
import com.telrozo.core.ui.news.NewsListActivity;
import com.telrozo.core.util.Utils;

import cricket.live.core.ui.news.DisplayItemRecyclerViewAdapterV;

import java.util.List;

import telrozo.cricket.live.R;

public class HubNewsVideoFragment extends BaseFragmentV4 implements RecyclerItemClickListener.OnItemClickListener {

    @BindView(R.id.hub_news_video_empty_message)
    TextView emptyView;
    @BindView(R.id.hub_news_video_recycler_view)
    RecyclerView hubNewsRecyclerView;
    @BindView(R.id.hub_more_news_or_video)
    View seeAll;
    private Context context;
    private boolean isVideo;
    private List<NewsItem> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is kept so onActivityCreated can build the empty-state text.
        context = container.getContext();

        View view = inflater.inflate(R.layout.hub_news_video, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments must already be set, which the subclasses do in onCreate. News lists use
        // "news_data", and video lists fall back to "from_video".
        data = getArguments().getParcelableArrayList("news_data");
        isVideo = getArguments().getBoolean("is_video", false);
        if (data == null) {
            data = getArguments().getParcelableArrayList("from_video");
        }

        if (Utils.isEmpty(data)) {
            hubNewsRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // The format string takes the localized word for videos or news; with isVideo false,
            // the message names news.
            emptyView.setText(String.format(context.getResources().getString(R.string.news_videos_unavailable), isVideo ? context.getResources().getString(R.string.videos) : context.getResources().getString(R.string.news)));
        } else {
            hubNewsRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            setupNewsRecyclerView(hubNewsRecyclerView, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs only when there are items, so the see-all view becomes visible only alongside a filled
     * list.
     */
    private void setupNewsRecyclerView(RecyclerView recyclerView, List<NewsItem> data) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        // Nested scrolling is off so the list scrolls with its enclosing container rather than by
        // itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        recyclerView.setAdapter(new DisplayItemRecyclerViewAdapterV(getActivity(),
                NewsDisplayItem.asDisplayItemsList(data),
                0));

        seeAll.setVisibility(View.VISIBLE);
        // News opens list type 0 with a news title and videos open type 4 with the videos title.
        seeAll.setOnClickListener(v -> {
            SMApplicationCore.getInstance().trackFBEvent(isVideo ? "Home/Video/All" : "Home/News/All");
            if (!isVideo) {
                startNewsActivity(0, true);
            } else {
                startNewsActivity(4, false);
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The adapter must be a BaseRecyclerAdapter; a null item at the tapped position is
        // ignored.
        Object item = ((BaseRecyclerAdapter) recyclerView.getAdapter()).getItem(position);
        if (item == null) {
            return;
        }

        // Only taps on the hub list are handled, and each item is unwrapped from its
        // NewsDisplayItem before opening.
        switch (recyclerView.getId()) {
            case R.id.hub_news_video_recycler_view:
                NewsFragment.startNewsActivity(getActivity(), ((NewsDisplayItem) item).getNewsItem(), view);
                break;
        }
    }

    /**
     * Builds the list title. For news, type 1 gives the team name plus " News" and any other type
     * gives "News"; for videos, the localized videos string is used. For example, type 4 with
     * isNews false is titled with the videos string.
     */
    private void startNewsActivity(int type, boolean isNews) {
        String ttl = "News";
        if (isNews) {
            // type 1 lists the user's own team news
            if (type == 1) {
                ttl = SMApplicationCore.getInstance().getMyTeamName() + " News";
            } else {
                ttl = "News";
            }
        } else {
            ttl = getContext().getResources().getString(R.string.videos);
        }

        NewsListActivity.startNewsActivity(getActivity(), type, ttl);
    }
}

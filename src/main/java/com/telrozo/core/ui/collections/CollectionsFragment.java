/*
 * Builds the collections screen from featured, collection and media data held in an
 * activity-scoped CollectionsViewModel. onActivityCreated tracks the screen and starts the sync
 * service only on first creation, then sets up the action bar and starts observing. Three
 * observers report whether each list is non-empty, and the combined isLoaded flag switches between
 * the scroll content and the empty view. When data is present, each FeaturedItem becomes either a
 * header block or a titled horizontal row inside container. Clicks in any row come back through
 * onItemClick, which opens media or a collection list depending on the tapped item's type.
 */
package com.telrozo.core.ui.collections;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.data.FeaturedItem;
import com.telrozo.core.data.MediaItem;
import com.telrozo.core.service.CollectionsSyncService;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import java.util.List;

import telrozo.cricket.live.R;

public class CollectionsFragment extends BaseLifecycleFragment implements RecyclerItemClickListener.OnItemClickListener, SideMenuFragment {

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.container)
    ViewGroup container;// container ViewGroup that contains all elements.
    @BindView(R.id.loading)
    View progressView;
    @BindView(R.id.empty_container)
    View emptyView;
    @BindView(R.id.empty_image)
    ImageView emptyImage;

    /**
     * Assigned in loadData; it is shared with the host activity because it comes from the
     * activity's ViewModelProviders scope.
     */
    private CollectionsViewModel vModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_collections, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Screen tracking and the sync service run once per fresh creation; a restored fragment
        // skips them, but it still reattaches observers below.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Collections");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Collections");

            startSyncService();
        }
        setupActionBarMode();
        loadData();
    }

    @Override
    public void setupActionBarMode() {
        // Assumes the host is an AppCompatActivity that already has a support action bar, as
        // CollectionsActivity sets up.
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        ab.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        ab.setTitle(R.string.collections);
        setupTabLayout(null, false, false);
    }

    protected void updateProgressView(boolean isActive) {
        progressView.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    private void startSyncService() {
        Intent i = new Intent(getActivity(), CollectionsSyncService.class);
        getActivity().startService(i);
    }

    private void loadData() {
        updateProgressView(true);
        // The model is scoped to the activity, so it survives fragment recreation, and its load
        // flags carry over between observer registrations.
        vModel = ViewModelProviders.of(getActivity()).get(CollectionsViewModel.class);
        // Each of these observers only records whether its list is non-empty; the view model
        // combines the three flags into isLoaded.
        vModel.loadCollectionItems().observe(this, collectionItems -> vModel.setCollectionsLoaded(!Utils.isEmpty(collectionItems)));
        vModel.loadMediaItems().observe(this, mediaItems -> vModel.setMediaLoaded(!Utils.isEmpty(mediaItems)));
        vModel.loadFeaturedItems().observe(this, featuredItems -> vModel.setFeaturedLoaded(!Utils.isEmpty(featuredItems)));

        // setLoaded skips repeated values, so this runs only when the combined state changes. For
        // example, media arriving while collections are still empty keeps the screen at false
        // without rebuilding it.
        vModel.isLoaded().observe(this, isLoaded -> {
            if (isLoaded) {
                scrollView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Rebuilding uses getFeaturedItems, which resolves ids against the current
                // collection and media lists at this moment.
                setupViews(vModel.getFeaturedItems());
                updateProgressView(false);
            } else {
                scrollView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyImage.setColorFilter(getActivity().getResources().getColor(R.color.light_text));
                updateProgressView(false);
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Every row adapter installed by setupRecyclerView implements BaseRecyclerAdapter, so the
        // cast holds for the rows this fragment creates.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();
        Object item = adapter.getItem(position);

        // Anything that is not a MediaItem is treated as a CollectionItem, which matches the two
        // adapter types that setupRecyclerView chooses between.
        if (item instanceof MediaItem) {
            MediaItem.startMedia(getActivity(), (MediaItem) item, view);
        } else {
            startCollectionList((CollectionItem) item);
        }
    }

    private void startCollectionList(CollectionItem collection) {
        CollectionGridFragment.startCollectionList(getActivity(), collection);
    }

    private void setupViews(List<FeaturedItem> featuredItems) {
        // Cleared first so that a repeated isLoaded=true does not append a second copy of every
        // section.
        container.removeAllViews();
        for (FeaturedItem item : featuredItems) {
            // Only the group type featured becomes the header block; any other group type is shown
            // as a titled row.
            if(item.getGroupType().equals("featured")) {// build header
                setupHeaderViews(item);
            }else{
                setupFeaturedViews(item);
            }
        }
    }

    private void setupHeaderViews(FeaturedItem item) {
        List<CollectionItem> collectionItems = item.getCollectionItems();
        if(Utils.isEmpty(collectionItems)){
            return;
        }
        // The first collection becomes the large header image and is removed, so the horizontal
        // list below shows only the rest. The list comes from a fresh ArrayList built in
        // getFeaturedItems, so the view model's source data is not changed.
        final CollectionItem collectionItem = collectionItems.remove(0);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.collections_header, container, false);
        ImageView imageView = v.findViewById(R.id.img_header);
        UIUtils.loadImage(v.getContext(), collectionItem.getFeaturedImage(), imageView, R.drawable.news_article_placeholder_bak);
        imageView.setOnClickListener(v1 -> startCollectionList(collectionItem));
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView, collectionItems, true);

        container.addView(v);
    }

    private void setupFeaturedViews(FeaturedItem item) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.collections_section, container, false);
        TextView titleView = v.findViewById(R.id.text);
        titleView.setText(item.getTitle());
        RecyclerView recyclerView = v.findViewById(R.id.recycler_view);

        // Media ids take precedence; collection items are shown only when the group resolved to no
        // media.
        if (!Utils.isEmpty(item.getMediaItems())) {
            setupRecyclerView(recyclerView, item.getMediaItems());
        } else {
            setupRecyclerView(recyclerView, item.getCollectionItems());
        }

        container.addView(v);
    }

    /**
     * Reads an optional flag from varargs: no argument means false, and only the first value
     * counts.
     */
    private boolean isHeader(boolean... headers) {
        return headers.length > 0 ? headers[0] : false;
    }

    private void setupRecyclerView(RecyclerView recyclerView, List items, boolean... headers) {
        // An empty or null list leaves the RecyclerView without a layout manager or adapter, so it
        // shows nothing.
        if(Utils.isEmpty(items)){
            return;
        }
        boolean isHeader = isHeader(headers);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        // Header rows have no dividers between items; the other rows get a divider decoration.
        if(!isHeader) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 0);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        // The adapter is chosen by the type of the first element, so a list is assumed to hold
        // only one kind of item.
        RecyclerView.Adapter adapter = items.get(0) instanceof MediaItem ? new MediaRecyclerAdapter(items) : new CollectionsRecyclerAdapter(items, isHeader);
        recyclerView.setAdapter(adapter);
    }
}

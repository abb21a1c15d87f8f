/*
 * Detail screen for one collection, which is read from the hosting activity's intent. Once the
 * activity is created, it tracks the screen view on first creation only and sizes the collapsing
 * header. It installs the toolbar and a scroll listener that cross-fades the titles. It then
 * observes the collection's media items and related collections from the database and fills a
 * vertical list and a horizontal list. The header shows the title, the type, a gradient from the
 * collection's color and a thumbnail. Taps in either list resolve the item through that list's
 * adapter and open a media item or another collection.
 */
package com.telrozo.core.ui.collections;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.data.MediaItem;
import com.telrozo.core.db.AppDatabase;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.CircleImageTransform;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import telrozo.cricket.live.R;

public class CollectionListFragment extends BaseLifecycleFragment implements RecyclerItemClickListener.OnItemClickListener {


    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.recycler_view_media)
    RecyclerView rvMedia;
    @BindView(R.id.recycler_view_collection)
    RecyclerView rvCollection;
    @BindView(R.id.txt_header_title)
    TextView txtHeaderTitle;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.header)
    View headerView;
    @BindView(R.id.related_collection_section)
    View relatedCollectionSection;
    @BindView(R.id.text)
    TextView txtRelatedCollectionTitle;

    /**
     * Set from the intent in onActivityCreated, and every later step reads it, so the activity's
     * intent must carry a "collection_item" extra.
     */
    private CollectionItem item;
    /**
     * Scroll distance that counts as full progress in setupTitleAlpha: header height minus action
     * bar and status bar heights. For example, 300 - 56 - 24 = 220 pixels.
     */
    private float headerTranslationY;

    public static Fragment newInstance() {
        return new CollectionListFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_collection_list, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        item = (CollectionItem) getActivity().getIntent().getSerializableExtra("collection_item");
        // savedInstanceState is null only on first creation, so a restore after rotation does not
        // track the screen a second time.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Collections Detail", item.getTitle());
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Collection Detail: " + item.getTitle());
        }
        // Must run before setupActionBarToolbar, whose setupTitleAlpha(0f) call divides by this
        // value.
        initHeaderTranslationY();
        setupActionBarToolbar();
        loadMediaData();
        loadRelatedCollectionData();
        setupHeader();
    }

    private void initHeaderTranslationY() {
        headerTranslationY = getResources().getDimensionPixelSize(R.dimen.collection_header_height) - UIUtils.getActionBarHeight(getActivity()) - UIUtils.getStatusBarHeight(getActivity().getResources());
    }

    private AppDatabase getDb() {
        return SMApplicationCore.getInstance().getDatabase();
    }

    private void loadMediaData() {
        // Without media ids, no query is made and the media list stays empty.
        if (Utils.isEmpty(item.getMediaIdList())) {
            return;
        }
        // Observed with the fragment itself as lifecycle owner, so updates keep arriving while the
        // fragment is at least started.
        getDb().getMediaDao().loadMediaByIds(item.getMediaIdList()).observe(this, items -> setupMediaRecyclerView(items));
    }

    private void loadRelatedCollectionData() {
        // With no related ids, the whole related section is hidden. Otherwise it stays visible,
        // and its title is set only when results arrive.
        if (Utils.isEmpty(item.getRelatedCollectionIdList())) {
            relatedCollectionSection.setVisibility(View.GONE);
            return;
        }
        getDb().getCollectionDao().loadCollectionByIds(item.getRelatedCollectionIdList()).observe(this, items -> setupCollectionRecyclerView(items));
    }

    protected void setupActionBarToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The app bar offset is 0 when fully expanded and grows negative as the bar
                // collapses, so negating it gives the distance scrolled.
                int translationY = -i;
                setupTitleAlpha(translationY);
            }
        });
        // A single space keeps the collapsing toolbar's own title blank; the visible titles are
        // the two TextViews faded in setupTitleAlpha.
        collapsingToolbar.setTitle(" ");
        // Applies the fully expanded look once, before any scroll event arrives.
        setupTitleAlpha(0f);
    }

    /**
     * Cross-fades by progress p = translationY / headerTranslationY, clamped to 0..1. The toolbar
     * title's alpha is 5p - 4, so it shows only for p from 0.8 to 1. The header title and image
     * use 1 minus (2p - 0.8) clamped, so they stay opaque until p = 0.4 and are gone by p = 0.9.
     * At p = 0.6, for example, the toolbar alpha is 0 and the header alpha is 0.6.
     */
    private void setupTitleAlpha(float translationY) {
        float mainTitleProgress = translationY / headerTranslationY;
        mainTitleProgress = UIUtils.clamp(mainTitleProgress,0,1);
        float mainTitleAlpha = mainTitleProgress * 5 - 4;
        mainTitleAlpha = UIUtils.clamp(mainTitleAlpha,0,1);
        float heroTitleAlpha = mainTitleProgress * 2 - 0.8f;
        heroTitleAlpha = UIUtils.clamp(heroTitleAlpha,0,1);
        heroTitleAlpha = 1 - heroTitleAlpha;
        txtTitle.setAlpha(mainTitleAlpha);
        txtHeaderTitle.setAlpha(heroTitleAlpha);
        imgHeader.setAlpha(heroTitleAlpha);
    }

    private void setupHeader() {
        txtTitle.setText(item.getTitle());
        txtHeaderTitle.setText(item.getTitle());
        txtType.setText(item.getTypeTitle());
        // Color handling is skipped when the item has no color; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(item.getColor())) {
            int color = Color.parseColor(item.getColor());
            setupHeaderBackground(color);
            UIUtils.setStatusBarColor(getActivity(), item.getColor(), 0.3f);
        }
        // Asks ImageUtils for the thumbnail at the "210x210" size and loads it with Picasso into
        // the header image through CircleImageTransform.
        String imageUrl = ImageUtils.createVersionedImageUrl(getActivity(), item.getThumbImage(), "210x210");
        Picasso.with(getActivity()).load(imageUrl).transform(new CircleImageTransform(false, "#EDEFF3")).into(imgHeader);
    }

    /**
     * Builds a top-to-bottom gradient from the 0.76 shade, through the 0.8 shade, to the unchanged
     * item color at the bottom.
     */
    private void setupHeaderBackground(int color) {
        int bottomColor = UIUtils.colorDarker(color, 0.8f);
        int topColor = UIUtils.colorDarker(color, 0.76f);
        headerView.setBackground(UIUtils.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, bottomColor, color}));
    }

    private void setupMediaRecyclerView(List<MediaItem> items) {
        if (Utils.isEmpty(items)) {
            return;
        }
        rvMedia.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // A null adapter marks the first delivery, so the divider and click listener are attached
        // once even though the adapter is replaced on every update.
        if (rvMedia.getAdapter() == null) {
            rvMedia.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_shape));
            rvMedia.addOnItemTouchListener(new RecyclerItemClickListener(rvMedia, this));
        }
        rvMedia.setHasFixedSize(true);
        // Nested scrolling is turned off, so this list does not dispatch nested scroll events to
        // its parent.
        rvMedia.setNestedScrollingEnabled(false);
        rvMedia.setAdapter(new MediaListRecyclerAdapter(items, true));
    }

    private void setupCollectionRecyclerView(List<CollectionItem> items) {
        if (Utils.isEmpty(items)) {
            return;
        }
        // The section title is set only once related items have arrived.
        txtRelatedCollectionTitle.setText(R.string.more_for_you);
        rvCollection.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // This list gets no divider, only the click listener, attached on the first delivery.
        if (rvCollection.getAdapter() == null) {
            rvCollection.addOnItemTouchListener(new RecyclerItemClickListener(rvCollection, this));
        }
        rvCollection.setHasFixedSize(true);
        rvCollection.setNestedScrollingEnabled(false);
        rvCollection.setAdapter(new CollectionsRecyclerAdapter(items, true));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Both lists share this handler, and the item's type decides the action. Media items go to
        // MediaItem.startMedia along with the tapped view, and collections go through
        // CollectionGridFragment.startCollectionList.
        Object object = ((BaseRecyclerAdapter) recyclerView.getAdapter()).getItem(position);
        if (object instanceof MediaItem) {
            MediaItem.startMedia(getActivity(), ((MediaItem) object), view);
        }
        if (object instanceof CollectionItem) {
            CollectionGridFragment.startCollectionList(getActivity(), ((CollectionItem) object));
        }
    }

}

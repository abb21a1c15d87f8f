/*
 * Shows a scrolling list of media items of one type, taken from the "media_type" extra of the host
 * activity's intent. Once the activity exists, the fragment installs its toolbar as the action
 * bar. It then asks an activity-scoped MediaListViewModel for the matching items and observes the
 * returned LiveData. Each non-empty emission installs a fresh MediaListRecyclerAdapter, and row
 * taps come back through onItemClick to MediaItem.startMedia.
 */
package com.telrozo.core.ui.collections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.MediaItem;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.Utils;

import java.util.List;

import telrozo.cricket.live.R;

public class MediaListFragment extends BaseLifecycleFragment implements RecyclerItemClickListener.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView rv;

    private String mediaType;
    private MediaListViewModel vModel;

    public static Fragment newInstance() {
        return new MediaListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_media_list, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing extra gives null, which is passed on unchanged to the ViewModel query.
        mediaType = getActivity().getIntent().getStringExtra("media_type");
        setupActionBarToolbar();
        loadMediaData();
        setupHeader();
    }

    private void loadMediaData() {
        // Scoped to the activity, so a recreated fragment in the same activity gets the same
        // ViewModel and its cached LiveData.
        vModel = ViewModelProviders.of(getActivity()).get(MediaListViewModel.class);
        LiveData<List<MediaItem>> liveMedia = vModel.loadMediaItemsByType(mediaType);
        // With the fragment as lifecycle owner, updates arrive only while it is at least started.
        liveMedia.observe(this, mediaItems -> {
            setupRecyclerView(mediaItems);
        });
    }

    protected void setupActionBarToolbar() {
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupHeader() {
    }

    private void setupRecyclerView(List<MediaItem> mediaItems) {
        // When Utils.isEmpty reports the list empty, nothing changes and the previously shown list
        // stays on screen.
        if (Utils.isEmpty(mediaItems))
            return;

        // The layout manager, divider and click listener are attached only before the first
        // adapter exists; repeating this on later emissions would stack duplicate dividers and
        // click handlers.
        if (rv.getAdapter() == null) {
            rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, this));
        }
        MediaListRecyclerAdapter adapter = new MediaListRecyclerAdapter(mediaItems);
        rv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The cast holds because setupRecyclerView only ever installs a MediaListRecyclerAdapter.
        MediaListRecyclerAdapter adapter = (MediaListRecyclerAdapter) parent.getAdapter();
        MediaItem item = adapter.getItem(position);
        MediaItem.startMedia(getActivity(), item, view);
    }
}

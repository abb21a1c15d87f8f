/*
 * Screen that lists all collections in a two-column grid. Once the activity is created, it makes
 * the toolbar the action bar with an up arrow. It then observes the database's collection list and
 * rebuilds the grid adapter on each non-empty update. Tapping a cell looks its item up through the
 * adapter and opens ContainerActivity with that item under the "collection_item" extra that
 * CollectionListFragment reads.
 */
package com.telrozo.core.ui.collections;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.CollectionItem;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.ui.GridDividerDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.Utils;

import java.util.List;

import telrozo.cricket.live.R;

public class CollectionGridFragment extends BaseLifecycleFragment implements RecyclerItemClickListener.OnItemClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView rv;

    /**
     * Fetched once per fragment instance; later loadData calls only observe the same LiveData
     * again instead of querying anew.
     */
    private LiveData<List<CollectionItem>> data;


    public static Fragment newInstance() {
        return new CollectionGridFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_collection_grid, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupActionBarToolbar();
        loadData();
        setupHeader();
    }

    private void loadData() {
        if (data == null) {
            data = SMApplicationCore.getInstance().getDatabase().getCollectionDao().loadAllCollections();
        }
        // The fragment's view is the lifecycle owner, so updates stop once the view is destroyed.
        data.observe(getViewLifecycleOwner(), items -> setupRecyclerView(items));

    }

    /**
     * The host must be an AppCompatActivity, or the cast throws.
     */
    protected void setupActionBarToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupHeader() {

    }

    private void setupRecyclerView(List<CollectionItem> items) {
        // An empty update leaves whatever grid is shown untouched instead of clearing it.
        if (Utils.isEmpty(items)) {
            return;
        }
        // A new two-column layout manager is set on every update.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The decoration count marks whether the divider and click listener were already attached,
        // so repeated updates add each of them only once.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridDividerDecoration(getActivity()));
            rv.addOnItemTouchListener(new RecyclerItemClickListener(rv, this));
        }
        // A fresh adapter replaces the old one on each update, so the grid redraws fully whenever
        // the data changes.
        rv.setAdapter(new CollectionGridAdapter(items));
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The cast holds because setupRecyclerView only ever sets a CollectionGridAdapter on this
        // RecyclerView.
        CollectionItem item = ((CollectionGridAdapter) recyclerView.getAdapter()).getItem(position);
        startCollectionList(getActivity(), item);
    }

    /**
     * Also called from CollectionListFragment for related collections. The item travels as an
     * extra under "collection_item", which CollectionListFragment reads back as a serializable
     * extra from its activity's intent.
     */
    public static void startCollectionList(Context context, CollectionItem item) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("group_type", "collection_list");
        intent.putExtra("collection_item", item);
        context.startActivity(intent);
    }
}

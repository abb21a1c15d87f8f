/*
 * Shows the series list for the side menu's series entry. onCreateView only finds the list,
 * progress and empty views. onActivityCreated then tracks the screen, sets the action bar,
 * prepares the list, shows the progress view and starts loader 21. The loader's result reaches
 * setupSeriesView through SeriesCursorLoaderCallback, and taps come back through onItemClick,
 * which reads the row from whatever adapter the list holds at that moment.
 */
package cricket.live.ui.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.android.db.loaders.CursorLoaderBuilder;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.ui.BaseFragmentV4;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.HomeActivity;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.SideMenuFragment;
import com.telrozo.core.util.Utils;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.Series;
import cricket.live.util.NavigationUtilV;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * Series central (drawer entry): every series from the Series table, kept fresh by the fixture
 * sync, featured series first and the rest grouped by segment. When the table is still empty the
 * in-memory series cache is listed. A tap opens the series profile.
 */
public class SeriesCentralFragment extends BaseFragmentV4 implements SideMenuFragment,
        RecyclerItemClickListener.OnItemClickListener {

    /**
     * Assigned in onCreateView and used by the loader callback, which first checks that the view
     * still exists before touching these.
     */
    private RecyclerView recyclerView;
    private View progressView;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_series_central, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressView = view.findViewById(R.id.loading);
        emptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Screen tracking happens only on a fresh start, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Series");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Series");
        }

        setupActionBarMode();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));

        // Stays visible until setupSeriesView hides it when the first load result arrives.
        progressView.setVisibility(View.VISIBLE);
        // initLoader reuses an existing loader with id 21 and delivers its last data again, so
        // after recreation the list returns without a new query.
        getLoaderManager().initLoader(21, null, new SeriesCursorLoaderCallback());
    }

    @Override
    public void setupActionBarMode() {
        // On other host activities the tab setup is skipped, but the title is still set, which
        // requires an AppCompatActivity with a support action bar.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setupTabLayout(null, false, false);
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.series);
    }

    private void setupSeriesView(List<Series> series) {
        progressView.setVisibility(View.GONE);
        // An empty result shows the empty view in place of the list.
        if (Utils.isEmpty(series)) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Each load builds a new adapter with segment headers and featured-first both on, so the
        // grouping is rebuilt from the full list every time.
        recyclerView.setAdapter(new SeriesRecyclerViewAdapter(series, true, true));
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Touches that map to no row are ignored.
        if (position == RecyclerView.NO_POSITION) return;
        // The adapter is read as a BaseRecyclerAdapter, so getItem can return either a Series or a
        // header object.
        Object item = ((BaseRecyclerAdapter) parent.getAdapter()).getItem(position);
        // Header rows are not series and do nothing.
        if (item instanceof Series) {
            NavigationUtilV.startSeriesActivity(getActivity(), (Series) item);
        }
    }

    class SeriesCursorLoaderCallback implements LoaderManager.LoaderCallbacks<List<Series>> {

        @Override
        public Loader<List<Series>> onCreateLoader(int id, Bundle args) {
            // Reads rows of the Series content URI in _id order, turns each into a Series through
            // TRANSFORM_CURSOR, and delivers the resulting list.
            return CursorLoaderBuilder
                    .forUri(Series.Db.CONTENT_URI)
                    .orderBy("_id")
                    .transformRow(Series.TRANSFORM_CURSOR)
                    .build(getActivity());
        }

        @Override
        public void onLoadFinished(Loader<List<Series>> loader, List<Series> data) {
            // The load can finish after the view is gone.
            if (getActivity() == null || getActivity().isFinishing() || getView() == null) return;

            // For example, a launch before any sync gives zero rows, so the list is built from the
            // values of the app's series cache. If that cache is null as well, the empty view
            // shows.
            List<Series> series = data;
            if (Utils.isEmpty(series)) {
                series = new ArrayList<>();
                SMApplicationCoreImpl app = (SMApplicationCoreImpl) SMApplicationCore.getInstance();
                if (app.getSeries() != null) {
                    series.addAll(app.getSeries().values());
                }
            }
            setupSeriesView(series);
        }

        /**
         * Nothing needs releasing, because the adapter keeps its own row list built in its
         * constructor.
         */
        @Override
        public void onLoaderReset(Loader<List<Series>> loader) {
        }
    }
}

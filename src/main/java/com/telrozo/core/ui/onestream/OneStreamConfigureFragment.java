/*
 * Shows the sources saved in settings as the OneStream selection and leads to the picker screen.
 * On first creation with a "MyTeam" argument, it loads that team from the database, saves the
 * team's source ids as the selection and reloads the list. loadSelectedPlayersList queries the
 * sources for the stored id set and feeds them to setupRecyclerView. It runs on every resume and
 * on OneStreamPlayersSelectedEvent, and it replaces the previous query so only one LiveData drives
 * the list. The fragment is registered with EventBus only between onResume and onPause.
 */
package com.telrozo.core.ui.onestream;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.OneStreamSource;
import com.telrozo.core.event.OneStreamPlayersSelectedEvent;
import com.telrozo.core.service.OneStreamSyncService;
import com.telrozo.core.ui.BaseLifecycleFragment;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class OneStreamConfigureFragment extends BaseLifecycleFragment
{
    @BindView(R.id.recycler_view)
    RecyclerView rv;

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.loading)
    View progressView;

    @BindView(R.id.text)
    TextView txtHeader;

    @BindView(R.id.section_header)
    View headerView;

    /**
     * Current query for the selected sources; kept so its observers can be removed before a new
     * query replaces it.
     */
    private LiveData<List<OneStreamSource>> sources;

    /**
     * A null bundle becomes an empty one, so the arguments set here are never null.
     */
    public static Fragment newInstance(Bundle extras)
    {
        if (extras == null)
        {
            extras = new Bundle();
        }

        OneStreamConfigureFragment fragment = new OneStreamConfigureFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_one_stream_configure, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The team import runs only on first creation; after a restore, the selection already in
        // settings is shown as it is.
        if (savedInstanceState == null)
        {
            loadTeamPlayersIfAvailable();
        }

        startSyncService();
        setupActionBarToolbar();
        setupViews();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registering here and unregistering in onPause keeps registration paired, since EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        // Reloading on every resume picks up selection changes made while another screen was in
        // front.
        loadSelectedPlayersList();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void startSyncService()
    {
        getActivity().startService(new Intent(getActivity(), OneStreamSyncService.class));
    }

    private void setupViews()
    {
        txtHeader.setText(R.string.one_stream_configure_header);

        fabAdd.setOnClickListener(view -> startPlayerSelectActivity());
    }

    private void startPlayerSelectActivity()
    {
        Intent intent = new Intent(getActivity(), OneStreamPlayersActivity.class);
        getActivity().startActivity(intent);
    }

    protected void setupActionBarToolbar()
    {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActivity().setTitle(R.string.one_stream_configure);
    }

    private void setupRecyclerView(List<OneStreamSource> sources)
    {
        // Null and empty both show the empty view and hide the header; the spinner is hidden once
        // any result arrives.
        boolean isEmpty = Utils.isEmpty(sources);

        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        headerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        progressView.setVisibility(View.GONE);

        // Only null stops here; an empty list still gets an adapter, which clears the rows from an
        // earlier result.
        if (sources == null)
        {
            return;
        }

        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new PlayerListRecyclerAdapter(getActivity(), sources, false));
    }

    private String getTeamIdArgument()
    {
        return getArguments() == null ? null : getArguments().getString("MyTeam");
    }

    private void loadTeamPlayersIfAvailable()
    {
        String teamId = getTeamIdArgument();

        // TextUtils.isEmpty covers both a missing argument and an empty string.
        if (TextUtils.isEmpty(teamId))
        {
            return;
        }

        progressView.setVisibility(View.VISIBLE);

        // Integer.parseInt throws NumberFormatException if the id is not a decimal integer. The
        // observer lives as long as this fragment, so later changes to the team row rewrite the
        // selection again.
        SMApplicationCore.getInstance().getDatabase().getOneStreamTeamDao().loadTeam(Integer.parseInt(teamId)).observe(this, team ->
        {
            if (team == null)
            {
                return;
            }
            // Replaces the stored selection with the team's source ids; the ArraySet drops
            // duplicate ids.
            SettingsManager.setOneStreamSourceSet(getActivity(), new ArraySet<>(team.getSourceIdList()));
            loadSelectedPlayersList();
        });
    }

    private void loadSelectedPlayersList()
    {
        if (sources != null)
        {
            // Without this, the old query would keep calling setupRecyclerView with a stale id
            // set.
            sources.removeObservers(this);
        }
        // The id set is read once here, so the query has to be rebuilt whenever the stored
        // selection changes.
        sources = SMApplicationCore.getInstance().getDatabase().getOneStreamSourceDao().loadByIds(SettingsManager.getOneStreamSourceSet(getActivity()));
        sources.observe(this, sources -> setupRecyclerView(sources));
    }

    /*
     * Event bus handler
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneStreamPlayersSelectedEvent(OneStreamPlayersSelectedEvent evt)
    {
        // Posted by the picker screen after it saves a new selection.
        loadSelectedPlayersList();
    }
}

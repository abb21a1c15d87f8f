/*
 * Shows key performance rows grouped under headers in a vertical list. newInstance flattens a map
 * of header key to row list into the arguments bundle, storing each list under its own key and the
 * key order under "keys". Once the activity is created, the list gets a KpiRecyclerViewAdapter
 * that rebuilds the flat header-then-rows sequence from those arguments.
 */
package com.telrozo.core.ui.match;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.KpiRow;
import com.telrozo.core.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import telrozo.cricket.live.R;

public class KpiFragment extends BaseFragment
{
    public static Fragment newInstance(HashMap<String, ArrayList<KpiRow>> data)
    {
        KpiFragment fragment = new KpiFragment();
        Bundle bundle = new Bundle();

        // Keys come out in HashMap iteration order, which is not sorted; the same order is saved
        // under "keys" below and decides the header order on screen. An empty map gives an empty
        // list.
        for (String key : data.keySet())
        {
            bundle.putSerializable(key, data.get(key));
        }

        bundle.putStringArrayList("keys", new ArrayList<>(data.keySet()));
        fragment.setArguments(bundle);

        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /* *******************************************************************************************
    *  Fragment
    ******************************************************************************************* */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_match_kpi, container, false);
        // Binds recyclerView, which setupRecyclerView uses later from onActivityCreated.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        setupRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        // The screen is tracked only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser)
        {
            SMApplicationCore.getInstance().trackScreen("Pre Match/KPIs");
        }
    }

    /* *******************************************************************************************
    *  Methods
    ******************************************************************************************* */

    private void setupRecyclerView()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new KpiRecyclerViewAdapter(getArguments()));
    }

}

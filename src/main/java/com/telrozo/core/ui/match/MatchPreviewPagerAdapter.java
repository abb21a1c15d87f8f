/*
 * Builds the pages of a match preview pager, one page per preview section that has data. initTabs
 * picks the sections once, at construction, from the loaded preview tables and from resource
 * flags. getCount, getPageTitle and getItem all index into the resulting tabs list, so that list
 * and the positions the pager sees must stay in step. getItem chooses a line-ups, KPI or generic
 * preview fragment and writes its pager position into the fragment's arguments. On tablets each
 * page takes 0.45 of the pager width, so two pages show side by side.
 */
package com.telrozo.core.ui.match;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.telrozo.core.data.Match;
import com.telrozo.core.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import telrozo.cricket.live.R;

public class MatchPreviewPagerAdapter extends FragmentStatePagerAdapter
{
    private Match match;
    private boolean isTablet = false;
    private boolean isNewLineUps = false;
    private WeakReference<Context> context;
    private ArrayList<MatchPreviewFragmentType> tabs;

    public MatchPreviewPagerAdapter(Context ctx, FragmentManager fm, Match match)
    {
        super(fm);
        // initTabs and createKpiFragment read the preview data, so a null match fails here rather
        // than later.
        if (match == null) throw new RuntimeException("Match can't be null");
        // The context is held weakly. Once it is collected, titles come back empty and hasKpi and
        // hasLineUps return false.
        this.context = new WeakReference<Context>(ctx);
        this.match = match;
        this.isTablet = ctx.getResources().getBoolean(R.bool.tablet);
        this.isNewLineUps = ctx.getResources().getBoolean(R.bool.match_lineups_new);
        // Must run after the context, match and flags are set, because initTabs reads all of them.
        initTabs();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // With a single tab, every title is blank.
        if (context == null || context.get() == null || tabs.size() == 1) return "";
        String title = tabs.get(position).toString(context.get());
        // Phones get the lowercased title and tablets get it as is.
        return isTablet ? title : title.toLowerCase();
    }

    @Override
    public float getPageWidth(int position)
    {
        return isTablet ? 0.45F : 1;
    }

    public void initTabs()
    {
        // A new list is made on each call, so a second call rebuilds the tabs instead of appending
        // to them.
        tabs = new ArrayList<MatchPreviewFragmentType>();

        // Until preview data is loaded the list stays empty and getCount returns 0.
        if (match == null || !match.isPreviewMatchLoaded() || match.getPreviewMatch() == null) return;

        // Tabs are added in this fixed order: preview, head-to-head, KPIs, line-ups, history.
        if (match.getPreviewMatch().getPreviewTable() != null)
            tabs.add(MatchPreviewFragmentType.PREVIEW);

        if (match.getPreviewMatch().getHeadToHeadTable() != null && match.getPreviewMatch().getHeadToHeadTable().size() > 0)
            tabs.add(MatchPreviewFragmentType.HEAD_TO_HEAD);


        // The KPI tab needs both the kpi_show flag and a non-empty KPI table.
        if (hasKpi() && match.getPreviewMatch().getKpiTable() != null && match.getPreviewMatch().getKpiTable().size() > 0)
        {
            tabs.add(MatchPreviewFragmentType.KPIS);
        }

        if (match.getPreviewMatch().getLineUpsField() != null && hasLineUps())
            tabs.add(MatchPreviewFragmentType.LINE_UPS);

        if (!Utils.isEmpty(match.getPreviewMatch().getHistoryTable()))
            tabs.add(MatchPreviewFragmentType.HISTORY);

    }

    private boolean hasLineUps()
    {
        Context ctx = context.get();
        return ctx == null ? false : !ctx.getResources().getBoolean(R.bool.match_preview_hide_lineups);
    }

    private boolean hasKpi()
    {
        Context ctx = context.get();
        return ctx == null ? false : ctx.getResources().getBoolean(R.bool.kpi_show);
    }

    @Override
    public Fragment getItem(int position)
    {
        // Derived by MatchLivePagerAdapter.getPositionType from this position and the total count,
        // then passed on to the fragment.
        int statPosition = MatchLivePagerAdapter.getPositionType(position, getCount());
        Fragment fragment;
        if (tabs.get(position) == MatchPreviewFragmentType.LINE_UPS)
        {
            fragment = createLineUpsFieldFragment(statPosition);
        } else if (tabs.get(position) == MatchPreviewFragmentType.KPIS)
        {
            fragment = createKpiFragment();
        } else
        {

            fragment = MatchPreviewFragment.newInstance(tabs.get(position), getPageTitle(position), statPosition);
        }
        // Relies on each factory method having set an arguments Bundle on its fragment.
        Bundle b = fragment.getArguments();
        b.putInt("pager_position", position);
        fragment.setArguments(b);
        return fragment;
    }

    private Fragment createKpiFragment()
    {
        return KpiFragment.newInstance(match.getPreviewMatch().getKpiTable());
    }

    private Fragment createLineUpsFieldFragment(int position)
    {
        // The flag read in the constructor chooses between the two line-ups fragments, and both
        // receive 0 and the position type.
        if(isNewLineUps)
            return MatchLineUpsFieldFragment2.newInstance(0, position);
        else
            return MatchLineUpsFieldFragment.newInstance(0, position);

    }

    @Override
    public int getCount()
    {
        return tabs.size();
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes the pager discard every page on notifyDataSetChanged, so fragments
        // are re-created to match a rebuilt tabs list.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }

    @Override
    public Parcelable saveState()
    {
        // The adapter saves no fragment states, so a restored pager builds its pages again from
        // scratch.
        return null;
    }
}

/*
 * Shows the players of each squad of a series on swipeable tabs. onCreate first indexes every
 * player of the passed teams by id into teamPlayers, then gives the pager one page per squad. When
 * the pager creates a page, getSquadPlayers turns that squad's id list into players using the
 * index. Taps on any page come back to the activity's onItemClick.
 */
package cricket.live.ui.series;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.ui.team.TeamPlayersRecyclerViewAdapter;

import cricket.live.data.response.SeriesProfileResponse;

import java.util.ArrayList;
import java.util.List;

import telrozo.cricket.live.R;

/**
 * Series squads from the series profile: one tab per squad of the "squad" extra, each a grid of
 * its players. Player ids are resolved first among the series teams' players ("teams" extra), then
 * in the app's players dictionary; unknown ids are left out. A tap opens the player profile.
 */
public class SeriesPlayersActivity extends BaseActivity implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Maps player id to player. It is filled once in onCreate before the pager exists and read
     * each time a page is created. If two teams list the same id, the later team's player replaces
     * the earlier one.
     */
    private final ArrayMap<String, Player> teamPlayers = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_player_stats);

        // Tracking happens only on first creation, not on recreation.
        if (savedInstanceState == null) {
            SMApplicationCore.getInstance().trackScreen("Series Profile/Players");
        }

        setupActionBarToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.players);

        // A missing extra leaves the index empty, so every id falls through to the app's players
        // dictionary.
        List<Team> teams = getIntent().getParcelableArrayListExtra("teams");
        if (teams != null) {
            for (Team team : teams) {
                // Teams without a player list are skipped instead of failing.
                if (team.getPlayers() == null) continue;
                for (Player player : team.getPlayers()) {
                    teamPlayers.put(player.getId(), player);
                }
            }
        }

        // Unchecked cast: the extra must hold a list of Squad objects. A missing extra gives null,
        // which is handled below.
        List<SeriesProfileResponse.SeriesProfileFeedContent.Squad> squads =
                (List<SeriesProfileResponse.SeriesProfileFeedContent.Squad>) getIntent().getSerializableExtra("squad");

        ViewPager pager = findViewById(R.id.pager);
        TabLayout tabs = findViewById(R.id.tabs);
        // With no squad extra the pager gets an empty list, so no tabs or pages appear.
        pager.setAdapter(new SquadPagerAdapter(squads != null ? squads
                : new ArrayList<SeriesProfileResponse.SeriesProfileFeedContent.Squad>()));
        tabs.setVisibility(View.VISIBLE);
        // Scrollable mode keeps each tab at the width of its title when there are many squads.
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tab titles come from getPageTitle, so this call must follow setting the adapter.
        tabs.setupWithViewPager(pager);
    }

    private List<Player> getSquadPlayers(SeriesProfileResponse.SeriesProfileFeedContent.Squad squad) {
        List<Player> players = new ArrayList<>();
        // A squad without an id list gives an empty page.
        if (squad.getPlayers() == null) return players;
        for (String id : squad.getPlayers()) {
            Player player = teamPlayers.get(id);
            // An id found in the teams' index uses that player. Otherwise the app dictionary is
            // asked, and an id found in neither is dropped, so a page can show fewer players than
            // the squad has ids.
            if (player == null) {
                player = SMApplicationCore.getInstance().getPlayerById(id);
            }
            if (player != null) {
                players.add(player);
            }
        }
        return players;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Touches that map to no row are ignored.
        if (position == RecyclerView.NO_POSITION) return;
        Intent intent = new Intent(this, SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
        // Each page has its own TeamPlayersRecyclerViewAdapter, so the parent passed in resolves
        // the position within the tapped squad.
        intent.putExtra("player", ((TeamPlayersRecyclerViewAdapter) parent.getAdapter()).getItem(position));
        startActivity(intent);
    }

    /**
     * One page per squad, each a two-column grid of player cards.
     */
    class SquadPagerAdapter extends PagerAdapter {
        private final List<SeriesProfileResponse.SeriesProfileFeedContent.Squad> squads;

        SquadPagerAdapter(List<SeriesProfileResponse.SeriesProfileFeedContent.Squad> squads) {
            this.squads = squads;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a plain RecyclerView built in code. The view itself is returned as the
            // page key, and isViewFromObject compares it by identity.
            RecyclerView recyclerView = new RecyclerView(container.getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 2));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Ids are resolved here, when the page is created, so a page rebuilt after destroyItem
            // looks its players up again.
            recyclerView.setAdapter(new TeamPlayersRecyclerViewAdapter(getSquadPlayers(squads.get(position))));
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, SeriesPlayersActivity.this));
            container.addView(recyclerView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Matches the addView in instantiateItem; the pager calls this for pages it drops.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // The squad list is never changed here, so the page count stays fixed.
            return squads.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return squads.get(position).getName();
        }
    }
}

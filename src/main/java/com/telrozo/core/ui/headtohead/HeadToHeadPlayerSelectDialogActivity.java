/*
 * Lets the user choose one player for a head-to-head slot. The candidate players and teams arrive
 * as intent extras, and the teams are indexed by id for lookups. The list adapter rebuilds its
 * rows from the search text on every notifyDataSetChanged, matching either the full name or the
 * team name, then sorts them with PlayerComparator. Tapping a row stores that player's id in the
 * slot named by "player_tag" and closes the screen.
 */
package com.telrozo.core.ui.headtohead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseActivity;
import com.telrozo.core.util.PlayerComparator;
import com.telrozo.core.util.SettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import telrozo.cricket.live.R;

public class HeadToHeadPlayerSelectDialogActivity extends BaseActivity {

    @BindView(R.id.list_view)
    ListView listView;

    private ArrayList<Player> players;
    private HashMap<String, Team> teams;
    private SearchView.OnQueryTextListener searchTextListener;
    private String searchText;
    private String playerTag;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.sm_head_to_head_player_select_fragment);
        ButterKnife.bind(this);

        setupActionBarToolbar();

        // players must be assigned before the adapter is created at the adapter setup below,
        // because the adapter's constructor fills its list from it.
        players = (ArrayList<Player>) getIntent().getSerializableExtra("players");
        teams = new HashMap<String, Team>();
        // Teams are keyed by team id so that rows can look them up with player.getTeamId(); for a
        // duplicate id the later team wins.
        for (Team team : getIntent().<Team>getParcelableArrayListExtra("teams")) {
            teams.put(team.getId(), team);
        }
        // "player1" writes slot 1; any other tag writes slot 2.
        playerTag = getIntent().getExtras().getString("player_tag");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.select_player);

        adapter = new PlayerListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (playerTag.equals("player1")) {
                    // id comes from getItemId, which parses the player's id string, so the stored
                    // value is the numeric form; for example "0042" is stored as "42".
                    SettingsManager.setHeadToHeadPlayer1(view.getContext(), String.valueOf(id));

                    //Pop up stack
                    HeadToHeadPlayerSelectDialogActivity.this.onBackPressed();
                } else {
                    SettingsManager.setHeadToHeadPlayer2(view.getContext(), String.valueOf(id));

                    //Pop up stack
                    HeadToHeadPlayerSelectDialogActivity.this.onBackPressed();
                }
            }
        });
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.head_to_head_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchTextListener = new TextChangeListener();
        if (searchView != null) {
            searchView.setOnQueryTextListener(searchTextListener);
        }

        return super.onCreateOptionsMenu(menu);
    }

    private class TextChangeListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to SearchView; filtering already happens as
            // the text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            //Filter
            searchText = newText;

            // The adapter's override rebuilds the filtered list from searchText before the list
            // redraws.
            adapter.notifyDataSetChanged();

            return false;
        }
    }

    private class PlayerListAdapter extends BaseAdapter {
        /**
         * Filtered and sorted view of players; getCount, getItem, getItemId and getView all index
         * this list, not players.
         */
        private ArrayList<Player> playersList = new ArrayList<Player>();

        public PlayerListAdapter() {
            // Calls the override to fill the initial list; searchText is still null here, so every
            // player is added.
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            playersList.clear();

            //Apply filter
            if (!TextUtils.isEmpty(searchText)) {
                for (Player player : players) {
                    //Filter on name or team
                    boolean isFound = false;

                    String name = player.getFullName();
                    if (!TextUtils.isEmpty(name)) {
                        // The match is a case-insensitive substring, so "smi" matches "Smith".
                        isFound = name.toLowerCase().contains(searchText.toLowerCase());
                    }

                    Team team = teams.get(player.getTeamId());
                    if (team != null) {
                        // A team-name match overrides a name miss, so searching "ind" lists every
                        // player whose team name contains it.
                        if (team.getName().toLowerCase().contains(searchText.toLowerCase())) {
                            isFound = true;
                        }
                    }
                    if (isFound) {
                        playersList.add(player);
                    }
                }
            } else {
                //Add all
                playersList.addAll(players);
            }

            //Sort players
            Collections.sort(playersList, new PlayerComparator());

            // Must run after the rebuild so the ListView redraws from the new playersList.
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return playersList.size();
        }

        @Override
        public Object getItem(int position) {
            return playersList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A player id that is not a decimal number throws NumberFormatException here.
            return Long.parseLong(playersList.get(position).getId());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their background, so it is set only when a row is first inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.sm_head_to_head_player_list_select_item, null);
                Drawable d = getResources().getDrawable(R.drawable.list_item_background);
                convertView.setBackgroundDrawable(d);
            }

            Player player = playersList.get(position);
            String label = player.getFullName();
            // Players with a number are shown as, for example, "7. Full Name".
            if (!player.isNumberEmpty()) {
                label = player.getNumber(convertView.getContext()) + ". " + label;
            }
            TextView txtPlayerNumberName = convertView.findViewById(R.id.player_name_number);
            txtPlayerNumberName.setText(label);

            Team team = teams.get(player.getTeamId());
            TextView txtName = convertView.findViewById(R.id.team_name);
            // Players whose team is missing from the passed teams show an empty team name.
            txtName.setText(team != null ? team.getName() : "");

            ImageView imgPlayer = convertView.findViewById(R.id.player_image);
            PlayerImageManager.getInstance().loadThumbnail(imgPlayer, player);

            ImageView imgFlag = convertView.findViewById(R.id.team_flag);
            TeamImageManager2.getInstance().loadSmall(imgFlag, Integer.parseInt(player.getTeamId()));

            return convertView;
        }
    }
}

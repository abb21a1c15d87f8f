/*
 * Feeds one RecyclerView with three sections, teams, series and players, each preceded by a header
 * row only when it has items. In favourites mode the lists are built from the ids stored through
 * SettingsManager; in search mode they stay empty until updateData fills them from the app-wide
 * catalogues by a name match. getItemViewType and getItem map a flat position onto the sections
 * with the same header counts, and onBindViewHolder relies on both to bind rows and wire taps. A
 * long press opens an action mode that collects rows in toRemove and, on a menu tap, deletes them
 * from the stored favourites and reloads.
 */
package cricket.live.ui.favourites;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.FavoritesUpdatedEvent;
import com.telrozo.core.image.PlayerImageManager;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.PlayerComparator;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.TeamComparator;
import com.telrozo.core.util.Utils;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.Series;
import cricket.live.util.NavigationUtilV;
import cricket.live.util.SeriesComparator;
import cricket.live.util.SeriesUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

public class FavoritesRecyclerAdapterV extends RecyclerView.Adapter {
    /**
     * View type codes; each of the three header types gets a fixed title in onCreateViewHolder, so
     * header holders never need rebinding.
     */
    private final static int ITEM_VIEW_TYPE_TEAM = 0;
    private static final int VIEW_TYPE_PLAYER = 1;
    private static final int VIEW_TYPE_SERIES = 2;
    private static final int VIEW_TYPE_HEADER_PLAYER = 3;
    private static final int VIEW_TYPE_HEADER_TEAM = 4;
    private static final int VIEW_TYPE_HEADER_SERIES = 5;
    private List<Player> players = new ArrayList<>();
    private List<Team> teams = new ArrayList<>();
    private List<Series> series = new ArrayList<>();
    /**
     * Favourite ids as strings, with series ids turned into strings from numbers; they decide
     * whether a row shows its add button and they receive ids from addSelectedItem.
     */
    private Set<String> selectedPlayers;
    private Set<String> selectedSeries;
    private Set<String> selectedTeams;
    /**
     * Set in onCreateActionMode and used by selectItem to show the selection count.
     */
    private ActionMode menuMode;
    /**
     * True while the action mode is open; it turns taps into selection toggles and makes every row
     * show its checkbox.
     */
    private boolean multiSelect;
    /**
     * When this is enabled, the saved favourites are not loaded into the lists;
     * the lists are filled from search results instead.
     */
    private boolean searchMode = false;

    /**
     * Defaults to search mode, so the lists start empty.
     */
    public FavoritesRecyclerAdapterV(Context context) {
        this(context, true);
    }

    public FavoritesRecyclerAdapterV(Context context, boolean searchMode) {
        this.searchMode = searchMode;
        loadData(context);
    }

    /**
     * Rebuilds all three lists from the stored favourites, then redraws; also called when the
     * action mode closes.
     */
    public void loadData(Context context) {
        updateTeams(context);
        updatePlayers(context);
        updateSeries(context);
        notifyDataSetChanged();
    }

    public void updateTeams(Context context) {
        teams.clear();
        selectedTeams = SettingsManager.getFavoriteTeams(context);
        // The selected set is loaded even in search mode so that search results can show which
        // teams are already saved.
        if (searchMode) {
            return;
        }

        for (String id : selectedTeams) {
            Team team = SMApplicationCore.getInstance().getTeamById(id);
            teams.add(team);
        }
        Collections.sort(teams, new TeamComparator());
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void updatePlayers(Context context) {
        players.clear();
        selectedPlayers = SettingsManager.getFavoritePlayers(context);

        if (searchMode) {
            return;
        }

        for (String id : selectedPlayers) {
            Player player = SMApplicationCore.getInstance().getPlayerById(id);
            players.add(player);
        }
        Collections.sort(players, new PlayerComparator());
    }

    private void updateSeries(Context context) {
        series.clear();
        selectedSeries = SettingsManager.getFavoriteSeries(context);

        if (searchMode) {
            return;
        }

        // Stored ids are parsed as longs, so a non-numeric id throws NumberFormatException; ids
        // with no matching series are skipped.
        for (String id : selectedSeries) {
            Series matchingSeries =
                    ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).getSeriesById(Long.parseLong(id));
            if (null != matchingSeries) {
                series.add(matchingSeries);
            }
        }

        Collections.sort(series, new SeriesComparator());
    }

    /**
     * Rows run: team header, teams, series header, series, player header, players; an empty
     * section also loses its header. For 2 teams, 1 series and 3 players the rows are 0 header,
     * 1-2 teams, 3 header, 4 series, 5 header, 6-8 players.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0 && teams.size() > 0) {
            return VIEW_TYPE_HEADER_TEAM;
        }

        // The series header sits right after the team block, or at position 0 when there are no
        // teams.
        if (series.size() > 0
                && position == (teams.size() > 0 ? teams.size() + getTeamTitleCount() : 0)) {
            return VIEW_TYPE_HEADER_SERIES;
        }

        // With 2 teams and 1 series this position is (2+1)+(1+1) = 5.
        if (players.size() > 0 && position == (teams.size() > 0 ? teams.size() + getTeamTitleCount() : 0)
                + (series.size() > 0 ? series.size() + getPlayerTitleCount() : 0)) {
            return VIEW_TYPE_HEADER_PLAYER;
        }

        // Headers were ruled out above, so any remaining position up to the team count is a team
        // row; with no teams, position 0 is always a header if any section exists.
        if (position <= teams.size()) {
            return ITEM_VIEW_TYPE_TEAM;
        }

        // Series rows end at the team count plus the series count plus the team header; with 2
        // teams and 1 series that is position 4.
        if (position <= teams.size() + series.size() + getTeamTitleCount()) {
            return VIEW_TYPE_SERIES;
        }

        return VIEW_TYPE_PLAYER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Titles differ between search and favourites mode; only the team header hides its top
        // divider, because when present it is always the first row.
        switch (viewType) {
            case VIEW_TYPE_HEADER_PLAYER:
                return createHeaderViewHolder(viewGroup, ((searchMode) ? R.string.players : R.string.saved_players), true);
            case VIEW_TYPE_HEADER_TEAM:
                return createHeaderViewHolder(viewGroup, ((searchMode) ? R.string.teams : R.string.my_favorites_teams), false);
            case VIEW_TYPE_HEADER_SERIES:
                return createHeaderViewHolder(viewGroup, ((searchMode) ? R.string.series : R.string.saved_series), true);
            default:
                return createItemHolder(viewGroup, viewType);
        }
    }

    private ItemViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {

        // Any type that is not player or series gets the team layout.
        int layoutResId = viewType == VIEW_TYPE_PLAYER
                ? R.layout.favorites_search_player_item
                : viewType == VIEW_TYPE_SERIES ? R.layout.favorites_search_series_item : R.layout.favorites_search_team_item;
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutResId, viewGroup, false);
        ItemViewHolder viewHolder = new ItemViewHolder(itemView);
        return viewHolder;
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, int titleResourceID, boolean dividerVisible) {
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_header_xlarge, viewGroup, false));
        headerViewHolder.txtTitle.setText(titleResourceID);
        headerViewHolder.dividerTop.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
        return headerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows map to null and were fully set up at creation, so only item rows go on.
        Object item = getItem(position);
        if (item == null) {
            return;
        }
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        final boolean isCheckboxVisible = isCheckboxVisible(holder, item);
        viewHolder.checkBox.setVisibility(isCheckboxVisible ? View.VISIBLE : View.GONE);
        // The checkbox state is restored from toRemove because holders are recycled between items.
        viewHolder.checkBox.setChecked(toRemove.contains(item));

        // Listeners are rebound on each bind so they capture this item, not one the recycled
        // holder showed before.
        viewHolder.btnAdd.setOnClickListener(view -> addSelectedItem(viewHolder, item));
        viewHolder.itemView.setOnClickListener(view -> onClickItem(viewHolder, item));

        if (item instanceof Series) {
            bindSeriesView((Series) item, viewHolder);
        } else if (item instanceof Player) {
            bindPlayerView((Player) item, viewHolder);
        } else if (item instanceof Team) {
            bindTeamView((Team) item, viewHolder);
        }

        // Search results get no long-press selection; removal applies only to saved favourites.
        if (searchMode) {
            return;
        }
        // A long press buzzes, opens the action mode on the first selection and toggles this item.
        viewHolder.itemView.setOnLongClickListener(view -> {
            vibrate(view.getContext());
            if (!multiSelect)
                startActionMode(view.getContext());
            selectItem(viewHolder, item);
            return true;
        });
    }

    /**
     * Every item type shows the checkbox exactly while multi-select is on.
     */
    private boolean isCheckboxVisible(RecyclerView.ViewHolder holder, Object item) {
        if (!(item instanceof Team)) {
            return multiSelect;
        }
        return multiSelect;
    }

    private void vibrate(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(50);
    }

    /**
     * The context must be an AppCompatActivity; the callback's onCreateActionMode switches
     * multi-select on.
     */
    public void startActionMode(Context context) {
        ((AppCompatActivity) context).startSupportActionMode(new ActionModeCallback(context));
    }

    /**
     * Outside multi-select a tap opens the detail screen for the item's type.
     */
    private void onClickItem(RecyclerView.ViewHolder holder, Object item) {
        if (multiSelect)
            selectItem(holder, item);
        else
            startActivity(holder.itemView.getContext(), item);
    }

    /**
     * Items, not ids, picked in the action mode; toggled by selectItem and applied in
     * ActionModeCallback.updateItems. Lookup uses equals, so matching depends on how Player, Team
     * and Series define it.
     */
    private List<Object> toRemove = new ArrayList<>();

    void selectItem(RecyclerView.ViewHolder holder, Object item) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        if (toRemove.contains(item)) {
            toRemove.remove(item);
            viewHolder.checkBox.setChecked(false);
        } else {
            toRemove.add(item);
            viewHolder.checkBox.setChecked(true);
        }
        // menuMode must already be set, so this is reached only after onCreateActionMode; with
        // three picks the title reads "3 selected".
        menuMode.setTitle(toRemove.size() + " selected");
    }

    private void startActivity(Context context, Object item) {
        if (item == null) {
            return;
        }
        if (item instanceof Player) {
            NavigationUtil.startPlayerActivity(context, (Player) item);
        } else if (item instanceof Series) {
            NavigationUtilV.startSeriesActivity(context, (Series) item);
        } else {
            NavigationUtil.startTeamActivity(context, ((Team) item).getId());
        }
    }

    /**
     * Plays the added animation and records the id in the matching selected set, where callers
     * read it back through the getSelected getters; the result is always false.
     */
    private boolean addSelectedItem(RecyclerView.ViewHolder holder, Object item) {
        playCheckedAnimation((ItemViewHolder) holder);
        if (item instanceof Series) {
            selectedSeries.add(String.valueOf(((Series) item).getId()));
        } else if (item instanceof Player) {
            selectedPlayers.add(((Player) item).getId());
        } else if (item instanceof Team) {
            selectedTeams.add(((Team) item).getId());
        }
        return false;
    }

    public static void playCheckedAnimation(ItemViewHolder holder) {
        Utils.hideKeyboard(holder.itemView.getContext(), holder.itemView.getWindowToken());
        // The drawable in imgAdd must implement Animatable or this cast fails; the button is made
        // unclickable so the same item is not added twice from this row.
        Animatable checkMarkAnim = (Animatable) holder.imgAdd.getDrawable();
        holder.btnAdd.setClickable(false);
        holder.btnAdd.setBackground(null);
        checkMarkAnim.start();

        Toast.makeText(holder.itemView.getContext(), R.string.item_added, Toast.LENGTH_SHORT).show();
    }

    private void bindPlayerView(Player player, ItemViewHolder viewHolder) {
        viewHolder.title.setText(player.getLongName());

        player.getTeamId();
        // The subtitle line is hidden when the player's team has no name.
        String teamFullName = SMApplicationCore.getInstance().getTeamName(player.getTeamId());
        if (!TextUtils.isEmpty(teamFullName)) {
            viewHolder.subTitle.setText(teamFullName);
            viewHolder.subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subTitle.setVisibility(View.GONE);
        }

        PlayerImageManager.getInstance().loadThumbnail(viewHolder.image, player);
        setupAddButtonState(viewHolder, selectedPlayers.contains(player.getId()));
    }

    private void bindSeriesView(Series series, ItemViewHolder viewHolder) {
        viewHolder.title.setText(series.getName());
        viewHolder.subTitle.setVisibility(View.GONE);
        // seriesImageItem comes from an optional lookup, so this relies on the series layout
        // holding favourite_series_image.
        viewHolder.seriesImageItem.setVisibility(View.VISIBLE);
        setupAddButtonState(viewHolder, selectedSeries.contains(String.valueOf(series.getId())));
        setupSeriesChevronState(viewHolder, series);
    }

    private void setupSeriesChevronState(ItemViewHolder viewHolder, Series series) {
        viewHolder.imgSeriesType.setImageResource(
                SeriesUtils.getSeriesTypeResource(series.getType()));
        viewHolder.imgSeriesType.setColorFilter(Color.WHITE);
        viewHolder.imgSeries.setColorFilter(Color.parseColor(series.getColor()));
        // Inserts an alpha of hex 10 for a faint highlight: #FF8800 becomes #10FF8800, about 6%
        // opacity. The series colour must be six-digit #RRGGBB, since an eight-digit value would
        // give ten digits and parseColor would throw.
        int highlightColor = Color.parseColor(series.getColor().replace("#", "#10"));

        SeriesUtils.setChevronImageColorFilter(viewHolder.imgChevronOdi,
                viewHolder.imgChevronTest,
                viewHolder.imgChevronT20,
                highlightColor);
        // Each chevron's visibility follows the match formats the series offers.
        SeriesUtils.setChevronImageVisibility(viewHolder.imgChevronOdi, series.getMatchFormat().getOdi());
        SeriesUtils.setChevronImageVisibility(viewHolder.imgChevronTest, series.getMatchFormat().getTest());
        SeriesUtils.setChevronImageVisibility(viewHolder.imgChevronT20, series.getMatchFormat().getTwenty());
    }

    private void bindTeamView(Team team, ItemViewHolder viewHolder) {
        viewHolder.title.setText(team.getName());

        if (TextUtils.isEmpty(team.getPrimaryCompetitionName())) {
            viewHolder.subTitle.setVisibility(View.GONE);
        } else {
            viewHolder.subTitle.setText(team.getPrimaryCompetitionName());
            viewHolder.subTitle.setVisibility(View.VISIBLE);
        }

        // Team ids must be numeric strings for the image lookup.
        TeamImageManager2.getInstance().loadMedium(viewHolder.image, Integer.parseInt(team.getId()));
        // Outside search mode every listed team is already a favourite, so the add button is
        // always hidden there.
        setupAddButtonState(viewHolder, selectedTeams.contains(team.getId()) || !searchMode);
    }

    private void setupAddButtonState(RecyclerView.ViewHolder holder, boolean selected) {
        // Resets the image so a holder whose check mark was animated shows the plus drawable
        // again.
        if (!selected) {
            ((ItemViewHolder) holder).imgAdd.setImageResource(R.drawable.plus_animation);
        }
        ((ItemViewHolder) holder).imgAdd.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the Team, Series or Player at a position, or null for a header, with the same
     * offsets as getItemViewType; for 2 teams, 1 series and 3 players, position 7 gives
     * players.get(7-1-2-1-1-1), that is players.get(1).
     */
    public Object getItem(int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_HEADER_TEAM || viewType == VIEW_TYPE_HEADER_PLAYER || viewType == VIEW_TYPE_HEADER_SERIES) {
            return null;
        }
        // The minus one skips the team header, which exists whenever this branch can be reached.
        if (position < teams.size() + getTeamTitleCount()) {
            return teams.get(position - 1);
        } else if (position < teams.size() + getTeamTitleCount() + series.size() + getSeriesTitleCount()) {
            return series.get(position - 1 - teams.size() - getTeamTitleCount());
        }
        return players.get(position - 1 - teams.size() - getTeamTitleCount() - series.size() - getSeriesTitleCount());
    }

    private int getSeriesTitleCount() {
        return series.size() > 0 ? 1 : 0;
    }

    private int getPlayerTitleCount() {
        return players.size() > 0 ? 1 : 0;
    }

    private int getTeamTitleCount() {
        return teams.size() > 0 ? 1 : 0;
    }

    /**
     * One row per item plus one header per non-empty section; 2 teams, 1 series and 3 players give
     * 9 rows.
     */
    @Override
    public int getItemCount() {
        return teams.size()
                + players.size()
                + series.size()
                + getTeamTitleCount()
                + getPlayerTitleCount()
                + getSeriesTitleCount();
    }

    /**
     * Rebuilds all three lists from the full catalogues for a search query, and an empty query
     * leaves them empty. Matching is a case-insensitive substring test, so "ind" matches "India";
     * entries with no name are skipped.
     */
    public void updateData(Context context, String newText) {
        teams.clear();
        players.clear();
        series.clear();

        if (TextUtils.isEmpty(newText)) {
            notifyDataSetChanged();
            return;
        }
        // Player and series search are switched by boolean resources; teams are always searched.
        if (context.getResources().getBoolean(R.bool.player_search_enabled)) {
            for (Player p : SMApplicationCore.getInstance().getPlayers().values()) {
                if (TextUtils.isEmpty(p.getFullName()))
                    continue;
                if (p.getFullName().toLowerCase().contains(newText.toLowerCase()))
                    players.add(p);
            }
        }

        if (context.getResources().getBoolean(R.bool.series_search_enabled)) {
            for (Series s : ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).getSeries().values()) {
                if (TextUtils.isEmpty(s.getName()))
                    continue;
                if (s.getName().toLowerCase().contains(newText.toLowerCase()))
                    series.add(s);
            }
        }

        for (Team p : SMApplicationCore.getInstance().getTeams().values()) {
            if (TextUtils.isEmpty(p.getName()))
                continue;
            if (p.getName().toLowerCase().contains(newText.toLowerCase())) {
                teams.add(p);
            }
        }
        Collections.sort(teams, new TeamComparator());
        Collections.sort(players, new PlayerComparator());
        Collections.sort(series, new SeriesComparator());

        notifyDataSetChanged();
    }

    /**
     * These return the same set objects that addSelectedItem adds to.
     */
    public Set<String> getSelectedPlayers() {
        return selectedPlayers;
    }

    public Set<String> getSelectedSeries() {
        return selectedSeries;
    }

    public Set<String> getSelectedTeams() {
        return selectedTeams;
    }

    /**
     * One holder for player, team and series rows; the series fields are nullable because only the
     * series layout has those views.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.btn_add)
        View btnAdd;
        @BindView(R.id.txt_title)
        TextView title;
        @BindView(R.id.txt_sub_title)
        TextView subTitle;
        @BindView(com.smaato.soma.R.id.image)
        ImageView image;
        @BindView(R.id.check_box)
        CheckBox checkBox;
        // Series related
        @Nullable
        @BindView(R.id.favourite_series_image)
        View seriesImageItem;
        @Nullable
        @BindView(R.id.img_series)
        ImageView imgSeries;
        @Nullable
        @BindView(R.id.img_series_type)
        ImageView imgSeriesType;
        @Nullable
        @BindView(R.id.img_chevron_odi)
        ImageView imgChevronOdi;
        @Nullable
        @BindView(R.id.img_chevron_test)
        ImageView imgChevronTest;
        @Nullable
        @BindView(R.id.img_chevron_t20)
        ImageView imgChevronT20;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView txtTitle;
        @BindView(R.id.divider_top)
        View dividerTop;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Runs the multi-select action mode and deletes the picked items when a menu item is tapped.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        /**
         * The context is held weakly so the action mode alone does not keep it reachable.
         */
        WeakReference<Context> weakCtx;

        public ActionModeCallback(Context context) {
            this.weakCtx = new WeakReference<>(context);
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            MenuInflater inflater = actionMode.getMenuInflater();
            inflater.inflate(R.menu.favorites_actionmode, menu);

            // Turning on multi-select and redrawing makes every row show its checkbox.
            FavoritesRecyclerAdapterV.this.multiSelect = true;
            FavoritesRecyclerAdapterV.this.menuMode = actionMode;
            notifyDataSetChanged();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // The menu never changes after creation, so no update is reported.
            return false;
        }

        /**
         * Any menu item deletes the selection. Order matters: finish leads to onDestroyActionMode,
         * which clears toRemove and reloads from settings, so the removals must be saved first.
         */
        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            Context ctx = weakCtx.get();
            // With the context gone, the mode is left open and nothing is saved.
            if (null == ctx)
                return true;
            updateItems(ctx);
            notifyDataSetChanged();
            actionMode.finish();
            return true;
        }

        /**
         * Removes each picked item's id from the stored favourite sets, writes all three back and
         * posts FavoritesUpdatedEvent; series ids are removed as strings, the form they are stored
         * in.
         */
        private void updateItems(Context ctx) {
            Set<String> teams = SettingsManager.getFavoriteTeams(ctx);
            Set<String> players = SettingsManager.getFavoritePlayers(ctx);
            Set<String> series = SettingsManager.getFavoriteSeries(ctx);
            for (Object obj : toRemove) {
                if (obj instanceof Player) {
                    players.remove(((Player) obj).getId());
                }
                if (obj instanceof Series) {
                    series.remove(String.valueOf(((Series) obj).getId()));
                }
                if (obj instanceof Team) {
                    teams.remove(((Team) obj).getId());
                }
            }
            SettingsManager.setFavoriteTeams(ctx, teams);
            SettingsManager.setFavoritePlayers(ctx, players);
            SettingsManager.setFavoriteSeries(ctx, series);

            // notify listeners that the favourites have changed
            EventBus.getDefault().post(new FavoritesUpdatedEvent());
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Leaving multi-select, clearing the picks and reloading brings the lists in line with
            // what was just saved.
            FavoritesRecyclerAdapterV.this.multiSelect = false;
            toRemove.clear();
            Context ctx = weakCtx.get();
            loadData(ctx);
        }
    }
}

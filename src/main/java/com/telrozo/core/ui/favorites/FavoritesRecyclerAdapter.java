/*
 * Shows favourite teams and players, or team and player search results, as one RecyclerView list
 * with a header before each non-empty section. In favourites mode the lists are rebuilt from the
 * stored favourite ids, with the user's own team put first; in search mode they start empty and
 * are filled by updateData. Long-pressing a row starts an action mode in which taps toggle rows in
 * a removal set, and choosing the menu action removes those ids from storage and posts a
 * FavoritesUpdatedEvent before the list reloads. Team rows can also show a match summary taken
 * from the data passed to setIdAndMatch.
 */
package com.telrozo.core.ui.favorites;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.PlayerComparator;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.TeamComparator;
import com.telrozo.core.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

/**
 * Adapter used for viewing favourite teams and favourite players, or search results
 */
public class FavoritesRecyclerAdapter extends RecyclerView.Adapter
{
    /**
     * View type returned for player rows; createItemHolder compares against it to pick the player
     * layout, and any other item type gets the team layout. Team rows use 0, the teams header 4
     * and the players header 3.
     */
    private static final int ITEM_VIEW_TYPE_PLAYER = 1;

    private List<Team> teams;
    private List<Player> players;
    /**
     * Favourite id sets read in updateTeams and updatePlayers; the bind methods test membership to
     * decide whether the add icon shows, and addSelectedItem adds to them.
     */
    private Set<String> selectedPlayers;
    private Set<String> selectedTeams;
    /**
     * Team ids paired with a match, set through setIdAndMatch; null until then, in which case no
     * row shows a match summary.
     */
    private List<FavouriteTeamsData> favTeamIdAndMatch;
    /**
     * Teams and players marked in action mode, matched with contains and remove, so it relies on
     * the objects' equality; cleared when the action mode ends.
     */
    private ArrayList<Object> toRemove;
    /**
     * The running action mode, stored by onCreateActionMode; selectItem writes the selection count
     * into its title.
     */
    private ActionMode menuMode;
    private boolean multiSelect;
    /**
     * Taken from the parent in createItemHolder and used in setUpFavourites for backgrounds and
     * score colors.
     */
    private Context context;

    private boolean searchMode = false;

    /**
     * Replaces the match data and redraws every row so team rows pick up or drop their match
     * summary.
     */
    public void setIdAndMatch(List<FavouriteTeamsData> favTeamIdAndMatch) {
        this.favTeamIdAndMatch = favTeamIdAndMatch;
        notifyDataSetChanged();
    }

    /**
     * The one-argument form runs in search mode, so the adapter starts with empty lists.
     */
    public FavoritesRecyclerAdapter(Context context) {
        this(context, true);
    }

    public FavoritesRecyclerAdapter(Context context, boolean searchMode) {
        this.teams = new ArrayList<>();
        this.players = new ArrayList<>();
        this.toRemove = new ArrayList<>();
        this.searchMode = searchMode;

        loadData(context);
    }

    /**
     * Both lists are rebuilt before one full redraw; onDestroyActionMode calls this so removed
     * favourites disappear.
     */
    public void loadData(Context context)
    {
        // Updating teams and players
        updateTeams(context);
        updatePlayers(context);
        notifyDataSetChanged();
    }

    public void updateTeams(Context context)
    {
        // The favourite set is read even in search mode, because bindTeamView uses it to hide the
        // add icon on teams already saved.
        teams.clear();
        selectedTeams = SettingsManager.getFavoriteTeams(context);

        if(searchMode) return;

        // Adding new teams
        for(String teamId : selectedTeams)
        {
            teams.add(SMApplicationCore.getInstance().getTeamById(teamId));
        }

        // Sorting comes before attachMyTeamIfAvailable so the user's own team, inserted at index
        // 0, stays first rather than being sorted in.
        Collections.sort(teams, new TeamComparator());

        //Show "my team" on the top of "Teams" list
        attachMyTeamIfAvailable(context, teams);
    }

    public List<Team> getTeams() {
        return teams;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public void updatePlayers(Context context)
    {
        players.clear();
        // As with teams, the set is kept in search mode for the add-icon check, but the list
        // itself is left empty there.
        selectedPlayers = SettingsManager.getFavoritePlayers(context);

        if(searchMode) return;

        for(String playerId : selectedPlayers)
        {
            Player player = SMApplicationCore.getInstance().getPlayerById(playerId);

            players.add(player);
        }

        Collections.sort(players, new PlayerComparator());
    }

    private void attachMyTeamIfAvailable(Context context, List<Team> teams) {
        // Nothing is added when the lookup finds no team for the stored id.
        String team = SettingsManager.getMyTeamId(context);
        Team t = SMApplicationCore.getInstance().getTeamById(team);
        if(t != null) teams.add(0, t);
    }

    /**
     * With T teams and P players: position 0 is the teams header (4), 1 to T are teams (0), T+1 is
     * the players header (3) and the rest are players (1). For T=2 and P=3 the types are
     * 4,0,0,3,1,1,1. With no teams there is no teams header, so position 0 is the players header.
     */
    @Override
    public int getItemViewType(int position) {
        //First row is a Title
        if(position == 0 && teams.size() > 0) return 4;

        // Checked first because with no teams the players header sits at position 0, which would
        // also pass position <= teams.size() and be taken as a team.
        if(players.size() > 0 && position == teams.size() + getTeamTitleCount())
            return 3; //header of players
        else if(position <= teams.size())
            return 0; //teams
        else
            return 1; //players
    }

    /**
     * Header rows share one layout whose title depends on the mode; only the players header shows
     * its top divider, separating it from the team rows above.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 3: return createHeaderViewHolder(parent, searchMode ? R.string.players : R.string.saved_players, true);
            case 4: return createHeaderViewHolder(parent, searchMode ? R.string.teams : R.string.my_favorites_teams, false);
            default: return createItemHolder(parent, viewType);
        }
    }

    private ItemViewHolder createItemHolder(ViewGroup parent, int viewType){
        // Cached here because setUpFavourites needs a context for drawables and colors and
        // receives none.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate((viewType == ITEM_VIEW_TYPE_PLAYER ? R.layout.favorites_search_player_item: R.layout.favorites_search_team_item), parent, false);

        return new ItemViewHolder(view);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int resTitle, boolean showDivider){
        HeaderViewHolder holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_xlarge, parent, false));
        holder.txtTitle.setText(resTitle);
        holder.dividerTop.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header positions give null, so the cast to ItemViewHolder below is reached only for team
        // and player rows.
        final Object obj = getItem(position);
        if(obj == null) return;

        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;

        //Hide checkbox in favorite mode before "edit-action-bar" shown
        itemViewHolder.checkBox.setVisibility(isCheckboxVisible(holder, obj) ? View.VISIBLE: View.GONE);

        // Check the items already marked for removal
        itemViewHolder.checkBox.setChecked(toRemove.contains(obj));

        // Click listener when clicking on + sign
        itemViewHolder.btnAdd.setOnClickListener(v -> addSelectedItem(holder, obj));
        // The binding leaves this null when the row layout has no favourite-item view.
        if (itemViewHolder.favouriteItem != null)
        {
            itemViewHolder.favouriteItem.setOnClickListener(v -> onClickMatchItem(holder, obj));
        }

        itemViewHolder.itemView.setOnClickListener(v -> onClickItem(holder, obj));

        if(obj instanceof Player)
        {
            bindPlayerView((Player) obj, (ItemViewHolder) holder);
        }
        else if(obj instanceof Team)
        {
            bindTeamView((Team) obj, (ItemViewHolder) holder);
        }

        // Search results get no long-press, so action mode and removal can only be reached from
        // the favourites list.
        if (searchMode) return;

        itemViewHolder.itemView.setOnLongClickListener(v -> {
            vibrate(v.getContext());
            // The first long-press starts action mode; later ones while it runs only toggle the
            // row. selectItem sets the title through menuMode, which onCreateActionMode assigns.
            if(!multiSelect)
                startActionMode(v.getContext());
            selectItem(holder, obj);

            return true;
        });
    }

    /**
     * Checkboxes appear only while action mode runs, and never on the user's own team, which
     * selectItem refuses to mark.
     */
    private boolean isCheckboxVisible(RecyclerView.ViewHolder holder, Object obj){
        boolean multiCheckSupported = obj instanceof Team;

        return !multiCheckSupported ? multiSelect : multiSelect && !isMyTeam(holder.itemView.getContext(), ((Team)obj).getId());
    }


    private void vibrate(Context ctx){
        Vibrator v = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        // A 50 ms buzz as feedback for the long-press.
        v.vibrate(50);
    }

    /**
     * The context must be an AppCompatActivity, as it is cast to one to start the support action
     * mode.
     */
    public void startActionMode(Context ctx){
        ((AppCompatActivity)ctx).startSupportActionMode(new ActionModeCallback(ctx));
    }

    public void stopActionMode(){
        // Finishing the mode runs onDestroyActionMode, which resets the selection and reloads the
        // data.
        if (menuMode != null) menuMode.finish();
    }

    /**
     * While action mode runs, a tap toggles the row's selection; otherwise it opens the player or
     * team screen.
     */
    private void onClickItem(RecyclerView.ViewHolder holder, Object obj){
        if(multiSelect){
            selectItem(holder, obj);
        }else{
            startActivity(holder.itemView.getContext(), obj);
        }
    }

    private void onClickMatchItem(RecyclerView.ViewHolder holder, Object obj) {

        // Reachable only when the row's match summary is visible, which setUpFavourites allows
        // only for a non-empty list. Each entry whose id matches the team id, ignoring case, opens
        // its match.
        for(FavouriteTeamsData data : favTeamIdAndMatch)
        {
            if (((Team)obj).getId().equalsIgnoreCase(data.getId()))
            {
                NavigationUtil.startMatchActivity(holder.itemView.getContext(), data.getMatch());
            }
        }

    }

    void selectItem(RecyclerView.ViewHolder holder, Object obj){
        // The user's own team can't be marked; a toast points to settings instead, and the
        // selection count is left as it was.
        if((obj instanceof Team) && isMyTeam(holder.itemView.getContext(), ((Team) obj).getId())) {
            Toast.makeText(holder.itemView.getContext(), R.string.msg_my_team_in_settings, Toast.LENGTH_SHORT).show();
            return;
        }

        if (toRemove.contains(obj)){
            toRemove.remove(obj);
            ((ItemViewHolder)holder).checkBox.setChecked(false);
        }else{
            toRemove.add(obj);
            ((ItemViewHolder)holder).checkBox.setChecked(true);
        }

        // For example, after marking two rows the title reads "2 selected".
        menuMode.setTitle(toRemove.size() + " selected");
    }

    private void startActivity(Context ctx, Object obj){
        if (obj == null) return;

        // Anything that isn't a Player is treated as a Team and opened by its id.
        if(obj instanceof Player){
            NavigationUtil.startPlayerActivity(ctx, (Player)obj);
        }else{
            NavigationUtil.startTeamActivity(ctx, ((Team)obj).getId());
        }
    }

    /**
     * Returns false in every case. Players are only added to the in-memory set, while teams are
     * also written back through SettingsManager.
     */
    private boolean addSelectedItem(RecyclerView.ViewHolder holder, Object obj)
    {
        playCheckedAnimation((ItemViewHolder)holder);

        // Add player or team to the favourites
        if(obj instanceof Player){
            //Update cache list
            selectedPlayers.add(((Player)obj).getId());
        }else if(obj instanceof Team){
            //Update cache list
            selectedTeams.add(((Team)obj).getId());

            //Update shared-preference
            SettingsManager.setFavoriteTeams(holder.itemView.getContext(), selectedTeams);
        }

        return false;
    }

    /**
     * Called from the add button. It assumes imgAdd holds an Animatable drawable, which
     * setupAddButtonState sets when the item was not yet added. The button is made unclickable and
     * loses its background so the same item can't be added twice from this row.
     */
    public static void playCheckedAnimation(ItemViewHolder holder){
        Utils.hideKeyboard(holder.itemView.getContext(), holder.itemView.getWindowToken());

        Animatable anim = (Animatable)holder.imgAdd.getDrawable();
        holder.btnAdd.setClickable(false);
        holder.btnAdd.setBackground(null);
        anim.start();

        Toast.makeText(holder.itemView.getContext(), R.string.item_added, Toast.LENGTH_SHORT).show();
    }

    private void bindPlayerView(Player player, ItemViewHolder holder)
    {
        holder.title.setText(player.getLongName());
        player.getTeamId();
        String teamName = SMApplicationCore.getInstance().getTeamName(player.getTeamId());
        holder.subTitle.setText(teamName);
        PlayerImageManager.getInstance().loadThumbnail(holder.image,player);
        // Player rows show the add icon only when the player is not among the saved favourites.
        setupAddButtonState(holder, selectedPlayers.contains(player.getId()));
    }

    private void bindTeamView(Team team, ItemViewHolder holder)
    {
        holder.title.setText(team.getName());

        // An empty competition name hides the subtitle; the else branch must make it visible again
        // because a recycled holder may carry the hidden state.
        if (TextUtils.isEmpty(team.getPrimaryCompetitionName()))
        {
            holder.subTitle.setVisibility(View.GONE);
        }
        else
        {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(team.getPrimaryCompetitionName());
        }

        // Team ids are parsed as integers for the image lookup, so a non-numeric id throws
        // NumberFormatException here.
        TeamImageManager2.getInstance().loadMedium(holder.image, Integer.parseInt(team.getId()));

        // The add icon is hidden when the team is already a favourite, when this is the favourites
        // list rather than search, or when it is the user's own team.
        setupAddButtonState(holder, selectedTeams.contains(team.getId())
                || !searchMode || isMyTeam(holder.itemView.getContext(), team.getId()));
        setUpFavourites(holder, team); //Shows the team's match information, if any
    }

    private void setUpFavourites(ItemViewHolder holder, Team team) {

        // Hidden first so a recycled holder drops any summary it showed for an earlier team; it is
        // shown again only for a matching entry that has a match.
        holder.favouriteItem.setVisibility(View.GONE);
        if (!Utils.isEmpty(favTeamIdAndMatch))
        {
            // The loop doesn't stop at the first match, so with several entries for one team the
            // last one's match is what the row shows.
            for (FavouriteTeamsData data : favTeamIdAndMatch)
            {
                if (team.getId().equalsIgnoreCase(data.getId()) && data.getMatch() != null)
                {
                    holder.favouriteItem.setVisibility(View.VISIBLE);
                    TeamImageManager2.getInstance().loadMedium(holder.favInvImage, Integer.parseInt(team.getId()));

                    // Status "s" takes the not-started branch, which shows only the date,
                    // formatted like "5 Mar, 07:30 PM". Any other status takes the score branch,
                    // where "l" gets the live background.
                    if (data.getMatch().getMs().equalsIgnoreCase("s")) //Has not started yet.
                    {
                        if (context != null)
                        {
                            holder.favouriteItemContainer.setBackground(context.getResources().getDrawable(R.drawable.favourite_item_status));
                        }
                        holder.favouriteTeamMatchDate.setVisibility(View.VISIBLE);
                        holder.favouriteHomeTeamScore.setVisibility(View.GONE);
                        holder.favouriteAwayTeamScore.setVisibility(View.GONE);
                        holder.favouriteTeamScoreDivider.setVisibility(View.GONE);
                        holder.favouriteTeamMatchDate.setText(DateUtils.createStringFromDate(data.getMatch().getDateTime(), "d MMM, hh:mm a"));
                    }
                    else // Live or completed Match
                    {
                        try
                        {
                            if (context != null)
                            {
                                holder.favouriteItemContainer.setBackground(data.getMatch().getMs().equalsIgnoreCase("l") ?
                                        context.getResources().getDrawable(R.drawable.favourite_item_status_live) : context.getResources().getDrawable(R.drawable.favourite_item_status));
                            }

                            holder.favouriteHomeTeamScore.setVisibility(View.VISIBLE);
                            holder.favouriteAwayTeamScore.setVisibility(View.VISIBLE);
                            holder.favouriteTeamScoreDivider.setVisibility(View.VISIBLE);
                            holder.favouriteTeamMatchDate.setVisibility(View.GONE);
                            holder.favouriteHomeTeamScore.setText(data.getMatch().getHs());
                            holder.favouriteAwayTeamScore.setText(data.getMatch().getAs());

                            // The score strings stay on screen in full; only the value returned by
                            // Utils.getStringWithinParentheses is parsed for comparison. If that
                            // isn't an integer, the exception is logged and both colors are left
                            // unchanged.
                            int homeScore = Integer.parseInt(Utils.getStringWithinParentheses(data.getMatch().getHs()));
                            int awayScore = Integer.parseInt(Utils.getStringWithinParentheses(data.getMatch().getAs()));

                            // For example, 180 against 175 gives a difference of 5, so the home
                            // score takes the win color and the away score the normal one; equal
                            // scores color both normally.
                            int scoreDiff = homeScore - awayScore;
                            Resources resources = context.getResources();
                            boolean homeWon = homeScore > awayScore;

                            holder.favouriteHomeTeamScore.setTextColor(resources.getColor(homeWon && scoreDiff !=0 ?
                                    R.color.match_list_score_win_text : R.color.match_list_score_text));
                            holder.favouriteAwayTeamScore.setTextColor(resources.getColor(!homeWon && scoreDiff !=0 ?
                                    R.color.match_list_score_win_text : R.color.match_list_score_text));
                        }
                        catch (Exception e)
                        {
                            Timber.e(e);
                        }

                    }

                    // Small logos come from the match's home and away ids and are loaded whatever
                    // the status.
                    TeamImageManager2.getInstance().loadSmall(holder.favouriteTeamImgHome, data.getMatch().getH());

                    TeamImageManager2.getInstance().loadSmall(holder.favouriteTeamImgAway, data.getMatch().getA());

                    // Abbreviations are set only when the team map is loaded and each id resolves;
                    // otherwise the name views keep whatever text they had.
                    if (SMApplicationCore.getInstance().getTeams() != null)
                    {

                        Team hometeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(data.getMatch().getH()));
                        Team awayteam = SMApplicationCore.getInstance().getTeamById(String.valueOf(data.getMatch().getA()));

                        if (hometeam!=null)
                            holder.favouriteTeamNameHome.setText(hometeam.getAbbreviation());

                        if (awayteam!=null)
                            holder.favouriteTeamNameAway.setText(awayteam.getAbbreviation());
                    }
                }
            }

        }
        else
        {
            holder.favouriteItem.setVisibility(View.GONE);
        }
    }

    /**
     * Plain equality against the stored own-team id, so teamId must not be null.
     */
    private boolean isMyTeam(Context context, String teamId) {
        return teamId.equals(SettingsManager.getMyTeamId(context));
    }

    /**
     * When done is true the add icon is hidden. Otherwise the plus animation drawable is set
     * again, so playCheckedAnimation finds an unplayed Animatable even in a recycled holder.
     */
    private void setupAddButtonState(RecyclerView.ViewHolder holder, boolean done)
    {
        if(!done)
        {
            ((ItemViewHolder)holder).imgAdd.setImageResource(R.drawable.plus_animation);
        }

        // Hide the add icon once the item is added
        ((ItemViewHolder)holder).imgAdd.setVisibility(done ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns null for both headers. Team rows map to position - 1 because the teams header takes
     * position 0. Player rows subtract that header, the teams and the players header: with 2
     * teams, position 4 gives players.get(4 - 1 - 2 - 1), which is players.get(0).
     */
    public Object getItem(int position)
    {
        final int viewType = getItemViewType(position);

        //Ignore title
        if(viewType == 4 || viewType == 3) return null;

        // First section is teams, so check if the index is inside the list of teams
        if (position < teams.size() + getTeamTitleCount())
        {
            return teams.get(position -1);
        }
        else
        {
            // Otherwise it's in second part player list
            return players.get(position - 1 - teams.size() - getTeamTitleCount());
        }
    }

    private int getPlayerTitleCount() {
        return players.size() > 0 ? 1 : 0;
    }

    private int getTeamTitleCount() {
        return teams.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount()
    {
        // Each non-empty section adds one header row. For example, 2 teams and 3 players give 7
        // rows, and an empty section adds nothing.
        int count = teams.size() + players.size();

        count += getTeamTitleCount();
        count += getPlayerTitleCount();

        return count;
    }

    /**
     * An empty or null filter leaves both lists empty. Otherwise names containing the filter,
     * ignoring case, are collected from all loaded teams, and from all loaded players only when
     * the player_search_enabled flag is set; both lists are then sorted. The user's own team is
     * not put first here.
     */
    public void updateData(Context ctx, String filter) {
        teams.clear(); players.clear();
        if(TextUtils.isEmpty(filter)){
            notifyDataSetChanged();
            return;
        }

        if(ctx.getResources().getBoolean(R.bool.player_search_enabled)){
            for(Player pp : SMApplicationCore.getInstance().getPlayers().values()){
                String name = pp.getFullName();
                if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(filter.toLowerCase())) players.add(pp);
            }
        }

        for(Team team : SMApplicationCore.getInstance().getTeams().values()) {
            if (!TextUtils.isEmpty(team.getName()) && team.getName().toLowerCase().contains(filter.toLowerCase())) teams.add(team);
        }
        Collections.sort(teams, new TeamComparator());
        Collections.sort(players, new PlayerComparator());

        notifyDataSetChanged();
    }

    /**
     * Runs the removal action mode, holding the context only weakly so an open mode does not keep
     * it reachable.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        WeakReference<Context> weakCtx;

        public ActionModeCallback(Context ctx) {
            this.weakCtx = new WeakReference<Context>(ctx);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.favorites_actionmode, menu);
            // Setting multiSelect and redrawing makes every eligible row show its checkbox at
            // once.
            multiSelect = true;
            menuMode = mode;
            notifyDataSetChanged();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the action mode that nothing in the menu was changed.
            return false;
        }

        /**
         * Any menu item triggers removal, as the item is not checked. If the context has been
         * collected, nothing is removed but the click is still reported as handled.
         */
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            Context ctx = weakCtx.get();
            if(ctx == null) return true;

            updateItems(ctx);

            // Finishing the mode leads to onDestroyActionMode, which clears the selection and
            // reloads the lists from storage.
            notifyDataSetChanged(); mode.finish();
            return true;
        }

        /**
         * Ids of marked players and teams are dropped from the stored sets, which are saved back,
         * and a FavoritesUpdatedEvent is posted on the default EventBus.
         */
        private void updateItems(Context ctx){
            //Get favorite teams from shared-preference
            Set<String> set1 = SettingsManager.getFavoriteTeams(ctx);
            //Get favorite players from shared-preference
            Set<String> set2 = SettingsManager.getFavoritePlayers(ctx);

            for (Object obj : toRemove) {
                if(obj instanceof Player) set2.remove(((Player)obj).getId());
                if(obj instanceof Team) set1.remove(((Team)obj).getId());
            }

            //Update back
            SettingsManager.setFavoriteTeams(ctx, set1);
            //Update back
            SettingsManager.setFavoritePlayers(ctx, set2);

            //Post "favorites updated" event
            EventBus.getDefault().post(new FavoritesUpdatedEvent());
        }

        @Override
        public void onDestroyActionMode(ActionMode mode)
        {
            // Runs on both finish paths, after removal or when the user closes the mode, so a
            // selection never carries over to the next mode.
            multiSelect = false;
            toRemove.clear();

            // Reload data
            loadData(weakCtx.get());
        }
    }

    /**
     * The title and top-divider views are filled by ButterKnife.bind through the header
     * ViewBinding class.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title) TextView txtTitle;
        @BindView(R.id.divider_top) View dividerTop;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind fills these through the item ViewBinding class, which looks up the fixture
     * views as optional, so they are null in a layout without them.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title) TextView title;
        @BindView(R.id.txt_sub_title) TextView subTitle;
        @BindView(com.smaato.soma.R.id.image) ImageView image;
        @BindView(R.id.btn_add) View btnAdd;
        @BindView(R.id.img_add) ImageView imgAdd;
        @BindView(R.id.check_box) CheckBox checkBox;

        @BindView(R.id.img_favourite_team_fixture_home) ImageView favouriteTeamImgHome;
        @BindView(R.id.txt_favourite_team_fixture_home) TextView favouriteTeamNameHome;
        @BindView(R.id.txt_favourite_team_fixture_home_score) TextView favouriteHomeTeamScore;
        @BindView(R.id.txt_favourite_team_fixture_away_score) TextView favouriteAwayTeamScore;
        @BindView(R.id.img_favourite_team_fixture_away) ImageView favouriteTeamImgAway;
        @BindView(R.id.txt_favourite_team_fixture_away) TextView favouriteTeamNameAway;
        @BindView(R.id.txt_favourite_team_fixture_date) TextView favouriteTeamMatchDate;
        @BindView(R.id.favourite_item) View favouriteItem;
        @BindView(R.id.favourite_item_container) RelativeLayout favouriteItemContainer;
        @BindView(R.id.txt_favourite_team_fixture_divider) TextView favouriteTeamScoreDivider;
        @BindView(R.id.favourite_invisible_image) ImageView favInvImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live sets read on the last load, which addSelectedItem also changes, not copies
     * of them.
     */
    public Set<String> getSelectedPlayers() {
        return selectedPlayers;
    }

    public Set<String> getSelectedTeams() {
        return selectedTeams;
    }
}

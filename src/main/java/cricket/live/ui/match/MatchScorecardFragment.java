/*
 * Shows the batting, bowling and fall-of-wicket tables for one innings of a live match, using the
 * match object held by the hosting activity. After the activity is created, it either draws the
 * scorecard or shows the empty placeholder. It then redraws whenever the event bus reports newly
 * loaded live data or a different selected innings, and these events arrive only between onResume
 * and onPause. updateView calls setupRecyclerViews, which picks the innings, fills both team
 * headers and gives each list a fresh adapter. Tapping a player row opens that player's profile,
 * and a successful return redraws the card; the chosen innings index survives recreation through
 * the saved state bundle.
 */
package cricket.live.ui.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.DividerItemDecoration;
import com.telrozo.core.ui.RecyclerItemClickListener;
import com.telrozo.core.util.UIUtils;

import cricket.live.data.MatchDetails;
import cricket.live.data.MatchV;
import cricket.live.event.MatchInningSelectedEvent;
import cricket.live.ui.player.PlayerProfileActivityV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

public class MatchScorecardFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Index into the innings list, or -1 while none has been chosen, in which case
     * setupRecyclerViews takes the presenter's current index; it is saved to and restored from the
     * bundle under "selectedInning".
     */
    private int selectedInning = -1;

    @BindView(R.id.empty_scorecard) LinearLayout emptyScorecard;
    @BindView(R.id.scorecard_top_container) LinearLayout scorecardContainer;
    @BindView(R.id.team_bowling_header) View teamBowlingHeader;
    @BindView(R.id.recycler_view_bowling) RecyclerView recyclerBowling;

    @BindView(R.id.team_batting_header) View teamBattingHeader;
    @BindView(R.id.recycler_view_batting) RecyclerView recyclerBatting;

    @BindView(R.id.recycler_view_wickets) RecyclerView recyclerWickets;

    /**
     * Read from the hosting activity in onActivityCreated and again on each live-data event, so
     * the lists are built from the activity's latest match object.
     */
    private MatchV match;

    private boolean isTablet=false;

    private Unbinder unbinder;

    /**
     * Each flag records that one list has already received its divider, so repeated redraws add no
     * further decorations; setupDataItemRecyclerView sets the batting flag first, then the bowling
     * flag.
     */
    private boolean flagDecorationBatting =false;
    private boolean flagDecorationBowling =false;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_match_scorecard, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this,view);
        super.onCreateView(inflater, container, savedInstanceState);

        return UIUtils.inflateCardViewWrapperIfTablet(container, view, R.string.match_title_scorecard, 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A saved index replaces the default -1, so the same innings stays selected after the
        // fragment is recreated.
        if(savedInstanceState != null) {
            this.selectedInning = savedInstanceState.getInt("selectedInning");
        }

        isTablet=getResources().getBoolean(R.bool.tablet);

        // Get reference to match object
        match = ((MatchContainerV)getActivity()).getMatch();

        // Until live data has loaded, only the empty placeholder shows; onMatchLiveLoadedEvent
        // draws the scorecard later.
        if(match.isLiveMatchLoaded()) {
            updateView();
        } else {
            scorecardContainer.setVisibility(View.GONE);
            emptyScorecard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracking runs only when the page becomes visible; the second call needs an activity, so
        // it is skipped while the fragment is detached.
        if(isVisibleToUser) {
            SMApplicationCore.getInstance().trackScreen("Live Match/Scorecard");

            if (getActivity() != null) {
                SMApplicationCore.getInstance().trackFBScreen(getActivity(),"Live Match/Scorecard");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("selectedInning", selectedInning);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration follows the resumed state, so events posted while the fragment is paused
        // are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second call harmless, because the binding's unbind throws once it
        // has been cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
        // Re-reads the match from the activity before redrawing, so the newly loaded details are
        // used.
        match = ((MatchContainerV)getActivity()).getMatch();
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchInningSelectedEvent(MatchInningSelectedEvent event) {
        // Adopts the innings index carried by the event and rebuilds the lists for that innings.
        selectedInning = event.getSelectedPosition();
        updateView();
    }

    protected void updateView() {
        // getView() must not be null here, so updateView may only be called while the fragment's
        // view exists; card_view is looked up on the root and shown only when present.
        View card = getView().findViewById(R.id.card_view);
        if(card!=null) card.setVisibility(View.VISIBLE);

        setupRecyclerViews();
    }

    private void setupRecyclerViews() {
        // Missing match details and a missing innings list both fall back to the empty
        // placeholder, and the method returns before any list is touched.
        if (match.getLiveMatchDetails() == null) {
            emptyScorecard.setVisibility(View.VISIBLE);
            scorecardContainer.setVisibility(View.GONE);
            return;
        }

        if (match.getLiveMatchDetails().getInnings() == null) {
            emptyScorecard.setVisibility(View.VISIBLE);
            scorecardContainer.setVisibility(View.GONE);
            return;
        }

        emptyScorecard.setVisibility(View.GONE);
        scorecardContainer.setVisibility(View.VISIBLE);

        MatchDetails.Inning.Scorecard.DataItem battingRows = null;
        MatchDetails.Inning.Scorecard.DataItem bowlingRows = null;

        // With no saved or event-supplied index, the phone presenter's current index is used; this
        // needs the activity to be a BaseMatchActivityV whose presenter is a
        // MatchPhonePresenterImplV, or the casts throw.
        if (selectedInning == -1) {
            this.selectedInning = ((MatchPhonePresenterImplV)(((BaseMatchActivityV)getActivity()).getPresenter())).getSelectedInningIndex();
        }

        // The index is not range-checked, so it must be valid for the innings list or get throws.
        battingRows = ((MatchDetails.Inning) match.getLiveMatchDetails().getInnings().get(selectedInning)).getScorecard().getBatting(); // 0 = first inning
        bowlingRows = ((MatchDetails.Inning) match.getLiveMatchDetails().getInnings().get(selectedInning)).getScorecard().getBowling();
        List<MatchDetails.Inning.Scorecard.FallOfWicket> fallOfWickets = ((MatchDetails.Inning) match.getLiveMatchDetails().getInnings().get(selectedInning)).getScorecard().getFallOfWicket();

        // Each list gets a new adapter on every redraw; a null section leaves its previous header
        // and list as they were.
        if (battingRows != null) {
            setupHeader(battingRows, true);
            setupDataItemRecyclerView(recyclerBatting, new MatchScorecardRecyclerAdapter(battingRows, match.isLive()), true);
        }

        if (bowlingRows != null) {
            setupHeader(bowlingRows, false);
            setupDataItemRecyclerView(recyclerBowling, new MatchScorecardRecyclerAdapter(bowlingRows, match.isLive()), true);
        }

        // Only the wicket list is hidden when its data is absent, and it is set up without a
        // divider.
        if (fallOfWickets != null) {
            setupDataItemRecyclerView(recyclerWickets, new MatchWicketRecyclerAdapter(fallOfWickets), false);
            recyclerWickets.setVisibility(View.VISIBLE);
        } else {
            recyclerWickets.setVisibility(View.GONE);
        }
    }

    private void setupHeader(MatchDetails.Inning.Scorecard.DataItem dataItem, boolean isBatting){

        // The team lookup can return null; the section title is still set, but the team name and
        // image are then left as previously shown.
        Team team = SMApplicationCore.getInstance().getTeamById(dataItem.getTeamId());

        if (isBatting) {
            teamBattingHeader.setVisibility(View.VISIBLE);
            ((TextView)teamBattingHeader.findViewById(R.id.scorecard_header_title)).setText(getActivity().getResources().getString(R.string.title_batting));
            if(team!=null) {
                ((TextView) teamBattingHeader.findViewById(R.id.txt_team_name)).setText(team.getName());
                TeamImageManager2.getInstance().loadWidget((ImageView) teamBattingHeader.findViewById(R.id.header_img_team), Integer.valueOf(team.getId()));
            }
        } else {
            teamBowlingHeader.setVisibility(View.VISIBLE);
            ((TextView)teamBowlingHeader.findViewById(R.id.scorecard_header_title)).setText(getActivity().getResources().getString(R.string.title_bowling));
            if(team!=null) {
                ((TextView) teamBowlingHeader.findViewById(R.id.txt_team_name)).setText(team.getName());
                TeamImageManager2.getInstance().loadWidget((ImageView) teamBowlingHeader.findViewById(R.id.header_img_team), Integer.valueOf(team.getId()));
            }
        }
    }

    private void setupDataItemRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, boolean hasHeader) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The click listener is added only the first time a list gets an adapter, so redraws do
        // not stack listeners. The wicket list never gets one, which keeps the cast to
        // MatchScorecardRecyclerAdapter in onItemClick valid.
        if (recyclerView.getAdapter() == null && !(adapter instanceof MatchWicketRecyclerAdapter)) {
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, this));
        }

        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so these lists scroll with the enclosing container rather
        // than on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        // The first call with hasHeader sets the batting flag and the second sets the bowling
        // flag, so the first two lists set up with a header each get one divider, and later calls
        // add none.
        if(hasHeader && !flagDecorationBatting){
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            flagDecorationBatting =true;
        } else if(hasHeader && !flagDecorationBowling) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
            flagDecorationBowling =true;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 402 is the request code passed in onItemClick; a RESULT_OK return from the profile
        // redraws the scorecard.
        if (resultCode == Activity.RESULT_OK && requestCode == 402) {
            updateView();
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, final int position) {
        MatchScorecardRecyclerAdapter adapter = (MatchScorecardRecyclerAdapter) recyclerView.getAdapter();
        // Position 0 is the adapter's column header, for which getItem returns null, so taps on
        // the header are ignored.
        MatchDetails.Inning.Scorecard.DataItem.Row row = adapter.getItem(position);

        if (row == null) return;

        Intent intent = new Intent(recyclerView.getContext(), PlayerProfileActivityV.class);
        // Only players found in the live match details open a profile; a tap on any other row does
        // nothing.
        Player player = match.getLiveMatchDetails().getPlayerById(row.getPlayerId());
        if (player != null) {
            intent.putExtra("player", player);
            intent.putExtra("match_id", match.getId());
            startActivityForResult(intent, 402);
        }
    }
}

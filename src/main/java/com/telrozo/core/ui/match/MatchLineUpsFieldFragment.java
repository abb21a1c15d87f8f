/*
 * Shows one team's lineup for a match, either as player plates placed on a pitch image or stacked
 * into left, center and right side columns, with a panel for switching between home and away.
 * onActivityCreated reads the match from the hosting activity, wires the switch listeners in
 * setupViews, and draws once the live or preview data is loaded. Each MatchLiveLoadedEvent
 * received between onResume and onPause, and each team tap, rebuilds every plate in updateView.
 * matchType 1 selects the live data and any other value selects preview data. Screen tracking
 * fires on a true visibility hint and again on a resume that follows a visible pause.
 */
package com.telrozo.core.ui.match;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Player;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchLineUpsFieldFragment extends BaseFragment {

	/**
	 * 1 means live, any other value means preview; read from the arguments in onActivityCreated
	 * and used by every data getter below.
	 */
	private int matchType;
	/**
	 * Armed in onPause so that the next onResume sends the screen tracking again; cleared right
	 * after each visibility-hint tracking.
	 */
	private boolean isVisibleToUser = false;
	/**
	 * Only ever set to true, when a true visibility hint arrives; onPause checks it to decide
	 * whether to arm isVisibleToUser.
	 */
	private boolean isStillVisible = false;
	
	private Match match;
	
    private LinearLayout subsCenter;
    private LinearLayout subsLeft;
    private LinearLayout subsRight;

	private TextView homeText;
	private TextView awayText;

	private View teamSwitcher;
	
	/**
	 * Team id, either match.getH() or match.getA(); updateView skips players whose team id
	 * differs.
	 */
	private int currentTeam;

    private ImageView fieldImage;

    @BindView(R.id.field_layout) AbsoluteLayout fieldLayout;
    @BindView(R.id.lineups_sponsor) ImageView imgSponsor;

	/**
	 * The title resource id is stored under "pager_position_type" and later passed to the tablet
	 * card wrapper in onCreateView.
	 */
	public static MatchLineUpsFieldFragment newInstance(int matchType, int titleResId) {
		MatchLineUpsFieldFragment f = new MatchLineUpsFieldFragment();
		Bundle args = new Bundle();
		args.putInt("match_type", matchType);
		args.putInt("pager_position_type", titleResId);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_match_line_ups_field, container, false);
        ButterKnife.bind(this, v);
		v.getContext().getResources().getBoolean(R.bool.tablet);
        super.onCreateView(inflater, container, savedInstanceState);
        // The returned view, which may wrap v, becomes the fragment view, so the getView() lookups
        // in setupViews and updateView search it; updateView later shows card_view if it is found
        // there.
        return UIUtils.inflateCardViewWrapperIfTablet(container, v, R.string.match_title_lineups, getArguments().getInt("pager_position_type"));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The hosting activity must implement MatchContainer, or this cast throws a
		// ClassCastException.
		match = ((MatchContainer) getActivity()).getMatch();
		matchType = getArguments().getInt("match_type");
		// Starts on the home team, which matches the home panel that setupViews activates.
		currentTeam = match.getH();
		// setupViews must run before updateView because it assigns homeText, awayText,
		// teamSwitcher and the column layouts that updateView uses.
		setupViews();
		// When the data is not loaded yet, nothing is drawn until a MatchLiveLoadedEvent arrives.
		if (isMatchLoaded())
			updateView();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only a true hint is handled: it records visibility, tracks once, then clears
		// isVisibleToUser so the following onResume does not track a second time.
		if(isVisibleToUser)
		{
			this.isVisibleToUser = isVisibleToUser;
			isStillVisible = isVisibleToUser;
			trackViewScreen();
			this.isVisibleToUser = false;
		}
	}

	private void trackViewScreen(){
		String matchTypeString = "";
		// For example, matchType 1 produces the screen name "Live Match/Field/Lineup List"; any
		// other type produces "Pre Match/Field/Lineup List".
		if (matchType == 1)
			matchTypeString = "Live Match";
		else
			matchTypeString = "Pre Match";

    	SMApplicationCore.getInstance().trackScreen(matchTypeString + "/Field/Lineup List");
		SMApplicationCore.getInstance().trackFBScreen(getActivity(), matchTypeString + "/Field/Lineup List");
	}

	@Override
	public void onPause() {
		// Re-arms tracking so that returning to this page counts as a new screen view in onResume.
		if (isStillVisible)this.isVisibleToUser = true;
		EventBus.getDefault().unregister(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		if(isVisibleToUser){
			trackViewScreen();
		}
		// Registration lasts from here to onPause, so events posted while the fragment is paused
		// are not delivered to it.
		EventBus.getDefault().register(this);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Delivered on the main thread because updateView changes views; the match is read again from
	 * the activity to pick up the new data.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
		match = ((MatchContainer) getActivity()).getMatch();
		updateView();
	}

	private void setupViews() {
		ImageView homeTeamButton = getView().findViewById(R.id.home_button);
		ImageView awayTeamButton = getView().findViewById(R.id.away_button);

		final View home_panel = getView().findViewById(R.id.home_panel);
		final View away_panel = getView().findViewById(R.id.away_panel);

        TeamImageManager2.getInstance().loadSmall(homeTeamButton, match.getH());
        TeamImageManager2.getInstance().loadSmall(awayTeamButton, match.getA());

		awayText = (TextView) getView().findViewById(R.id.away_text);
		homeText = (TextView) getView().findViewById(R.id.home_text);

		// Initial look: home text on and away text off, which matches currentTeam being the home
		// team.
		homeText.setTextColor(getResources().getColor(R.color.team_lineup_text_on));
		awayText.setTextColor(getResources().getColor(R.color.team_lineup_text_off));

		home_panel.setActivated(true);
		away_panel.setActivated(false);
		
		homeTeamButton.setSelected(true);
		awayTeamButton.setSelected(true);

		homeTeamButton.setClickable(true);
		awayTeamButton.setClickable(true);

        fieldImage = (ImageView) getView().findViewById(R.id.field_image);
        subsCenter = (LinearLayout) getView().findViewById(R.id.line_ups_center);
        subsLeft = (LinearLayout) getView().findViewById(R.id.line_ups_left);
        subsRight = (LinearLayout) getView().findViewById(R.id.line_ups_right);

        teamSwitcher = getView().findViewById(R.id.team_switcher);
		
		// Shared by the home panel and the home logo button: it highlights home, switches
		// currentTeam and redraws the lineup.
		View.OnClickListener homeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				home_panel.setActivated(true);
				away_panel.setActivated(false);

				homeText.setTextColor(getResources().getColor(R.color.team_lineup_text_on));
				awayText.setTextColor(getResources().getColor(R.color.team_lineup_text_off));

				currentTeam = match.getH();

				updateView();
			}
		};

		// Mirror of homeListener for the away side.
		View.OnClickListener awayListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				away_panel.setActivated(true);
				home_panel.setActivated(false);
				
				homeText.setTextColor(getResources().getColor(R.color.team_lineup_text_off));
				awayText.setTextColor(getResources().getColor(R.color.team_lineup_text_on));
				
				currentTeam = match.getA();

				updateView();
			}
		};
		
		home_panel.setOnClickListener(homeListener);
		away_panel.setOnClickListener(awayListener);
		homeTeamButton.setOnClickListener(homeListener);
		awayTeamButton.setOnClickListener(awayListener);

		String imageUrl = SettingsManager.getSponsorLineupsImageLight(getActivity());
		// The sponsor URL is versioned for a 640x120 image; an empty result hides the banner
		// instead of loading it.
		String urlVersioned = ImageUtils.createVersionedImageUrl(getActivity(), imageUrl, "640x120");
		if (!TextUtils.isEmpty(urlVersioned)) {
			Picasso.with(getActivity())
					.load(urlVersioned)
					.into(imgSponsor);
		} else {
			imgSponsor.setVisibility(View.GONE);
		}
	}

	/**
	 * True when there is no match, or when the data object for the selected type (live or preview)
	 * is missing.
	 */
	private boolean isMatchDataEmpty() {
		if (match == null) return true;
		return matchType == 1 ? match.getLiveMatch() == null : match.getPreviewMatch() == null;
	}

	/**
	 * Uses the loaded flags rather than null checks, and reads match without checking it for null.
	 */
	private boolean isMatchLoaded() {
		return matchType == 1 ? match.isLiveMatchLoaded() : match.isPreviewMatchLoaded();
	}

	/**
	 * Callers check isMatchDataEmpty first, because this dereferences the selected data object
	 * directly.
	 */
	private LiveMatchOld.LiveMatchLineUpsField getLineUpsField() {
		return matchType == 1 ? match.getLiveMatch().getLineUpsField() : match.getPreviewMatch().getLineUpsField();
	}

	private SparseArray<LiveMatchOld.LiveMatchTeamPlayer> getPlayers() {
		return matchType == 1 ? match.getLiveMatch().getPlayers() : match.getPreviewMatch().getPlayers();
	}

	protected void updateView() {
        // getActivity() is cast to TeamContainer and used to inflate below, so drawing stops if
        // the fragment is detached or the activity is closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Logs the problem and leaves the views that were drawn before unchanged.
        if (isMatchDataEmpty() || getLineUpsField() == null || getPlayers() == null) {
			Timber.e(new Exception("Data is null"), "");
			return;
		}

		// bring card view to visible if hidden.
		View cardView = getView().findViewById(R.id.card_view);
		if (cardView != null)
			cardView.setVisibility(View.VISIBLE);

		// The hosting activity must also implement TeamContainer.
		Team home = ((TeamContainer) getActivity()).getTeamHome();
		Team away = ((TeamContainer) getActivity()).getTeamAway();
		
		if (home != null) homeText.setText(home.getAbbreviation());
		if (away != null) awayText.setText(away.getAbbreviation());

		teamSwitcher.setVisibility(View.VISIBLE);
		
		subsCenter.removeAllViews();
		subsRight.removeAllViews();
		subsLeft.removeAllViews();

        // Removing everything also removes the pitch image, so it is added back first and stays
        // underneath the player plates.
        fieldLayout.removeAllViews();
        fieldLayout.addView(fieldImage);

		LiveMatchOld.LiveMatchLineUpsField field = getLineUpsField();

        // Plates are collected per column and added only after sorting by y.
        ArrayList<View> vCenter = new ArrayList<View>();
        ArrayList<View> vRight = new ArrayList<View>();
        ArrayList<View> vLeft = new ArrayList<View>();

		//
		// Layout headers into the center, left or right column by x position
		//
        for (LiveMatchOld.LiveMatchLineUpsFieldHeader header : field.getHeaders()) {
			// The position is [x, y] as fractions; x only picks a column: exactly 0.5 goes to
			// center, below goes to left, above goes to right, so x=0.25 goes to the left column.
			ArrayList<Double> listPosition = header.getPosition();
			String strX = (listPosition.get(0) + "");
			String strY = (listPosition.get(1) + "");
			Double x = Double.parseDouble(strX);
			Double y = Double.parseDouble(strY);
            PlayerTag headerTag = new PlayerTag();
            // Headers carry player id 0 and no team id; only tagYPosition is used for them, by the
            // sort.
            headerTag.tagPlayerId = 0;
            headerTag.tagYPosition = y;
            // The Double unboxes and compares with 0.5f exactly, since 0.5 is representable; a NaN
            // x matches no branch and the header is dropped.
            if (x == 0.5f) { // center column
				View headerPlateSub = LayoutInflater.from(getActivity()).inflate(R.layout.sm_live_match_line_ups_header_plate, null);
				TextView headerTextSub =  headerPlateSub.findViewById(R.id.header_text);
				headerTextSub.setText(header.getTitle());
                headerPlateSub.setTag(headerTag);
                vCenter.add(headerPlateSub);
			} else if (x < 0.5f) {  // left column
				View headerPlateOut = LayoutInflater.from(getActivity()).inflate(R.layout.sm_live_match_line_ups_header_plate, null);
				TextView headerTextOut =  headerPlateOut.findViewById(R.id.header_text);
				headerTextOut.setText(header.getTitle());
                headerPlateOut.setTag(headerTag);
                vLeft.add(headerPlateOut);
			} else if (x > 0.5f) {  // right column
				View headerPlateIn = LayoutInflater.from(getActivity()).inflate(R.layout.sm_live_match_line_ups_header_plate, null);
				TextView headerTextIn =  headerPlateIn.findViewById(R.id.header_text);
				headerTextIn.setText(header.getTitle());
                headerPlateIn.setTag(headerTag);
                vRight.add(headerPlateIn);
			}
		}

		//
		// Layout players on the field or into the side columns
		//
        for (LiveMatchOld.LiveMatchLineUpsFieldPlayer playerField: field.getPlayers()) {
            // Looked up by player id; players missing from the map or belonging to the other team
            // get no plate.
            LiveMatchOld.LiveMatchTeamPlayer teamPlayer = getPlayers().get(playerField.getPlayerId());
			if (teamPlayer == null || teamPlayer.getTeamId() != currentTeam) continue;
			ArrayList<Double> listPosition = playerField.getPosition();
			// A missing position list, or a null element whose string form is "null", becomes 0.0,
			// so [null, 0.3] gives x=0 and y=0.3.
			String strX = "0.0";
			String strY = "0.0";
            if (listPosition != null) {
				strX = (listPosition.get(0) + "");
				strY = (listPosition.get(1) + "");
				
				if (strX.equalsIgnoreCase("null")) strX = "0.0";
				if (strY.equalsIgnoreCase("null")) strY = "0.0";
			}
			Double x = Double.parseDouble(strX);
			Double y = Double.parseDouble(strY);
			
			View playerPlate;

			playerPlate = LayoutInflater.from(getActivity()).inflate(R.layout.sm_live_match_line_ups_player_position_plate, null);
			
			TextView playerNumber = playerPlate.findViewById(R.id.player_number);
			TextView playerName =  playerPlate.findViewById(R.id.player_name);

            if (teamPlayer.getNumber() != null) {
                playerNumber.setText(teamPlayer.getNumber() + "");
            } else {
                playerNumber.setText("");
            }
			
			View view_rating = playerPlate.findViewById(R.id.view_raiting);
			
			// The bar ratio is rating divided by the maximum rating, for example 6/8 = 0.75, which
			// gives the rating view a weight of 0.25; a ratio of 0 keeps the inflated weight.
			if (match.getLiveMatch() != null && match.getLiveMatch().getLineUpsStatsTable() != null) {
				float ratio = (float) teamPlayer.getRating() / match.getLiveMatch().getLineUpsStatsTable().getMaximumRating();
				if (ratio != 0) {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_rating.getLayoutParams();
					params.weight = 1f - ratio;
				}
			} else {
				view_rating.setVisibility(View.GONE);
			}
			
			// Colors come from the global team record; Color.parseColor throws
			// IllegalArgumentException on a malformed color string.
			Team team = SMApplicationCore.getInstance().getTeamById(teamPlayer.getTeamId() + "");

            if (team != null) {
                playerNumber.setBackgroundColor(Color.parseColor(team.getTeamIconColor()));
                playerNumber.setTextColor(Color.parseColor(team.getJumperTextColor()));
            }

			playerName.setText(getPlayerName(teamPlayer));

            // The tag holds the y used for sorting, plus the ids read by the click handler.
            PlayerTag playerTag = new PlayerTag();
            playerTag.tagPlayerId = teamPlayer.getPlayerId();
            playerTag.tagTeamId = teamPlayer.getTeamId();
            playerTag.tagYPosition = y;
            playerPlate.setTag(playerTag);

			playerPlate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PlayerTag tag = (PlayerTag) v.getTag();
					int playerId = tag.tagPlayerId;
					int teamId = tag.tagTeamId;

					Player profilePlayer;
                    // The profile is built from the captured teamPlayer, together with the image
                    // version from the global player cache when that player is known.
                    Player player = SMApplicationCore.getInstance().getPlayerById(teamPlayer.getPlayerId() + "");
					profilePlayer = Player.newInstance(teamPlayer, String.valueOf(teamId), player != null ? player.getImageVersion() : null);

					Intent i = new Intent(getActivity().getApplicationContext(), SMApplicationCore.getInstance().getAppModule().getPlayerProfileActivityClass());
					i.putExtra("player", profilePlayer);
					// match_id is attached only when live data is attached to the match.
					if(match.isLiveDataAttached()) i.putExtra("match_id", match.getId());
					getActivity().startActivity(i);
				}
			});
			playerPlate.setClickable(true);
			
			if (playerField.getOnField()) {
				// Added first so the plate has AbsoluteLayout params; the manual measure and
				// layout then provide its size before it is positioned.
				fieldLayout.addView(playerPlate);
				playerPlate.measure(View.MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenWidth(), View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenHeight(), View.MeasureSpec.AT_MOST));
				playerPlate.layout(0, 0, playerPlate.getMeasuredWidth(), playerPlate.getMeasuredHeight());

				DisplayMetrics dm = new DisplayMetrics();
			    ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

			    // A negative left offset (-40dp, or -60dp times the density on large and xlarge
			    // screens) widens the usable field past both image edges.
			    int fieldOffsetLeft = -UIUtils.getPixelsForDip(getActivity(), 40);
			    int fieldOffsetTop = (int) (0 * SMApplicationCore.getScreenDensity());
			    
			    if (((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) 
			    		|| ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
			    	fieldOffsetLeft = (int) (-60 * SMApplicationCore.getScreenDensity());			    	
			    }
			    
			    fieldImage.measure(View.MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenWidth(), View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenHeight(), View.MeasureSpec.AT_MOST));

			    // For example, a 1000px image with an offset of -80px gives 1000 + 160 = 1160px of
			    // usable width.
			    int fieldRealWidth = fieldImage.getMeasuredWidth() - fieldOffsetLeft * 2;
			    int fieldRealHeight = fieldImage.getMeasuredHeight() - fieldOffsetTop * 2;
			    
				AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) playerPlate.getLayoutParams();
				// x is scaled so the plate stays inside the usable width: with x=0.5, width 1160
				// and a 200px plate, 580 - 100 - 80 = 400.
				params.x = (int) ((x * fieldRealWidth) - (x * playerPlate.getMeasuredWidth())) + (fieldOffsetLeft);
				// fieldOffsetTop is 0, so y runs from the top of the image to the image height
				// minus the plate height.
				params.y = (int) ((y * fieldRealHeight) - (y * playerPlate.getMeasuredHeight())) + (fieldOffsetTop);
				
				// Negative positions clamp to 0; a plate that runs past the right edge is shifted
				// left by 8dp only.
				if (params.x < 0) params.x = 0;
				if (params.x + playerPlate.getMeasuredWidth() > fieldImage.getMeasuredWidth()) params.x -= UIUtils.getPixelsForDip(getActivity(), 8);
			} else {
				// Off-field players use the same column rule as headers, with exactly 0.5 meaning
				// center.
				if (x == 0.5f) { // center column
                    playerNumber.setText(teamPlayer.getNumber() != null ? teamPlayer.getNumber() + "" : "");
					playerName.setText(getPlayerName(teamPlayer));
                    vCenter.add(playerPlate);
				} else if (x < 0.5f) { // left column
                    playerNumber.setText(teamPlayer.getNumber() != null ? teamPlayer.getNumber() + "" : "");
					playerName.setText(getPlayerName(teamPlayer));
                    vLeft.add(playerPlate);
				} else if (x > 0.5f) { // right column
                    playerNumber.setText(teamPlayer.getNumber() != null ? teamPlayer.getNumber() + "" : "");
					playerName.setText(getPlayerName(teamPlayer));
                    vRight.add(playerPlate);
				}
			}
        }

        // One LayoutParams with 4dp top and bottom margins is shared by every plate added to the
        // three columns.
        int marginDp = UIUtils.getPixelsForDip(getActivity(), 4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT); // layout_width, layout_height
        params.setMargins(0, marginDp, 0, marginDp);

        // Ascending y puts the smallest y at the top of each column.
        Collections.sort(vCenter, new PlayerTagComparator());
        for (View v : vCenter) {
            subsCenter.addView(v, params);
        }

        Collections.sort(vRight, new PlayerTagComparator());
        for (View v : vRight) {
            subsRight.addView(v, params);
        }

        Collections.sort(vLeft, new PlayerTagComparator());
        for (View v : vLeft) {
            subsLeft.addView(v, params);
        }
	}

	/**
	 * Prefers the known name, then the last name, and falls back to "-" when both are empty.
	 */
	private String getPlayerName(LiveMatchOld.LiveMatchTeamPlayer tp) {
		String name = "-";
		if (!TextUtils.isEmpty(tp.getKnownName()))
			name = tp.getKnownName();
		else if (!TextUtils.isEmpty(tp.getLastName()))
			name = tp.getLastName();
		return name;
	}

	/**
	 * Orders by tagYPosition ascending; ties return 0, and Collections.sort is stable, so headers,
	 * which are collected before players, come first on equal y.
	 */
	private static class PlayerTagComparator implements Comparator<View> {

        @Override
        public int compare(View o1, View o2) {
            PlayerTag t1 = (PlayerTag) o1.getTag();
            PlayerTag t2 = (PlayerTag) o2.getTag();
            return t1.tagYPosition > t2.tagYPosition ? 1 : t1.tagYPosition < t2.tagYPosition ? -1 : 0;
        }
    };

    /**
     * View tag shared by header and player plates; a header leaves tagTeamId null.
     */
    public static class PlayerTag {

        public Integer tagPlayerId;
        public Integer tagTeamId;
        public Double tagYPosition;

    }
}

/*
 * Shows a match's action field: a layout of positioned shot dots with a legend of keys and the two
 * team names, and on request an animated replay of one shot event. The host activity supplies the
 * match through MatchContainer, and the view is built once live data exists, either right after
 * activity creation or when a MatchLiveLoadedEvent arrives on the event bus. With an event id of
 * -1 the whole field of tappable dots is drawn; any other id shows that event's header and plays
 * its replays in sequence. Tapping a dot opens a separate activity on tablets, or on phones
 * replays in place and locks scrolling until a MatchShotDoneEvent redraws the field.
 */
package com.telrozo.core.ui.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Match;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.event.MatchShotDoneEvent;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.PathView;
import com.telrozo.core.ui.ShotDotView;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

@SuppressWarnings("deprecation")
public class MatchActionFieldFragment2 extends BaseFragment {

    // bind UI elements
    @BindView(R.id.scroll_view) NestedScrollView scrollView;
    @BindView(R.id.keys_container) LinearLayout keysContainer;
    @BindView(R.id.match_shots_container) LinearLayout container;
    @BindView(R.id.img_home_team) ImageView imgHomeTeam;
    @BindView(R.id.img_away_team) ImageView imgAwayTeam;
    @BindView(R.id.txt_home_team_name) TextView txtHomeTeamName;
    @BindView(R.id.txt_away_team_name) TextView txtAwayTeamName;
    @BindView(R.id.shots_layout) ViewGroup shotsLayout;
    @BindView(R.id.match_shots_header) ViewGroup shotsHeader;
    @BindView(R.id.btn_match_shots_done) Button btnShotDone;
    @BindView(R.id.txt_title) TextView txtShotTitle;
    @BindView(R.id.txt_sub_title) TextView txtShotSubTitle;
    @BindView(R.id.img_shots_header) ImageView imgShotsHeader;

    /**
     * Taken from the parent container in onCreateView and used for the night-mode check in the
     * shot header.
     */
    private Context context;

    private Match match;
    private int eventId;
    /**
     * Drawable height of the shot area in pixels, which is the layout height minus the padding
     * above and below.
     */
    private int fieldHeight;
    private int fieldWidth;
    /**
     * Position in shortReplays of the replay now animating; getNextReplay advances it.
     */
    private int replayIndex;
    /**
     * Counter raised on each new replay sequence, so that animation callbacks from an older
     * sequence can tell they are stale and stop chaining.
     */
    private int replayRun;
    private ArrayList<LiveMatchOld.Event.ShotReplay> shortReplays;
    /**
     * Tracks registration so onResume does not register a second time after onActivityCreated has
     * already registered; EventBus throws when a subscriber registers twice.
     */
    private boolean busRegistered;
	/**
	 * Vertical inset in pixels added above dot positions, so that dots drawn at y = 0 or y = 1
	 * stay inside the shot area.
	 */
	private int shotAreaPadding;
 	private boolean isTablet = false;

    /**
     * Packs the event id and the title flag into the arguments, where onCreateView and
     * onActivityCreated read them back.
     */
    public static Fragment newInstance(int eventId, boolean hasTitle) {
        MatchActionFieldFragment2 fragment = new MatchActionFieldFragment2();
        Bundle args = new Bundle();
		args.putInt("match_event_id", eventId);
        args.putBoolean("has_title", hasTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        this.context = container.getContext();
        View view = inflater.inflate(R.layout.fragment_shots_field, container, false);
        ButterKnife.bind(this, view);

		// The field size is read from layout params before any measurement, so the layout has to
		// declare the shot area's width and height as fixed sizes. For example, a 340px height
		// with 20px padding gives fieldHeight = 300.
		shotAreaPadding = view.getContext().getResources().getDimensionPixelSize(R.dimen.match_shots_area_padding);
        fieldWidth = shotsLayout.getLayoutParams().width;
		fieldHeight = shotsLayout.getLayoutParams().height - shotAreaPadding*2;

        super.onCreateView(inflater, container, savedInstanceState);
        // Tablets get a card wrapper; when has_title is false, -1 is passed in place of a title
        // string resource.
        return UIUtils.inflateCardViewWrapperIfTablet(container, view, getArguments().getBoolean("has_title", true) ? R.string.match_title_action_field : -1, 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        
        super.onActivityCreated(savedInstanceState);

        EventBus.getDefault().register(this);
        busRegistered = true;


        // The cast requires the host activity to implement MatchContainer.
        match = ((MatchContainer)getActivity()).getMatch();

        // A missing argument gives -1, which updateView treats as "show the whole field".
        eventId = getArguments() != null ? getArguments().getInt("match_event_id", -1) : -1 ;
        
        isTablet = getActivity().getResources().getBoolean(R.bool.tablet);

		// If live data is not loaded yet, nothing is drawn here; onMatchLiveLoadedEvent calls
		// updateView once it arrives.
		if(match.isLiveMatchLoaded())
        updateView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen tracking fires only when this page becomes visible to the user, not each time it
        // is created.
        if (isVisibleToUser) {
            SMApplicationCore.getInstance().trackScreen("Live Match/Field/Shots");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Field/Shots");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bus is first registered in onActivityCreated, so this only re-registers after an
        // onPause has unregistered it.
        if (!busRegistered) {
            EventBus.getDefault().register(this);
            busRegistered = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        busRegistered = false;
    }

    /**
     * Does nothing when there is no action field or the activity is gone. Otherwise it reveals the
     * tablet card, fills in the teams and legend, then chooses between the full field and a single
     * event's replay.
     */
    protected void updateView() {
        if (match != null && getActivity()!=null && !getActivity().isFinishing()) {
			if(match.getLiveMatch().getActionField()==null)
				return;
			
            View cardView = getView().findViewById(R.id.card_view);
            if(cardView != null) {
                cardView.setVisibility(View.VISIBLE);
	        }
            setupTeamViews();
            setupKeyViews();

            if(eventId == -1) {
                setupActionField();
            }
            else {
                setupShotEventHeader(eventId);
                // Clears any dots or paths left from an earlier draw before the replay adds its
                // own views.
                shotsLayout.removeAllViews();
                startShotsAnimation(eventId);
            }
        }
    }

    /**
     * Fills the replay header with a gradient from the two teams' base colours, the event text,
     * and a subtitle in the form "time - subText". Its done button finishes the host activity.
     */
    private void setupShotEventHeader(int eventId) {
        
        shotsHeader.setVisibility(View.VISIBLE);

        Team homeTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getH()));
        Team awayTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getA()));
  
        if(homeTeam != null && awayTeam != null) {    
   
            GradientDrawable gradientDrawable;

            //In Night Mode .
            if(UIUtils.isNightModeOn(context)){
                // In night mode both gradient ends use the same colour, so the team colours are
                // ignored.
                String darkGray = "#232425";

                gradientDrawable = UIUtils.createHeaderGradientDrawable(darkGray, darkGray);
            }
            else {
                gradientDrawable = UIUtils.createHeaderGradientDrawable(homeTeam.getTeamBaseColor(), awayTeam.getTeamBaseColor()); 
            }
            // Devices that pass isNewDevice get a patterned bitmap 108dp tall in the header image;
            // other devices use the plain gradient as the header background.
            if(UIUtils.isNewDevice(getActivity())) {
                int height = UIUtils.getPixelsForDip(getActivity(), 108f);
                Bitmap bitmap = UIUtils.createHeaderPatternBitmap(getResources(), gradientDrawable, height);
                imgShotsHeader.setImageBitmap(bitmap); 
            } else {
            	shotsHeader.setBackgroundDrawable(gradientDrawable);
            }
        }

        btnShotDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        // eventId is used directly as an index into the events list.
        LiveMatchOld.Event event = (LiveMatchOld.Event)match.getLiveMatch().getEvents().get(eventId);
        txtShotTitle.setText(event.getText());
        txtShotSubTitle.setText(event.getTime() + " - " + event.getSubText());
    }

    /**
     * Rebuilds the field from scratch, adding one dot per shot. Each dot's tag holds the event id
     * of its shot, so a tap can start that shot's replay.
     */
    private void setupActionField() {
		
        if (match != null && getActivity() != null && !getActivity().isFinishing()) {
            LiveMatchOld.ActionField actionField = match.getLiveMatch().getActionField();

            if(actionField == null) return;
			
            shotsLayout.removeAllViews();
            
            for(LiveMatchOld.ActionField.Shot shot : actionField.getShots()) {
                ShotDotView shotView = new ShotDotView(getActivity(), shot.getDotColor(), shot.getStyle());
                shotView.setTag(Integer.valueOf(shot.getEventId()));
                shotsLayout.addView(shotView);
                shotView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        // Only the finger-down action starts a replay. Returning true consumes
                        // every touch event on the dot.
                        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            startShotReplay((int)v.getTag());
                        }
                        return true;
                    }
                });
                setupDotPosition(shotView, shot.getPosition());
            }
        }
    }

    /**
     * Centres a dot on a position given as fractions of the field. For example, with position
     * (0.5, 0.25), a 400x300 field, a 20x20 dot and 20px padding: x = 200 - 10 = 190 and y = 75 -
     * 10 + 20 = 85. The dot is measured first so that its size is known, and it must already be in
     * the AbsoluteLayout so that its params can be cast.
     */
    private void setupDotPosition(ShotDotView shotView, ArrayList<Double> position) {
        try {
            shotView.measure(View.MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(SMApplicationCore.getScreenHeight(), View.MeasureSpec.AT_MOST));
            AbsoluteLayout.LayoutParams params = ((AbsoluteLayout.LayoutParams)shotView.getLayoutParams());
            int x = (int)(position.get(0) * this.fieldWidth - shotView.getMeasuredWidth() * 0.5);
            params.x = x;
            int y = (int)(position.get(1) * this.fieldHeight - shotView.getMeasuredHeight() * 0.5);
            params.y = y+shotAreaPadding;
        }
        catch(Exception ex)
        {
            return;
        }
    }

    private void setupTeamViews() {
		
		TeamImageManager2.getInstance().loadSmall(imgHomeTeam, match.getH());
        TeamImageManager2.getInstance().loadSmall(imgAwayTeam, match.getA());

        Team homeTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getH()));
        if(homeTeam != null)
            txtHomeTeamName.setText(homeTeam.getName());

        Team awayTeam = SMApplicationCore.getInstance().getTeamById(String.valueOf(match.getA()));
        if(awayTeam != null)
            txtAwayTeamName.setText(awayTeam.getName());
    }

    private void setupKeyViews() {
		
        // Spacers go between keys but not after the last one, so three keys give five children.
        keysContainer.removeAllViews();
        final ArrayList<LiveMatchOld.ActionField.Key> keys = match.getLiveMatch().getActionField().getKeys();
        for(int i=0; i < keys.size(); i++) {
            LiveMatchOld.ActionField.Key key = keys.get(i);

            View keyView;
            keyView = LayoutInflater.from(getActivity()).inflate(R.layout.shot_key_item, keysContainer, false);
            TextView keyLabel = keyView.findViewById(R.id.txt_key_title);
            keyLabel.setText(key.getTitle());
            ImageView image = keyView.findViewById(R.id.img_key);
            Picasso.with(getActivity()).load(ImageUtils.createVersionedImageUrl(getActivity(), key.getImage(), "36x36")).into(image);
			
            keysContainer.addView(keyView);
            if(i != keys.size()-1)
            {
                Space space = new Space(getActivity());
                space.setMinimumWidth(UIUtils.getPixelsForDip(getActivity(), 8.0f)); 
                keysContainer.addView(space);
            }
        }
    }

    /**
     * Tablets open the replay in its own activity, passing the event id and the match. Phones draw
     * the replay here and turn off nested scrolling until a MatchShotDoneEvent turns it back on.
     */
    private void startShotReplay(int eventId) {

        if(isTablet) {
            Intent i = new Intent(getActivity(), MatchActionFieldActivity.class);
            i.putExtra("match_event_id", eventId);
            i.putExtra("match", match);
            getActivity().startActivity(i);
        } else {
            prepareFiled(eventId);
            startScrollAnimation(eventId);
            scrollView.setNestedScrollingEnabled(false);
       }
    }

    /**
     * Runs on phones only. The activity animates its header for the event, the app bar collapses,
     * and then the replay sequence starts.
     */
    private void startScrollAnimation(final int eventId) {

        if(!isTablet) {
            BaseMatchActivity activity = (BaseMatchActivity) getActivity();
            activity.animateShotHeader((LiveMatchOld.Event)match.getLiveMatch().getEvents().get(eventId));
            collapseAppbarLayout();
            startShotsAnimation(eventId);
        }
    }

    private void collapseAppbarLayout() {
        
        MatchPhonePresenterImpl presenter = (MatchPhonePresenterImpl) ((BaseMatchActivity) getActivity()).getPresenter();

        // From API level M the app bar collapses with an animated setExpanded call. On older
        // levels a large downward fling is sent through the app bar's behavior instead, and this
        // is skipped when no behavior is attached.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            presenter.getAppbarLayoout().setExpanded(false, true);
        } else {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) presenter.getAppbarLayoout().getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            if (behavior != null) {
                behavior.onNestedFling(presenter.getCoordinatorLayout(), presenter.getAppbarLayoout(), null, 0, 10000, true);
            }
        }
    }
    
    /**
     * Clears the field and draws only the first replay's large start dot and player name.
     */
    private void prepareFiled(final int eventId) {
        
        shotsLayout.removeAllViews();
        LiveMatchOld.Event event = (LiveMatchOld.Event) match.getLiveMatch().getEvents().get(eventId);
        LiveMatchOld.Event.ShotReplay replay = event.getShortReplays().get(0);
        drawMainDotView(replay);
    }

    private void drawMainDotView(LiveMatchOld.Event.ShotReplay replay) {

        ShotDotView shotView = new ShotDotView(getActivity(), replay.getDotColor(), "largeDot");

        shotsLayout.addView(shotView);
        setupDotPosition(shotView, replay.getStartPosition());

        drawPlayerName(replay);
    }

    /**
     * Centres the player's name under the start point and keeps it inside the field width. For
     * example, with a field 400 wide and a label 80 wide: startX 0.95 gives 340, which is then
     * shifted back to 320 so the label ends at 400. startX 0.05 gives -20, which is clamped to 0.
     * It sits 10dp below the start point.
     */
    private void drawPlayerName(LiveMatchOld.Event.ShotReplay replay) {

        TextView playerNameTextView = (TextView)LayoutInflater.from(getActivity()).inflate(R.layout.match_shot_player_name, shotsLayout, false);
        playerNameTextView.setText(replay.getPlayerName());
        shotsLayout.addView(playerNameTextView);
        playerNameTextView.measure(0,0);

        int x = (int)((replay.getStartX() * fieldWidth) - (playerNameTextView.getMeasuredWidth() / 2));
        x = x < 0 ? 0 : x;
        x = playerNameTextView.getMeasuredWidth() + x > fieldWidth ? x - ((playerNameTextView.getMeasuredWidth() + x)-fieldWidth) : x;
        AbsoluteLayout.LayoutParams params = ((AbsoluteLayout.LayoutParams)playerNameTextView.getLayoutParams());
        params.x = x;
        params.y = (int)(replay.getStartY() * fieldHeight) + shotAreaPadding + UIUtils.getPixelsForDip(getActivity(), 10f);
    }

    /**
     * Starts a new replay sequence at the first replay. Raising replayRun makes any chain still
     * running from an earlier sequence stop at its next animation end.
     */
    private void startShotsAnimation(int eventId) {

        LiveMatchOld.Event event = (LiveMatchOld.Event)match.getLiveMatch().getEvents().get(eventId);
        replayIndex = 0;
        replayRun++;
        shortReplays = event.getShortReplays();
        LiveMatchOld.Event.ShotReplay replay = shortReplays.get(replayIndex);
        drawReplay(replay);
    }

    /**
     * Returns null after the last replay, which ends the drawReplay chain. For example, with three
     * replays the index goes 0, then 1, then 2, then null.
     */
    private LiveMatchOld.Event.ShotReplay getNextReplay() {

        if(shortReplays != null && shortReplays.size() > replayIndex+1) {
            return shortReplays.get(++replayIndex);
        }
        else return null;
    }

    /**
     * Draws one replay and chains to the next when its animation ends. A null replay, or a field
     * or activity that has gone, ends the chain. Views are added without clearing, so earlier
     * segments stay on screen.
     */
    private void drawReplay(final LiveMatchOld.Event.ShotReplay replay) {

                if(replay == null || shotsLayout == null || getActivity() == null || getActivity().isFinishing())
                    return;

                shotsLayout.invalidate();
                shotsLayout.refreshDrawableState();
                // These locals hold the full layout size. The path spans the whole layout at (0,0)
                // and scales y by the height minus both paddings, with the padding passed to
                // PathView.
                int fieldHeight = shotsLayout.getLayoutParams().height;
                int fieldWidth = shotsLayout.getLayoutParams().width;
				
				final PathView pathView = new PathView(getActivity(), shotAreaPadding, replay.getStartX()*fieldWidth, replay.getStartY()*(fieldHeight-shotAreaPadding*2), 
					replay.getEndX()*fieldWidth, replay.getEndY()*(fieldHeight-shotAreaPadding*2));
                pathView.setLayoutParams(new AbsoluteLayout.LayoutParams(fieldWidth, fieldHeight, 0, 0));
                shotsLayout.addView(pathView);

                drawMainDotView(replay);

                // The small dot starts at the replay's start position and is then moved by
                // translation to the end point.
                final ShotDotView shotEndPoint = new ShotDotView(getActivity(), null, "smallDot");
                shotsLayout.addView(shotEndPoint);
                setupDotPosition(shotEndPoint, replay.getStartPosition());

                // The target uses the same centring and padding as setupDotPosition, so the
                // translation is the gap between the dot's start and end centres.
                final int targetX = (int)(replay.getEndX() * this.fieldWidth - shotEndPoint.getMeasuredWidth() * 0.5);
                final int targetY = (int)(replay.getEndY() * this.fieldHeight - shotEndPoint.getMeasuredHeight() * 0.5) + shotAreaPadding;

                final AbsoluteLayout.LayoutParams layoutParams = ((AbsoluteLayout.LayoutParams)shotEndPoint.getLayoutParams());
                final int initialX = layoutParams.x;
                final int initialY = layoutParams.y;
                final int run = replayRun;

                shotEndPoint.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // After a 400ms delay the dot moves over 700ms. The path animation begins when the
                // dot's movement begins, and a hardware layer is kept only while the animation
                // runs.
                shotEndPoint.animate()
                        .translationY(targetY - initialY)
                        .translationX(targetX - initialX)
                        .setStartDelay(400)
                        .setDuration(700)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                pathView.startAnimation();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // A callback from an older sequence, whose captured run no longer
                                // matches replayRun, passes null and so stops.
                                LiveMatchOld.Event.ShotReplay nextReplay = run == replayRun ? getNextReplay() : null;
                                drawReplay(nextReplay);
                                shotEndPoint.setLayerType(View.LAYER_TYPE_NONE, null);
                            }
                        }).start();
            }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchShotDoneEvent(MatchShotDoneEvent event) {
        
        setupActionField();
        scrollView.setNestedScrollingEnabled(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent event) {
       
        match = ((MatchContainer)getActivity()).getMatch();
        updateView();
    }
}

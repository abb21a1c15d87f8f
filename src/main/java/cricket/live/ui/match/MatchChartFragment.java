/*
 * Draws a wagon wheel for one innings of the live match: each shot becomes a colored line inside
 * chartsLayout, and each series becomes a key row in keysContainer. The match comes from the
 * hosting activity. The innings index comes from saved state, an inning-selected event or, on
 * first use, the activity's presenter. updateView redraws both views from scratch; it runs when
 * the activity is created if live data is already loaded, and again on each inning-selected or
 * live-loaded event received while the fragment is resumed.
 */
package cricket.live.ui.match;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.event.MatchLiveLoadedEvent;
import com.telrozo.core.ui.BaseFragment;
import com.telrozo.core.ui.LineView;
import com.telrozo.core.util.UIUtils;

import cricket.live.data.MatchDetails;
import cricket.live.data.MatchV;
import cricket.live.event.MatchInningSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchChartFragment extends BaseFragment {
    @BindView(R.id.charts_layout)
    ViewGroup chartsLayout;
    @BindView(R.id.keys_container)
    ViewGroup keysContainer;
    private MatchV match;
    /**
     * -1 means not chosen yet; getSelectedInning then asks the presenter once and caches the
     * answer.
     */
    private int selectedInning = -1;

    /**
     * Read from layout params, not the measured size, so these hold the XML values; a MATCH_PARENT
     * or WRAP_CONTENT setting would give -1 or -2 here.
     */
    private int fieldWidth;
    private int fieldHeight;

    public MatchChartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_match_charts, container, false);
        ButterKnife.bind(this, view);

        fieldWidth = chartsLayout.getLayoutParams().width;
        fieldHeight = chartsLayout.getLayoutParams().height;

        super.onCreateView(inflater, container, savedInstanceState);

        return UIUtils.inflateCardViewWrapperIfTablet(container, view, R.string.match_title_charts, 2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Timber.d("@222@ onActivityCreated!!!!!");

        // Restores the innings chosen before a configuration change, as written by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            selectedInning = savedInstanceState.getInt("selectedInning");
        }
        // The hosting activity must implement MatchContainerV, or this cast throws
        // ClassCastException.
        match = ((MatchContainerV) getActivity()).getMatch();
        // Without live details, drawing is left to onMatchLiveLoadedEvent.
        if (match.isLiveMatchLoaded()) {
            updateView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Screen tracking fires each time the page becomes visible to the user.
        if (isVisibleToUser) {
            SMApplicationCore.getInstance().trackScreen("Live Match/Charts");
            SMApplicationCore.getInstance().trackFBScreen(getActivity(), "Live Match/Charts");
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
        // Registered only while resumed, so events posted while paused are not delivered here.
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchInningSelectedEvent(MatchInningSelectedEvent evt) {
        // Storing the index keeps it across rotation and overrides the presenter's default.
        selectedInning = evt.getSelectedPosition();
        updateView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMatchLiveLoadedEvent(MatchLiveLoadedEvent evt) {
        match = ((MatchContainerV) getActivity()).getMatch();
        updateView();
    }

    protected void updateView() {
        if (match != null && getActivity() != null) {
            // Drawing is also skipped while the activity is finishing; a null innings list leaves
            // the views as they are.
            if (match.getLiveMatchDetails().getInnings() != null && !getActivity().isFinishing()) {
                View cardView = getView().findViewById(R.id.card_view);
                if (cardView != null) {
                    cardView.setVisibility(View.VISIBLE);
                }
                setupActionField();
                setupKeysViews();
            }
        }
    }

    private int getSelectedInning() {
        if (selectedInning == -1) {
            // Casts the activity to BaseMatchActivityV and its presenter to
            // MatchPhonePresenterImplV; both must hold or this throws ClassCastException.
            selectedInning = ((MatchPhonePresenterImplV) ((BaseMatchActivityV) getActivity()).getPresenter()).getSelectedInningIndex();
        }
        return selectedInning;
    }

    private void setupKeysViews() {
        // Old keys are removed first so repeated redraws don't stack them; a null wagon wheel
        // leaves the container empty.
        keysContainer.removeAllViews();
        MatchDetails.Inning.WagonWheel wgn = match.getLiveMatchDetails().getInnings().get(getSelectedInning()).getWagonWheel();
        if (wgn == null) {
            return;
        }
        for (MatchDetails.Inning.WagonWheel.WheelSeries ser : wgn.getSeries()) {
            View keyView = LayoutInflater.from(getActivity()).inflate(R.layout.wagon_weel_key_item, keysContainer, false);
            ((TextView) keyView.findViewById(R.id.txt_name)).setText(ser.getName());
            ((TextView) keyView.findViewById(R.id.txt_value)).setText(ser.getValue());
            View ptView = keyView.findViewById(R.id.point_view);
            Drawable drawable = ptView.getBackground();
            // SRC mode replaces the dot's pixels with the series color; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            drawable.setColorFilter(Color.parseColor(ser.getColor()), PorterDuff.Mode.SRC);
            keysContainer.addView(keyView);
        }
    }

    private void setupActionField() {
        // Old lines are cleared so each redraw shows only the current innings.
        chartsLayout.removeAllViews();
        MatchDetails.Inning.WagonWheel wgn = match.getLiveMatchDetails().getInnings().get(getSelectedInning()).getWagonWheel();
        if (wgn == null) {
            return;
        }
        // Points are relative (0..1) and get scaled to the field size.
        for (MatchDetails.Inning.WagonWheel.WheelData data : wgn.getData()) {
            // Example: a start point of (0.5, 0.25) on a 300 by 400 field gives (150, 100) in
            // chartsLayout coordinates.
            double startX = fieldWidth * data.getStartPoint().get(0);
            double startY = fieldHeight * data.getStartPoint().get(1);
            double endX = fieldWidth * data.getEndPoint().get(0);
            double endY = fieldHeight * data.getEndPoint().get(1);
            // A shot whose key matches no series is dropped, since the line color comes from the
            // series.
            MatchDetails.Inning.WagonWheel.WheelSeries wheel = wgn.getSeriesByKey(data.getKey());
            if (wheel != null) {
                LineView lv = new LineView(getActivity(), startX, startY, endX, endY, wheel.getColor());
                chartsLayout.addView(lv);
            }
        }
    }
}

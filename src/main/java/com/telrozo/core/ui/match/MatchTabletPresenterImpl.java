/*
 * Runs the tablet layout of the match screen for the BaseMatchActivity it wraps. onCreate sets
 * activity_match_tablet as the content and binds its views, so it must run before any other
 * method. The setup methods then fill the header with team names, logos, scores, match state and
 * clock from the activity's match and teams. setupViewPager installs the pager adapter only once.
 * Several lifecycle and toolbar hooks do nothing in this layout.
 */
package com.telrozo.core.ui.match;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.Match;
import com.telrozo.core.data.types.LiveMatchOld;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.LockableViewPager;
import com.telrozo.core.util.UIUtils;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class MatchTabletPresenterImpl implements MatchPresenter<Match>
{
    private BaseMatchActivity activity;

    @BindView(R.id.loading) View progressView;
    @BindView(R.id.txt_title_score) TextView txtTitleScore;
    @BindView(R.id.txt_home_team_name) TextView txtHomeTeamName;
    @BindView(R.id.txt_away_team_name) TextView txtAwayTeamName;
    @BindView(R.id.img_home_team) ImageView imgHomeTeam;
    @BindView(R.id.img_away_team) ImageView imgAwayTeam;
    @BindView(R.id.txt_home_team_score) TextView txtHomeScore;
    @BindView(R.id.txt_away_team_score) TextView txtAwayScore;
    @BindView(R.id.txt_match_time) TextView txtMatchTime;
    @BindView(R.id.txt_match_state) TextView txtMatchState;
    @BindView(R.id.header_gradient) ImageView headerGradient;
    @BindView(R.id.pager) LockableViewPager pager;

    public MatchTabletPresenterImpl(BaseMatchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before binding, or the views would not exist.
        activity.setContentView(R.layout.activity_match_tablet);
        ButterKnife.bind(this, activity);
        // The loading view is shown here and nothing in this class hides it.
        progressView.setVisibility(View.VISIBLE);

    }

    private Resources getResources()
    {
        return activity.getResources();
    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onDestroy()
    {
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    }

    @Override
    public void setupActionBarToolbar()
    {
    }

    @Override
    public void setMatchHeaderType(String matchHeaderType)
    {
    }

    @Override
    public void setupViewPager(PagerAdapter pagerAdapter)
    {
        // Later calls are ignored once an adapter is installed.
        if (pager == null || pager.getAdapter() != null)
            return;

        int index = pager.getAdapter() != null ? pager.getCurrentItem() : -1;
        Timber.d("@99@ setupViewPager ");
        pager.setAdapter(pagerAdapter);
        if (index != -1)
            pager.setCurrentItem(index);
    }

    @Override
    public void setTitle(String title)
    {
        txtTitleScore.setText(title);
    }

    @Override
    public void setupTitle()
    {

    }

    @Override
    public void setupMatchData()
    {
        // The title is built from both team abbreviations, so getTeamHome and getTeamAway must
        // both return teams.
        setTitle(getResources().getString(R.string.match_title_vs, activity.getTeamHome().getAbbreviation(), activity.getTeamAway().getAbbreviation()));
        txtAwayScore.setText(activity.getMatch().getAs());
        txtHomeScore.setText(activity.getMatch().getHs());
        txtMatchState.setText(activity.getMatch().getCs());
    }

    @Override
    public void setupHeader()
    {
        txtHomeTeamName.setText(activity.getTeamHome().getTwoLineNameInOneLine());
        txtAwayTeamName.setText(activity.getTeamAway().getTwoLineNameInOneLine());
        // Logos are loaded by the match's home and away team ids.
        TeamImageManager2.getInstance().load(imgHomeTeam, activity.getMatch().getH());
        TeamImageManager2.getInstance().load(imgAwayTeam, activity.getMatch().getA());

        // In night mode both ends of the gradient use the same dark colour; otherwise it runs from
        // the home base colour to the away base colour. The patterned bitmap is sized to the
        // tablet header height.
        int height = getResources().getDimensionPixelSize(R.dimen.header_match_height_tablet);
        GradientDrawable gd;
        if(UIUtils.isNightModeOn(activity))
            gd = UIUtils.createHeaderGradientDrawable("#232425", "#232425");
        else
            gd = UIUtils.createHeaderGradientDrawable(activity.getTeamHome().getTeamBaseColor(), activity.getTeamAway().getTeamBaseColor());
        Bitmap bitmap = UIUtils.createHeaderPatternBitmap(getResources(), gd, height);
        headerGradient.setImageBitmap(bitmap);
    }

    @Override
    public void setupLiveMacthHeader()
    {

    }


    @Override
    public void setupLiveMatchData()
    {
        // Nothing changes until live data is loaded. State and time are overwritten only when
        // non-empty, so earlier text stays otherwise, and the time view is shown only once a clock
        // time exists.
        if(activity.getMatch().isLiveMatchLoaded()){
            LiveMatchOld.LiveMatchScores scores = activity.getMatch().getLiveMatch().getScores();
            txtHomeScore.setText(scores.getHomeScore());
            txtAwayScore.setText(scores.getAwayScore());

            if(!TextUtils.isEmpty(scores.getClockStringPeriod()))
                txtMatchState.setText(scores.getClockStringPeriod());

            if(!TextUtils.isEmpty(scores.getClockStringTime())) {
                txtMatchTime.setText(scores.getClockStringTime());
                txtMatchTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setupMatchPreviewEmptyView()
    {
        // A ViewStub inflates only once and leaves the layout, so only one empty-view method can
        // run per layout.
        View emptyMessageLayout = ((ViewStub) activity.findViewById(R.id.empty_message)).inflate();
        // Clears the container's padding so the message sits flush in the tablet layout.
        emptyMessageLayout.findViewById(R.id.empty_container).setPadding(0,0,0,0);
        ((TextView) emptyMessageLayout.findViewById(R.id.text)).setText(getResources().getString(R.string.preview_title));
        ((TextView) emptyMessageLayout.findViewById(R.id.message)).setText(getResources().getString(R.string.empty_preview_message));
    }

    @Override
    public void setupMatchLiveEmptyView()
    {
        View emptyMessageLayout = ((ViewStub) activity.findViewById(R.id.empty_message)).inflate();
        emptyMessageLayout.findViewById(R.id.empty_container).setPadding(0,0,0,0);
        ((TextView) emptyMessageLayout.findViewById(R.id.text)).setText(getResources().getString(R.string.empty_live_title));
        ((TextView) emptyMessageLayout.findViewById(R.id.message)).setText(getResources().getString(R.string.empty_live_message));
        // The live empty view hides the pager, while the preview empty view leaves it visible.
        pager.setVisibility(View.GONE);
    }

    @Override
    public void updateMatch(Match data)
    {
        // The passed match is not used; only the pager background is set.
        pager.setBackgroundColor(getResources().getColor(R.color.main_tablet_background));
    }


}

/*
 * Supplies the pages of a horizontal ViewPager, one page per match in the list. Each page is built
 * from a fresh inflated layout and filled by a fixed chain of setup steps: team header, scores,
 * result line, head-to-head, players, preview countdown, notification toggle and series strip. A
 * live match swaps the team header for a batting-first layout with a single live score. The
 * adapter keeps a single countdown timer, tied to the page that started it, and destroyItem
 * cancels it when that page is torn down. Tapping a page posts a match-click event, and tapping
 * its series strip opens the series screen.
 */
package cricket.live.ui.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.NavigationUtil;
import com.telrozo.core.util.SettingsManager;
import com.telrozo.core.util.UIUtils;
import com.telrozo.core.util.Utils;

import cricket.live.core.SMApplicationCoreImpl;
import cricket.live.data.MatchV;
import cricket.live.data.Series;
import cricket.live.event.MatchClickEvent;
import cricket.live.ui.series.SeriesActivity;
import cricket.live.util.SeriesUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class HubFixtureAdapter extends PagerAdapter
{
    /**
     * Kept by reference and replaced by setMatches; a null list yields zero pages.
     */
    private List<MatchV> data;
    /**
     * Reset from the container on every instantiateItem. The setup helpers and startSeries read
     * this field rather than a parameter, so it must be set before any page is built.
     */
    private Context context;

    /**
     * Only one countdown exists per adapter. Once one preview page has started it, no other page
     * gets a countdown until that page is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * The preview-time TextView of the page that owns countDownTimer. destroyItem compares against
     * it by reference to tell whether the page being removed is the one with the running
     * countdown.
     */
    private View countDownView;
    public HubFixtureAdapter(List<MatchV> matches)
    {
        this.data = matches;
    }

    /**
     * Measured height of the page at position 0, taken with an unspecified measure spec and
     * refreshed whenever that page is built again.
     */
    int pageHeight;

    @Override
    public int getCount()
    {
        // Returns 0 while no list has been given, so the pager shows no pages instead of failing
        // on a null list.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position)
    {
        // Must come first: createMatchView and the setup steps it calls read the context field.
        context = container.getContext();
        final MatchV match = data.get(position);
        // No recycled view is passed, so createMatchView always inflates a new layout for the
        // page.
        View itemView = createMatchView(container.getContext(), container, null, match, position);

        itemView.setClickable(true);
        // The series strip gets its own listener, so a tap there opens the series instead of being
        // handled by the page listener set below.
        itemView.findViewById(R.id.series_container).setOnClickListener(v -> startSeries(match.getSeriesId()));

        // A tap anywhere else on the page posts a MatchClickEvent on the default EventBus;
        // whichever subscribers are registered handle the navigation.
        itemView.setOnClickListener(v -> startMatchActivty(match));
        // The view is both added to the pager and returned as the page key, and isViewFromObject
        // matches the two by identity.
        container.addView(itemView);
        return itemView;
    }

    private void startSeries(long seriesId)
    {
        Series series = getSeries(seriesId);
        // Does nothing when the series id is not known to the app core.
        if (series != null)
        {
            Intent intent = new Intent(context, SeriesActivity.class);
            intent.putExtra("series", series);
            context.startActivity(intent);
        }
    }

    private void startMatchActivty(MatchV item)
    {
        // Only publishes the event; this adapter starts no screen for a match itself.
        EventBus.getDefault().post(new MatchClickEvent(item));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The countdown is cancelled only when the removed page holds countDownView; removing
        // other pages leaves the running timer alone.
        container.removeView((View)object);
        // Clearing both fields afterwards lets the next preview page that is built start a new
        // countdown.
        if (countDownTimer != null && ((View) object).findViewById(R.id.txt_preview_time) == countDownView)
        {
            countDownTimer.cancel();
            countDownTimer = null;
            countDownView = null;
        }
    }

    private View createMatchView(Context context, ViewGroup viewGroup, View view, MatchV match, int position)
    {
        if (view == null)
        {
            // Inflated with attachToRoot false, because instantiateItem adds the view to the
            // container itself.
            view = LayoutInflater.from(context).inflate(R.layout.dashboard_match, viewGroup, false);
            // The ViewHolder is stored as the view's tag so the line below can read it back, even
            // when a view is passed in.
            view.setTag(new ViewHolder(view));
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        // Each step sets a separate group of views. The header is set up first because
        // setupTeamNames measures the name views while filling them.
        setupHeaderView(match, holder);
        setupScoreViews(match, holder);
        setupResultView(match, holder);
        setupHeadToHeadView(match, holder);
        setupPlayersView(match, holder);
        setupPreviewCountDown(match, holder);
        setupMatchNotification(match, holder);
        setupSeries(match.getSeriesId(), holder);

        holder.txtTitle.setText(match.getQs().getMatchName());

        // measure(0, 0) passes an unspecified spec for both sides, so the measured height is the
        // page's natural height.
        view.measure(0, 0);
        if (position == 0)
        {
            pageHeight = view.getMeasuredHeight();
        }
        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // Returns the page's share of the pager width. A single match takes 97%; with more than
        // one, each page takes 94% so the edge of the next page stays in view.
        if (data.size() == 1) {
            return 0.97f;
        }
        return 0.94f; // Show a small part of the next page
    }

    private String getSeriesName(long seriesId)
    {
        Series series = ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).getSeriesById(seriesId);
        // Returns an empty string rather than null for an unknown series, so setText never gets
        // null.
        return series != null ? series.getName() : "";
    }


    private Series getSeries(long seriesId)
    {
        Series series = ((SMApplicationCoreImpl) SMApplicationCore.getInstance()).getSeriesById(seriesId);
        // Null when the app core has no series with this id.
        return series != null ? series : null;
    }

    private void setupSeries(long seriesId, ViewHolder holder)
    {
        Series series = getSeries(seriesId);
        // With no series found, the series strip keeps its inflated state.
        if (series == null)
            return;

        holder.seriesName.setText(getSeriesName(seriesId));
        holder.imgSeriesType.setImageDrawable(ContextCompat.getDrawable(context, SeriesUtils.getSeriesTypeResource(series.getType())));
        holder.imgSeriesType.setColorFilter(Color.WHITE);
        // The series color string goes straight into Color.parseColor, for example #3366CC.
        holder.imgSeries.setColorFilter(Color.parseColor(series.getColor()));

        // Puts 10 right after the #, so #3366CC becomes #103366CC. Color.parseColor reads this as
        // #AARRGGBB, giving the same RGB at alpha 0x10 (16 of 255) for the chevrons.
        int chevronColor = Color.parseColor(series.getColor().replace("#", "#10"));
        SeriesUtils.setChevronImageColorFilter(holder.imgChevronOdi, holder.imgChevronTest, holder.imgChevronT20, chevronColor);
        // Each chevron is shown or hidden according to the series' flag for that match format.
        SeriesUtils.setChevronImageVisibility(holder.imgChevronOdi, series.getMatchFormat().getOdi());
        SeriesUtils.setChevronImageVisibility(holder.imgChevronTest, series.getMatchFormat().getTest());
        SeriesUtils.setChevronImageVisibility(holder.imgChevronT20, series.getMatchFormat().getTwenty());
    }

    private void setupMatchNotification(MatchV match, ViewHolder holder)
    {
        // Completed matches return before the button is made visible, so the toggle appears only
        // for matches still to come or in progress.
        if (match.isCompleted())
            return;
        Context context = holder.imgNotification.getContext();
        holder.btnNotification.setVisibility(View.VISIBLE);
        // The stored subscription state is written to the button tag before the listener is
        // attached, because the listener reads the current state back from that tag.
        updateSubscriptionView(holder, SettingsManager.isMatchSubscribed(context, match.getId()));
        holder.btnNotification.setOnClickListener(v -> {
            // Flips the state held in the tag. For example, a tag of false becomes true, which
            // turns the icon on, asks the service to subscribe and shows the subscribed message.
            Boolean subscribe = !(Boolean) v.getTag();
            updateSubscriptionView(holder, subscribe);
            NavigationUtil.startMatchSubscriptionService(context, match.getId(), subscribe);
            Toast.makeText(context, context.getString(subscribe ? R.string.msg_subscibed : R.string.msg_unsubscribed), Toast.LENGTH_LONG).show();
        });
    }

    private void updateSubscriptionView(ViewHolder holder, boolean subscribe) {
        // The button tag is the single in-memory record of the page's subscription state, and it
        // is kept in step with the icon drawable.
        holder.imgNotification.setImageDrawable(holder.imgNotification.getResources().getDrawable(subscribe ? R.drawable.ic_nav_notification_on : R.drawable.ic_nav_notification_off));
        holder.btnNotification.setTag(subscribe);
    }

    private void setupPreviewCountDown(MatchV match, ViewHolder holder) {
        // Only the first preview page built while no timer is running gets a countdown. Later
        // preview pages get none until destroyItem clears the timer.
        if (match.isPreview() && this.countDownTimer == null) {
            Date date = match.getDateTime();
            long diff = date.getTime() - System.currentTimeMillis();
            // 24 × 3,600,000 ms = 86,400,000 ms. A match starting more than a day away gets no
            // countdown, and its preview-time view is left in its inflated state.
            if (diff > (24 * (60 * 60 * 1000L))) {
                return;
            }

            holder.txtPreviewTime.setVisibility(View.VISIBLE);
            this.countDownView = holder.txtPreviewTime;
            // The timer counts down diff milliseconds and ticks once a second. Both callbacks
            // write to this page's holder, so the timer must be cancelled once that page is gone.
            this.countDownTimer = new CountDownTimer(diff, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick shows the remaining milliseconds as text built by
                    // DateUtils.createCountDownString.
                    holder.txtPreviewTime.setText(DateUtils.createCountDownString(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // At zero the countdown text is hidden instead of being left showing its last
                    // value.
                    holder.txtPreviewTime.setVisibility(View.GONE);
                }
            }.start();
        }
    }

    private void setupPlayersView(MatchV match, ViewHolder holder)
    {
        // A preview match with no player stats hides the whole players block, and its space
        // collapses.
        if (Utils.isEmpty(match.getQs().getPlayerStats()) && match.isPreview())
        {
            holder.playersView.setVisibility(View.GONE);
            return;
        }

        // Otherwise the block is visible only for an unfinished match that has stats. It is
        // INVISIBLE when the match is completed or has no stats, so its space is still reserved.
        holder.playersView.setVisibility(match.isCompleted() == false && Utils.isEmpty(match.getQs().getPlayerStats()) == false ? View.VISIBLE : View.INVISIBLE);

        if (Utils.isEmpty(match.getQs().getPlayerStats()))
        {
            // An empty stats list adds 24 dp of padding above and below, which keeps the reserved
            // block at a fixed height.
            holder.playersView.setPadding(0, Utils.dpToPx(context, 24), 0, Utils.dpToPx(context, 24));
        }

        // Rows are appended in list order. The container starts with no rows, because each page
        // inflates a fresh layout.
        for (MatchV.Qs.PlayerStats playerStat : match.getQs().getPlayerStats())
        {
            holder.playersContainer.addView(createPlayerRow(holder.playersContainer, playerStat));
        }
    }

    private View createPlayerRow(ViewGroup viewGroup, MatchV.Qs.PlayerStats playerStat)
    {
        // Inflated with attachToRoot false, because the caller adds the row to the container.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dashboard_match_player_row, viewGroup, false);
        ((TextView) view.findViewById(R.id.heading)).setText(playerStat.getHeading());
        ((TextView) view.findViewById(butterknife.R.id.text)).setText(playerStat.getText());
        ((TextView) view.findViewById(R.id.sub_text)).setText(playerStat.getSubtext());

        return view;
    }

    private void setupHeadToHeadView(MatchV match, ViewHolder holder)
    {
        // With no head-to-head data, the section is removed from the layout.
        if (match.getQs().getHeadToHead() == null)
        {
            holder.headToHead.setVisibility(View.GONE);
            return;
        }

        // Any exception while filling the section is swallowed, so it can stay visible with only
        // part of its content filled, such as a team title set but no streaks.
        try
        {
            holder.headToHead.setVisibility(View.VISIBLE);
            holder.txtHomeTeamTitle.setText(getHomeTeam(match).getName());
            holder.txtAwayTeamTitle.setText(getAwayTeam(match).getName());
            setupStreakSViews(holder.streakHome, match.getQs().getHeadToHeadCharArray(match.getHomeTeamId()));
            setupStreakSViews(holder.streakAway, match.getQs().getHeadToHeadCharArray(match.getAwayTeamId()));
        } catch (Exception e)
        {
            // Do nothing
        }
    }

    private void setupStreakSViews(View view, char[] streaks)
    {
        // Streak positions are one-based: a two-character array leads to calls for positions 1 and
        // 2.
        for (int i = 0; i < streaks.length; i++)
        {
            UIUtils.setupStreakView(view, i + 1, streaks[i]);
        }
    }

    private void setupScoreViews(MatchV match, ViewHolder holder)
    {
        // Live matches show their score in the header instead, through setupLiveMatchHeader, so
        // the innings score views are left untouched.
        if (match.isLive())
            return;
        String homeScore = match.getQs().getFirstScoresByKey(match.getHomeTeamId());
        String homeSecondScore = match.getQs().getSecondScoresByKey(match.getHomeTeamId());
        String awayScore = match.getQs().getFirstScoresByKey(match.getAwayTeamId());
        String awaySecondScore = match.getQs().getSecondScoresByKey(match.getAwayTeamId());

        // The home score is blue only when the home side is winning and the winning-team code is
        // not "d". The away score is blue only when the home side is not winning and the code is
        // not "d". So "d" leaves both dark, and a non-"d" away win makes only the away score blue.
        int homeTeamColork = match.isHomeWinning() && match.getQs().getWinningTeam().equalsIgnoreCase("d") == false ?
                holder.blueTextColor : context.getResources().getColor(R.color.dark_text);

        int awayTeamColork = match.isHomeWinning() || match.getQs().getWinningTeam().equalsIgnoreCase("d") ?
                context.getResources().getColor(R.color.dark_text) :holder.blueTextColor;

        // An empty first-innings score leaves the row for that team hidden, as inflated.
        if (TextUtils.isEmpty(homeScore) == false)
        {
            holder.innings1.setVisibility(View.VISIBLE);
            holder.txtScore1.setText(homeScore);
            holder.txtScore1.setTextColor(homeTeamColork);
            if (TextUtils.isEmpty(homeSecondScore) == false)
            {
                // With two innings, both scores shrink to 17 sp and the separator is shown. With a
                // single innings, the score is given a fixed width of 80 dp instead.
                holder.txtScore1.setPadding(0, 0, Utils.dpToPx(context, 8), 0);
                holder.txtScore1.setTextSize(17);
                holder.txtScore3.setTextSize(17);
                holder.txtScore3.setVisibility(View.VISIBLE);
                holder.txtScore3.setText(homeSecondScore);
                holder.txtScore3.setTextColor(homeTeamColork);
                holder.separator1.setVisibility(View.VISIBLE);
                holder.separator1.setTextColor(homeTeamColork);
            } else
            {
                holder.txtScore1.setWidth(Utils.dpToPx(context, 80));
            }
        }

        if (TextUtils.isEmpty(awayScore) == false)
        {
            holder.innings2.setVisibility(View.VISIBLE);
            holder.txtScore2.setText(awayScore);
            holder.txtScore2.setTextColor(awayTeamColork);
            if (TextUtils.isEmpty(awaySecondScore) == false)
            {
                holder.txtScore4.setPadding(Utils.dpToPx(context, 8), 0, 0, 0);
                holder.txtScore2.setTextSize(17);
                holder.txtScore4.setTextSize(17);
                holder.txtScore4.setVisibility(View.VISIBLE);
                holder.txtScore4.setText(awaySecondScore);
                holder.txtScore4.setTextColor(awayTeamColork);
                holder.separator2.setVisibility(View.VISIBLE);
                holder.separator2.setTextColor(awayTeamColork);
            } else
            {
                holder.txtScore2.setWidth(Utils.dpToPx(context, 80));
            }
        }
    }

    private void setupResultView(MatchV match, ViewHolder holder)
    {
        // A live result goes in the live result view; any other match uses the date/result view
        // below.
        if (TextUtils.isEmpty(match.getQs().getResult()) == false && match.isLive())
        {
            holder.txtResultLive.setText(match.getQs().getResult());
            // Text under 31 characters gets 13 dp of padding above and below. Longer text, which
            // presumably wraps, gets only 4 dp of bottom padding.
            if (holder.txtResultLive.getText().length() < 31)
            {
                holder.txtResultLive.setPadding(0, Utils.dpToPx(context, 13), 0, Utils.dpToPx(context, 13));
            } else
            {
                holder.txtResultLive.setPadding(0, 0, 0, Utils.dpToPx(context, 4));
            }
        } else if (match.isPreview())
        {
            // A preview shows its start date and time formatted with the pattern "EEE d MMM, hh:mm
            // a".
            holder.txtResultDate.setPadding(0, Utils.dpToPx(context, 4), 0, 0);
            holder.txtResultDate.setText(DateUtils.createStringFromDate(match.getDateTime(), "EEE d MMM, hh:mm a"));
        } else
        {
            // Reached by completed matches and by live matches whose result text is empty; both
            // show the result string with 16 dp of top padding.
            holder.txtResultDate.setPadding(0, Utils.dpToPx(context, 16), 0, 0);
            holder.txtResultDate.setText(match.getQs().getResult());
        }
    }

    private void setupHeaderView(MatchV match, ViewHolder holder)
    {
        // Without a loaded team map, none of the header views are filled.
        if (SMApplicationCore.getInstance().getTeams() == null)
            return;

        // A live match takes a separate header path that orders the teams by which one is batting.
        if (match.isLive())
        {
            setupLiveMatchHeader(match, holder);
        } else
        {
            try
            {
                // If a team lookup returns null, the resulting exception is caught below. The
                // header then stays only partly filled, and a debug log line is written.
                TeamImageManager2.getInstance().loadLarge(holder.imgHomeTeam, getHomeTeam(match).getIntId());
                TeamImageManager2.getInstance().loadLarge(holder.imgAwayTeam, getAwayTeam(match).getIntId());

                setupTeamNames(match, getHomeTeam(match).getName(), getAwayTeam(match).getName(), holder);
            } catch (Exception e)
            {
                Timber.d("Can't init team ui");
            }
        }
    }

    private void setupTeamNames(MatchV match, String homeTeamName, String awayTeamName, ViewHolder holder)
    {
        // The home name always goes to the same three views. The away name goes to the right-side
        // views for a live match and to the regular views otherwise.
        UIUtils.setupThreeLineTeamName(homeTeamName, holder.txtHomeTeamName, holder.txtHomeTeamNameLeftMiddle, holder.txtHomeTeamNick);
        UIUtils.setupThreeLineTeamName(awayTeamName,
                match.isLive() ? holder.txtAwayTeamNameRightTop : holder.txtAwayTeamName,
                match.isLive() ? holder.txtAwayTeamNameRightMiddleNick : holder.txtAwayTeamNameRightMiddle,
                match.isLive() ? holder.txtAwayTeamNickRight : holder.txtAwayTeamNick);

        // Each pair moves a too-wide name or nickname into its alternate view. The width limit is
        // the pixel width of the large team logo.
        fixTextCroppingIssue(holder.txtHomeTeamName, holder.txtHomeTeamNameLeftTop, holder.widthImg);
        fixTextCroppingIssue(holder.txtHomeTeamNick, holder.txtHomeTeamNickLeft, holder.widthImg);
        fixTextCroppingIssue(holder.txtAwayTeamNick, holder.txtAwayTeamNickRight, holder.widthImg);
        fixTextCroppingIssue(holder.txtAwayTeamName, holder.txtAwayTeamNameRightTop, holder.widthImg);
    }

    private void fixTextCroppingIssue(TextView src, TextView dst, int widthImg) {
        // An unspecified measure gives the full single-line text width. For example, with widthImg
        // at 240 px, a name measuring 260 px is hidden from src (keeping its space) and copied
        // into dst.
        src.measure(0, 0);
        if (src.getMeasuredWidth() >= widthImg) {
            src.setVisibility(View.INVISIBLE);
            dst.setText(src.getText());
        }
    }

    private void setupLiveMatchHeader(MatchV match, ViewHolder holder)
    {
        // The batting team is put in the home slot: if the away side is batting, the two teams
        // swap places in the header.
        boolean isBattingIsHomeTeam = isHomeTeamBatting(match);
        Team homeTeam = isBattingIsHomeTeam ? getHomeTeam(match) : getAwayTeam(match);
        Team awayTeam = isBattingIsHomeTeam ? getAwayTeam(match) : getHomeTeam(match);
        if (homeTeam != null && awayTeam != null)
        {
            setupTeamNames(match, homeTeam.getName(), awayTeam.getName(), holder);

            // The team id string is parsed as an int here, so a non-numeric id throws. The batting
            // team gets the large logo and the other team the medium one.
            TeamImageManager2.getInstance().loadLarge(holder.imgHomeTeam, Integer.parseInt(homeTeam.getId()));
            TeamImageManager2.getInstance().loadMedium(holder.imgAwayTeam, Integer.parseInt(awayTeam.getId()));

            String firstScore = match.getQs().getFirstScoresByKey(homeTeam.getIntId());
            String secondScore = match.getQs().getSecondScoresByKey(homeTeam.getIntId());

            // Shows the batting team's second-innings score when there is one, else its
            // first-innings score.
            holder.txtScoreLive.setText(TextUtils.isEmpty(secondScore) == false ? secondScore : firstScore);
            holder.vsView.setVisibility(View.GONE);
            holder.vsViewLive.setVisibility(View.VISIBLE);
        } else
        {
            // If either team is unknown, the logos and live score are hidden while their space is
            // kept by the INVISIBLE logos; vsViewLive is not changed.
            holder.vsView.setVisibility(View.GONE);
            holder.imgHomeTeam.setVisibility(View.INVISIBLE);
            holder.imgAwayTeam.setVisibility(View.INVISIBLE);
            holder.txtScoreLive.setVisibility(View.GONE);
        }

        // Match progress is shown only when there is text for it; otherwise the view keeps its
        // inflated state.
        if (TextUtils.isEmpty(match.getQs().getMatchProgress()) == false)
        {
            holder.txtMatchProgress.setVisibility(View.VISIBLE);
            holder.txtMatchProgress.setText(match.getQs().getMatchProgress());
        }
    }

    private boolean isHomeTeamBatting(MatchV match)
    {
        int battingTeamId = match.getQs().getBattingTeamId();
        Team team = getHomeTeam(match);

        // False when the home team is unknown. Otherwise it compares the parsed home id with the
        // batting team id.
        return team != null && Integer.parseInt(team.getId()) == battingTeamId;
    }

    private Team getHomeTeam(MatchV match)
    {
        // The team map is keyed by the decimal string of the team id, so id 12 is looked up as
        // "12". The result is null for an unknown id.
        return SMApplicationCore.getInstance().getTeams().get(String.valueOf(match.getHomeTeamId()));
    }

    private Team getAwayTeam(MatchV match)
    {
        return SMApplicationCore.getInstance().getTeams().get(String.valueOf(match.getAwayTeamId()));
    }

    /**
     * Holds the views of one page. ButterKnife.bind fills every annotated field through the
     * matching ViewBinding class, so each field needs a view with that id in dashboard_match.
     */
    public static class ViewHolder
    {
        @BindView(R.id.img_home_team)
        ImageView imgHomeTeam;
        @BindView(R.id.img_away_team)
        ImageView imgAwayTeam;
        @BindView(R.id.txt_home_team_name)
        TextView txtHomeTeamName;
        @BindView(R.id.txt_home_team_name_left_top)
        TextView txtHomeTeamNameLeftTop;
        @BindView(R.id.txt_home_team_name_left_middle)
        TextView txtHomeTeamNameLeftMiddle;
        @BindView(R.id.txt_away_team_name)
        TextView txtAwayTeamName;
        @BindView(R.id.txt_away_team_name_right_top)
        TextView txtAwayTeamNameRightTop;
        @BindView(R.id.txt_away_team_name_right_middle)
        TextView txtAwayTeamNameRightMiddle;
        @BindView(R.id.txt_away_team_name_right_middle_nick)
        TextView txtAwayTeamNameRightMiddleNick;
        @BindView(R.id.txt_home_team_nick)
        TextView txtHomeTeamNick;
        @BindView(R.id.txt_home_team_nick_left)
        TextView txtHomeTeamNickLeft;
        @BindView(R.id.txt_away_team_nick)
        TextView txtAwayTeamNick;
        @BindView(R.id.txt_away_team_nick_right)
        TextView txtAwayTeamNickRight;
        @BindView(R.id.txt_location)
        TextView txtLocation;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_date_and_result)
        TextView txtResultDate;
        @BindView(R.id.txt_live_result)
        TextView txtResultLive;
        @BindView(R.id.innings1)
        View innings1;
        @BindView(R.id.txt_score1)
        TextView txtScore1;
        @BindView(R.id.txt_score2)
        TextView txtScore2;
        @BindView(R.id.innings2)
        View innings2;
        @BindView(R.id.txt_score3)
        TextView txtScore3;
        @BindView(R.id.txt_score4)
        TextView txtScore4;
        @BindView(R.id.separator1)
        TextView separator1;
        @BindView(R.id.separator2)
        TextView separator2;
        @BindView(R.id.txt_score_live)
        TextView txtScoreLive;
        @BindView(R.id.head_to_head)
        View headToHead;
        @BindView(R.id.txt_home_team_title)
        TextView txtHomeTeamTitle;
        @BindView(R.id.txt_away_team_title)
        TextView txtAwayTeamTitle;
        @BindView(R.id.txt_match_progress)
        TextView txtMatchProgress;
        @BindView(R.id.streak_home)
        View streakHome;
        @BindView(R.id.streak_away)
        View streakAway;
        @BindView(R.id.players)
        View playersView;
        @BindView(R.id.vs)
        View vsView;
        @BindView(R.id.vs_live)
        View vsViewLive;
        @BindView(R.id.txt_series_name)
        TextView seriesName;
        @BindView(R.id.img_series)
        ImageView imgSeries;
        @BindView(R.id.img_series_type)
        ImageView imgSeriesType;
        @BindView(R.id.img_chevron_odi)
        ImageView imgChevronOdi;
        @BindView(R.id.img_chevron_test)
        ImageView imgChevronTest;
        @BindView(R.id.img_chevron_t20)
        ImageView imgChevronT20;
        @BindView(R.id.players_row_container)
        ViewGroup playersContainer;
        /**
         * Large team-logo width in pixels, the threshold fixTextCroppingIssue uses to move a long
         * name to its alternate view.
         */
        @BindDimen(R.dimen.team_logo_width_large)
        int widthImg;

        @BindView(R.id.txt_preview_time)
        TextView txtPreviewTime;
        @BindView(R.id.img_notification)
        ImageView imgNotification;
        @BindView(R.id.brn_notification)
        View btnNotification;


        /**
         * Color for a winning team's scores.
         */
        @BindColor(R.color.text_blue)
        int blueTextColor;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the whole list. Because getItemPosition always returns POSITION_NONE, the pager
     * then destroys and rebuilds every page, which also cancels a countdown held by a destroyed
     * page.
     */
    public void setMatches(List<MatchV> matches)
    {
        this.data = matches;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object)
    {
        // POSITION_NONE makes the pager treat every existing page as removed, so
        // notifyDataSetChanged always rebuilds all pages from the current list.
        return POSITION_NONE;
    }
    /**
     * A page's key is its own root view, as returned by instantiateItem, so matching is by
     * reference.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }
}

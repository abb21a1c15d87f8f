/*
 * Adapts a mixed list of favourite-team rows. getItemViewType maps each row's viewType string to
 * an int code, onCreateViewHolder inflates one layout per code, and onBindViewHolder dispatches to
 * a bind routine for that code. Header, news and footer rows share FavouriteTeamsViewHolder, whose
 * views are all optional, while match rows use FavTeamMatchViewHolder. mContext is captured from
 * the parent in onCreateViewHolder and is used later during binding for strings, colours and dp
 * conversion. Tapping a match row posts a MatchClickEvent on the default EventBus.
 */
package cricket.live.ui.news;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.SMApplicationCore;
import com.telrozo.core.data.NewsItem;
import com.telrozo.core.data.Team;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.DateUtils;
import com.telrozo.core.util.ImageUtils;
import com.telrozo.core.util.Utils;
import com.tonicartos.superslim.LayoutManager;
import com.tonicartos.superslim.LinearSLM;

import cricket.live.data.MatchV;
import cricket.live.event.MatchClickEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import telrozo.cricket.live.R;

import timber.log.Timber;

public class FavouriteTeamsNewsAdapter extends RecyclerView.Adapter implements BaseRecyclerAdapter {
    /**
     * Rows in display order, starting empty; getItem, getItemViewType and onBindViewHolder all
     * index into it by adapter position.
     */
    private List<FavTeamData> favTeamData = new ArrayList<>();
    /**
     * Overwritten on every holder creation and null until the first one, so binding depends on a
     * holder having been created first.
     */
    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // 17 is the code that getItemViewType returns for any row that is not a header, news or
        // footer row.
        if (viewType == 17) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fixture_list_match_v, parent, false);
            return new FavTeamMatchViewHolder(view);
        }
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.section_fav_team_header_large, parent, false);
        } else if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sm_news_item_normal_small, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_item, parent, false);
        }
        return new FavouriteTeamsViewHolder(view);
    }

    @Override
    public FavTeamData getItem(int position) {
        return favTeamData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Lets bindDivider ask about position - 1 for the first row without indexing the list; -1
        // matches no real type.
        if (position < 0) {
            return -1;
        }
        FavTeamData data = getItem(position);
        // Mapping: header gives 1, news gives 0, footer gives 16 and anything else gives 17; case
        // is ignored, so "HEADER" counts as a header.
        if (data.getViewType().equalsIgnoreCase("header")) {
            return 1;
        } else if (data.getViewType().equalsIgnoreCase("news")) {
            return 0;
        } else if (data.getViewType().equalsIgnoreCase("footer")) {
            return 16;
        } else {
            return 17;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        FavTeamData data = favTeamData.get(position);
        // The dispatch uses the holder's type, which RecyclerView recorded from getItemViewType
        // when the holder was created, so each cast below matches the layout that was inflated for
        // it.
        if (holder.getItemViewType() == 0) {
            bindViewNewsSmall(((FavouriteTeamsViewHolder) holder), data.getNewsItem(), position);
        } else if (holder.getItemViewType() == 1) {
            // A non-empty favTeamId shows the team icon and pads the title 4dp left, 19dp top and
            // 8dp right and bottom; the icon is loaded by the parsed integer id.
            if (!TextUtils.isEmpty(data.getFavTeamId())) {
                ((FavouriteTeamsViewHolder) holder).headerIcon.setVisibility(View.VISIBLE);
                ((FavouriteTeamsViewHolder) holder).header.setPadding(Utils.dpToPx(mContext, 4), Utils.dpToPx(mContext, 19), Utils.dpToPx(mContext, 8), Utils.dpToPx(mContext, 8));

                TeamImageManager2.getInstance().loadMedium(((FavouriteTeamsViewHolder) holder).headerIcon, Integer.parseInt(data.getFavTeamId()));
            } else {
                ((FavouriteTeamsViewHolder) holder).headerIcon.setVisibility(View.GONE);
            }
            ((FavouriteTeamsViewHolder) holder).header.setText(data.getTitle());
        } else if (holder.getItemViewType() == 17) {
            bindViewFavTeamMatch(((FavTeamMatchViewHolder) holder), data.getMatch());
            ((FavTeamMatchViewHolder) holder).itemView.setOnClickListener(view -> onClickMatchItem(holder, data.getMatch()));
        } else {
            // Picks between two format strings by whether the trimmed title ends in "s", ignoring
            // case: "Warriors" uses team_name_profile_1 and "India" uses team_name_profile. The
            // trimmed title must be non-empty for substring(length - 1) to work.
            String str = data.getTitle().trim();
            if (str.substring(str.length() - 1).equalsIgnoreCase("s")) {
                String result = String.format(mContext.getString(R.string.team_name_profile_1), str);
                ((FavouriteTeamsViewHolder) holder).footerText.setText(result);
            } else {
                String result = String.format(mContext.getString(R.string.team_name_profile), data.getTitle().trim());
                ((FavouriteTeamsViewHolder) holder).footerText.setText(result);
            }
        }
    }

    /**
     * Items marked as team placeholders load their placeholder image at a fixed 704x656, ignoring
     * size, while other items load their image URL at the given size. Any exception is logged and
     * the placeholder drawable is shown instead.
     */
    private static void loadNewsImage(FavouriteTeamsViewHolder viewHolder, NewsItem articleItem, String size) {
        try {
            if (articleItem.isTeamPlaceholder()) {
                ImageUtils.loadVersionedImage(viewHolder.articleImageView, articleItem.getImagePlaceholder(), "704x656", R.drawable.news_article_placeholder_bak);
            } else {
                ImageUtils.loadNewsImage(viewHolder.articleImageView, articleItem.getImageUrl(), size);
            }
        } catch (Exception e) {
            Timber.e(e, "Can't load image");
            viewHolder.articleImageView.setImageResource(R.drawable.news_article_placeholder_bak);
        }
    }

    /**
     * Hides the divider on the first row and on any row straight after a header, so dividers only
     * separate consecutive items. For example, with a header at position 2, the row at 3 hides its
     * divider and the row at 4 shows it.
     */
    private void bindDivider(View view, int pos) {
        if (view == null) return;

        boolean isSplitter = getItemViewType(pos - 1) == 1 || pos == 0;
        view.setVisibility(isSplitter ? View.GONE : View.VISIBLE);
    }

    /**
     * Visibility is set whether or not a featured headline exists, so a recycled holder does not
     * keep an old banner. Text, colour and image are applied only when the headline is non-empty.
     */
    private static void bindViewFeatured(FavouriteTeamsViewHolder viewHolder, NewsItem articleItem) {
        String featured = articleItem.getFeaturedHeadline();
        boolean hasFeatured = !TextUtils.isEmpty(featured);
        viewHolder.txtFeatured.setVisibility(hasFeatured ? View.VISIBLE : View.GONE);
        viewHolder.imgFeatured.setVisibility(hasFeatured ? View.VISIBLE : View.GONE);
        if (!hasFeatured) return;

        viewHolder.txtFeatured.setText(featured);

        try {
            viewHolder.txtFeatured.setBackgroundColor(Color.parseColor(articleItem.getFeaturedColor()));
        } catch (Exception e) {
            // invalid colour strings keep the default background
        }

        ImageUtils.loadVersionedImage(viewHolder.imgFeatured, articleItem.getFeaturedImage(), "480x45", 0);
    }

    private void bindViewNewsSmall(FavouriteTeamsViewHolder holder, NewsItem articleItem, int pos) {

        // A null news item returns before any view is touched, leaving whatever the holder showed
        // before.
        if (articleItem == null) return;

        // The item's date-time is passed to Date as epoch milliseconds and shown as time elapsed
        // since then.
        Date date = new Date(articleItem.getDateTime());
        holder.dateView.setText(DateUtils.getTimeSince(date));
        holder.headlineView.setText(articleItem.getHeadline());
        bindViewFeatured(holder, articleItem);
        bindDivider(holder.divider, pos);

        loadNewsImage(holder, articleItem, "704x656");

        // noinspection ConstantConditions
        LayoutManager.LayoutParams layoutParams =
                LayoutManager.LayoutParams.from(holder.itemView.getLayoutParams());

        // Re-wraps the row's layout params as SuperSLiM params with the linear section layout and
        // first position 0, placing every news row in the section that starts at adapter position
        // 0.
        layoutParams.setSlm(LinearSLM.ID);
        layoutParams.setFirstPosition(0);

        // The changed params only take effect once they are set back on the view.
        holder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Home text is blue only when the home side is winning and the winning-team code is not "d";
     * away text is blue only when the home side is not winning and the code is not "d". For
     * example, isHomeWinning false with code "d" gives both dark, and isHomeWinning true with any
     * other code gives home blue and away dark.
     */
    private void bindViewFavTeamMatch(FavTeamMatchViewHolder holder, MatchV data) {
        ArrayMap<String, Team> teams = SMApplicationCore.getInstance().getTeams();
        int homeTextColor, awayTextColor;
        if (!data.isHomeWinning() || data.getQs().getWinningTeam().equalsIgnoreCase("d")) {
            homeTextColor = mContext.getResources().getColor(R.color.dark_text);
        } else {
            homeTextColor = holder.blueTextColor;
        }
        if (data.isHomeWinning() || data.getQs().getWinningTeam().equalsIgnoreCase("d")) {
            awayTextColor = mContext.getResources().getColor(R.color.dark_text);
        } else {
            awayTextColor = holder.blueTextColor;
        }
        Team homeTeam = null;
        Team awayTeam = null;
        // Teams are looked up by the string form of the numeric id; when the map or a team is
        // missing, that side's name view is left as it was.
        if (teams != null) {
            homeTeam = teams.get(String.valueOf(data.getHomeTeamId()));
        }
        if (teams != null) {
            awayTeam = teams.get(String.valueOf(data.getAwayTeamId()));
        }

        holder.txtMatchName.setText(data.getQs().getMatchName());
        holder.txtVenueName.setText(data.getVenueName());

        if (homeTeam != null) {
            holder.homeName.setText(homeTeam.getName());
            holder.homeName.setTextColor(homeTextColor);
        }
        if (awayTeam != null) {
            holder.awayName.setText(awayTeam.getName());
            holder.awayName.setTextColor(awayTextColor);
        }

        // With scores present, each side's score is fetched by its team id and coloured to match
        // its name; without scores, both scores are blanked and both names reset to dark,
        // overriding the colours set above.
        if (data.getQs().getScores() != null) {
            holder.homeScore.setText(data.getQs().getScoresByKey(data.getHomeTeamId()));
            holder.awayScore.setText(data.getQs().getScoresByKey(data.getAwayTeamId()));

            holder.homeScore.setTextColor(homeTextColor);
            holder.awayScore.setTextColor(awayTextColor);
        } else {
            holder.homeScore.setText("");
            holder.awayScore.setText("");

            holder.homeName.setTextColor(mContext.getResources().getColor(R.color.dark_text));
            holder.awayName.setTextColor(mContext.getResources().getColor(R.color.dark_text));
        }


        TeamImageManager2.getInstance().loadMedium(holder.homeFlag, data.getHomeTeamId());
        TeamImageManager2.getInstance().loadMedium(holder.awayFlag, data.getAwayTeamId());

        // A non-empty result text takes priority; otherwise the match date-time is shown with the
        // pattern "EEE d MMM, hh:mm a".
        if (!TextUtils.isEmpty(data.getQs().getResult())) {
            holder.txtResult.setText(data.getQs().getResult());
        } else {
            holder.txtResult.setText(DateUtils.createStringFromDate(data.getDateTime(), "EEE d MMM, hh:mm a"));
        }

        // Progress is shown only when non-empty and hidden otherwise, so a recycled holder does
        // not keep a stale value.
        if (!TextUtils.isEmpty(data.getQs().getMatchProgress())) {
            holder.txtMatchProgress.setText(data.getQs().getMatchProgress());
            holder.txtMatchProgress.setVisibility(View.VISIBLE);
        } else {
            holder.txtMatchProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return favTeamData.size();
    }

    /**
     * Shared by the header, news and footer layouts; each layout has only some of these views, so
     * the generated binding looks them all up as optional and absent ones stay null.
     */
    public static class FavouriteTeamsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView header;
        @BindView(R.id.img_fav_team)
        ImageView headerIcon;
        //article news holder
        @BindView(R.id.news_article_image)
        ImageView articleImageView;
        @BindView(R.id.txt_article)
        TextView txtArticle;
        @BindView(R.id.headline_text)
        TextView headlineView;
        @BindView(R.id.date_text)
        TextView dateView;
        @BindView(R.id.img_news_source)
        ImageView imgSource;
        @BindView(com.smaato.soma.R.id.image)
        ImageView image;
        @BindView(R.id.txt_featured)
        TextView txtFeatured;
        @BindView(R.id.img_featured)
        ImageView imgFeatured;

        @BindView(butterknife.R.id.text)
        TextView footerText;

        @BindView(R.id.divider)
        View divider;

        public FavouriteTeamsViewHolder(View itemView) {
            super(itemView);
            // Delegates to the generated _ViewBinding class, which fills the annotated fields from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class FavTeamMatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_home_team)
        ImageView homeFlag;
        @BindView(R.id.img_away_home)
        ImageView awayFlag;

        @BindView(R.id.txt_away_name)
        TextView awayName;
        @BindView(R.id.txt_home_name)
        TextView homeName;

        @BindView(R.id.txt_home_score)
        TextView homeScore;
        @BindView(R.id.txt_away_score)
        TextView awayScore;

        @BindView(R.id.txt_match_name)
        TextView txtMatchName;
        @BindView(R.id.txt_venue_name)
        TextView txtVenueName;
        @BindView(R.id.txt_result)
        TextView txtResult;

        @BindView(R.id.txt_match_progress)
        TextView txtMatchProgress;

        /**
         * Filled with a resolved colour int when the holder is bound, not a view reference.
         */
        @BindColor(R.color.text_blue)
        int blueTextColor;

        public FavTeamMatchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void onClickMatchItem(final RecyclerView.ViewHolder holder, MatchV match) {
        // Posts to the default bus only; the match opened in response is chosen by subscribers to
        // MatchClickEvent.
        EventBus.getDefault().post(new MatchClickEvent(match));
    }
}

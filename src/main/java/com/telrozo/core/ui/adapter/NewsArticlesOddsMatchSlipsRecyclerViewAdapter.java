/*
 * Shows one odds match slip per row, pairing the slip at each position with the Match at the same
 * index of a separately supplied match list. setMatchesData must be called with a list at least as
 * long as the slip list before any row binds, since onBindViewHolder reads that list by index
 * without checks. Each odds, title and image view stores its link in its view tag, and its click
 * listener reads the tag at tap time and opens the link with an ACTION_VIEW intent. Team names
 * come from the teams map keyed by the match's team id as a string, falling back to the slip's own
 * titles when no team is found.
 */
package com.telrozo.core.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrozo.core.data.Match;
import com.telrozo.core.data.Team;
import com.telrozo.core.data.types.VisualStatStyles;
import com.telrozo.core.image.TeamImageManager2;
import com.telrozo.core.ui.BaseRecyclerAdapter;
import com.telrozo.core.util.ImageUtils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import telrozo.cricket.live.R;

public class NewsArticlesOddsMatchSlipsRecyclerViewAdapter extends RecyclerView.Adapter implements BaseRecyclerAdapter {

    // Data source for the adapter.
    private Context context;
    /**
     * Sole source of the row count; getItem and onBindViewHolder index into it directly.
     */
    private List<VisualStatStyles.OddsMatchSlip> oddsMatchSlipList;
    /**
     * Keyed by the string form of a match's team id; may be null, in which case the slip's own
     * titles are always shown.
     */
    private ArrayMap<String, Team> teams;
    /**
     * Null until setMatchesData is called; index i must describe the same match as slip i.
     */
    private List<Match> matchesDataList;

    public NewsArticlesOddsMatchSlipsRecyclerViewAdapter(Context context,
                                                         List<VisualStatStyles.OddsMatchSlip> oddsMatchSlipList,
                                                         ArrayMap<String, Team> teams) {
        this.context = context;
        this.oddsMatchSlipList = oddsMatchSlipList;
        this.teams = teams;
    }

    @Override
    public VisualStatStyles.OddsMatchSlip getItem(final int pos) {
        return oddsMatchSlipList.get(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater lf = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params are resolved.
        final View v = lf.inflate(R.layout.sm_news_article_feed_item_odds_match_slip, parent, false);
        return new OddsMatchSlipViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final VisualStatStyles.OddsMatchSlip oddsMatchSlipItem = oddsMatchSlipList.get(position);
        // Throws NullPointerException if setMatchesData was never called, and
        // IndexOutOfBoundsException if the match list is shorter than the slip list.
        final Match match = matchesDataList.get(position);
        // The slip colour must be a form Color.parseColor accepts, such as "#1E90FF", or binding
        // throws IllegalArgumentException; it tints all three odds backgrounds.
        int color = Color.parseColor(oddsMatchSlipItem.getColor());

        // Setup the Odds Values and any tags and links etc.
        if (oddsMatchSlipItem.getLeftOdds() != null) {
            ((OddsMatchSlipViewHolder) viewHolder).homeOdds.setText(oddsMatchSlipItem.getLeftOdds());
            ((OddsMatchSlipViewHolder) viewHolder).homeOdds.setVisibility(View.VISIBLE);
            ((OddsMatchSlipViewHolder) viewHolder).homeOdds.setTag(oddsMatchSlipItem.getLeftOddsURL());
            ((OddsMatchSlipViewHolder) viewHolder).homeOdds.setBackgroundColor(color);
            ((OddsMatchSlipViewHolder) viewHolder).homeOdds.setOnClickListener(view -> {
                // The URL is read from the tag when tapped, not captured when bound, so a recycled
                // row always opens the link of the slip it currently shows; an empty or null tag
                // makes the tap do nothing.
                final String url = (String) view.getTag();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            });
        } else {
            ((OddsMatchSlipViewHolder) viewHolder).homeOdds.setVisibility(View.INVISIBLE);
        }

        // Left and right odds are hidden only when null, so an empty string still shows an empty
        // coloured box; INVISIBLE rather than GONE keeps the row layout stable.
        if (oddsMatchSlipItem.getRightOdds() != null) {
            ((OddsMatchSlipViewHolder) viewHolder).awayOdds.setText(oddsMatchSlipItem.getRightOdds());
            ((OddsMatchSlipViewHolder) viewHolder).awayOdds.setVisibility(View.VISIBLE);
            ((OddsMatchSlipViewHolder) viewHolder).awayOdds.setTag(oddsMatchSlipItem.getRightOddsURL());
            ((OddsMatchSlipViewHolder) viewHolder).awayOdds.setBackgroundColor(color);
            ((OddsMatchSlipViewHolder) viewHolder).awayOdds.setOnClickListener(view -> {
                final String url = (String) view.getTag();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            });
        } else {
            ((OddsMatchSlipViewHolder) viewHolder).awayOdds.setVisibility(View.INVISIBLE);
        }

        // Draw odds use an emptiness check, so both null and "" hide the box, which fits
        // two-outcome matches with no draw.
        if (!TextUtils.isEmpty(oddsMatchSlipItem.getDrawOdds())) {
            ((OddsMatchSlipViewHolder) viewHolder).drawOdds.setText(oddsMatchSlipItem.getDrawOdds());
            ((OddsMatchSlipViewHolder) viewHolder).drawOdds.setVisibility(View.VISIBLE);
            ((OddsMatchSlipViewHolder) viewHolder).drawOdds.setTag(oddsMatchSlipItem.getDrawOddsURL());
            ((OddsMatchSlipViewHolder) viewHolder).drawOdds.setBackgroundColor(color);
            ((OddsMatchSlipViewHolder) viewHolder).drawOdds.setOnClickListener(view -> {
                final String url = (String) view.getTag();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            });
        } else {
            ((OddsMatchSlipViewHolder) viewHolder).drawOdds.setVisibility(View.INVISIBLE);
        }

        // Setup the Odds Titles and links etc.
        if (oddsMatchSlipItem.getLeftOddsTitle() != null) {
            // Show the home team's two-line name if the team is known,
            // otherwise fall back to the left odds title.
            Team leftTeam = null;
            // Example: a home team id of 42 looks up key "42" in the teams map.
            if (teams != null)
                leftTeam = teams.get(String.valueOf(match.getH()));
            if (leftTeam!=null)
                ((OddsMatchSlipViewHolder) viewHolder).homeOddsTitle.setText(leftTeam.getTwoLineName());
            else
                ((OddsMatchSlipViewHolder) viewHolder).homeOddsTitle.setText(oddsMatchSlipItem.getLeftOddsTitle());

            ((OddsMatchSlipViewHolder) viewHolder).homeOddsTitle.setTag(oddsMatchSlipItem.getLeftOddsURL());
            ((OddsMatchSlipViewHolder) viewHolder).homeOddsTitle.setVisibility(View.VISIBLE);
        } else {
            ((OddsMatchSlipViewHolder) viewHolder).homeOddsTitle.setVisibility(View.INVISIBLE);
        }

        // Mirrors the home side, using the away team id from getA().
        if (oddsMatchSlipItem.getRightOddsTitle() != null) {
            // Show the away team's two-line name if the team is known,
            // otherwise fall back to the right odds title.
            Team rightTeam = null;
            if (teams != null)
                rightTeam = teams.get(String.valueOf(match.getA()));
            if (rightTeam!=null)
                ((OddsMatchSlipViewHolder) viewHolder).awayOddsTitle.setText(rightTeam.getTwoLineName());
            else
                ((OddsMatchSlipViewHolder) viewHolder).awayOddsTitle.setText(oddsMatchSlipItem.getRightOddsTitle());

            ((OddsMatchSlipViewHolder) viewHolder).awayOddsTitle.setTag(oddsMatchSlipItem.getRightOddsURL());
            ((OddsMatchSlipViewHolder) viewHolder).awayOddsTitle.setVisibility(View.VISIBLE);
        } else {
            ((OddsMatchSlipViewHolder) viewHolder).awayOddsTitle.setVisibility(View.INVISIBLE);
        }

        // The same emptiness of the draw title also decides below which of the two ad image views
        // is used.
        if (!TextUtils.isEmpty(oddsMatchSlipItem.getDrawOddsTitle())) {
            ((OddsMatchSlipViewHolder) viewHolder).drawOddsTitle.setText(oddsMatchSlipItem.getDrawOddsTitle());
            ((OddsMatchSlipViewHolder) viewHolder).drawOddsTitle.setVisibility(View.VISIBLE);
            ((OddsMatchSlipViewHolder) viewHolder).drawOddsTitle.setTag(oddsMatchSlipItem.getDrawOddsURL());
        } else {
            ((OddsMatchSlipViewHolder) viewHolder).drawOddsTitle.setVisibility(View.INVISIBLE);
        }

        //setup the imageview based upon whether a draw odds title is present
        if(oddsMatchSlipItem.getImage() != null){
            // With a draw title the ad goes into the second image view, otherwise into the first;
            // the other one is hidden so only one ad image shows per row.
            ImageView img = viewHolder.itemView.findViewById(!TextUtils.isEmpty(oddsMatchSlipItem.getDrawOddsTitle()) ? R.id.news_article_ad_image2 : R.id.news_article_ad_image);
            viewHolder.itemView.findViewById(!TextUtils.isEmpty(oddsMatchSlipItem.getDrawOddsTitle()) ? R.id.news_article_ad_image : R.id.news_article_ad_image2).setVisibility(View.INVISIBLE);
            img.setVisibility(View.VISIBLE);
            // Build the versioned 300x90 image url.
            final String url = ImageUtils.createVersionedImageUrl(img.getContext(), oddsMatchSlipItem.getImage(), "300x90");
            // When no URL can be built, Picasso is not called, and nothing here clears the image,
            // so it keeps whatever drawable it already held.
            if (!TextUtils.isEmpty(url))
                Picasso.with(context).load(url).into(img);
            img.setVisibility(View.VISIBLE);
            // The click target is the slip's separate image link, not the image source URL loaded
            // above.
            img.setTag(oddsMatchSlipItem.getImageUrl());
            img.setOnClickListener(view -> {
                final String urls = (String) view.getTag();
                if (TextUtils.isEmpty(urls)) {
                    return;
                }
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urls));
                context.startActivity(intent);
            });
        }else{
            // Without an image both ad views are hidden.
            ImageView img = viewHolder.itemView.findViewById(R.id.news_article_ad_image);
            viewHolder.itemView.findViewById(R.id.news_article_ad_image2).setVisibility(View.INVISIBLE);
            img.setVisibility(View.INVISIBLE);
        }

        //setup the title(middle), venue and status on the live match scorecard
        if(match.getDate() != null){
            // Formats the kick-off time in the device locale's short time style, although the null
            // check is on getDate() and the value formatted is getDateTime().
            String time = DateFormat.getTimeInstance(DateFormat.SHORT).format(match.getDateTime());
            ((OddsMatchSlipViewHolder) viewHolder).title.setText(time);
            ((OddsMatchSlipViewHolder) viewHolder).title.setVisibility(View.VISIBLE);
        }
        else{
            ((OddsMatchSlipViewHolder) viewHolder).title.setVisibility(View.INVISIBLE);
        }

        if(match.getVenue() != null && match.getDateTime() != null){
            // Full weekday, day number, short month and four-digit year in the default locale,
            // inserted with the venue name into the match_slip_venue_date string resource.
            SimpleDateFormat df = new SimpleDateFormat("EEEE d MMM yyyy");
            ((OddsMatchSlipViewHolder) viewHolder).venue.setText(context.getResources().getString(R.string.match_slip_venue_date, match.getVenue().getName(), df.format(match.getDateTime())));
            ((OddsMatchSlipViewHolder) viewHolder).venue.setVisibility(View.VISIBLE);
        }
        else{
            ((OddsMatchSlipViewHolder) viewHolder).venue.setVisibility(View.INVISIBLE);
        }
        // Fills the status label and both team flags from the match.
        if(match != null){
            ((OddsMatchSlipViewHolder) viewHolder).status.setText(match.getCs());

            // A cc of "green" in any letter case selects the live background with white text; any
            // other non-null value gets the regular background and light text; null leaves the
            // row's previous styling in place.
            if (match.getQs().cc != null) {
                ((OddsMatchSlipViewHolder) viewHolder).status.setBackground(match.getQs().cc.equalsIgnoreCase("green") ? context.getResources().getDrawable(R.drawable.news_article_odds_live_match_bg) : context.getResources().getDrawable(R.drawable.news_article_odds_match_bg));
                ((OddsMatchSlipViewHolder) viewHolder).status.setTextColor(match.getQs().cc.equalsIgnoreCase("green") ? context.getResources().getColor(com.brightcove.player.R.color.white) : context.getResources().getColor(R.color.light_text));
            }
            // Flags are loaded by the same home and away team ids used for the name lookup.
            TeamImageManager2.getInstance().loadMedium(((OddsMatchSlipViewHolder) viewHolder).imgLeftTeam, match.getH());
            TeamImageManager2.getInstance().loadMedium(((OddsMatchSlipViewHolder) viewHolder).imgRightTeam, match.getA());
        }
        else {
            ((OddsMatchSlipViewHolder) viewHolder).status.setVisibility(View.INVISIBLE);
            ((OddsMatchSlipViewHolder) viewHolder).imgLeftTeam.setVisibility(View.INVISIBLE);
            ((OddsMatchSlipViewHolder) viewHolder).imgRightTeam.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only replaces the reference and does not notify the adapter, so the caller must trigger a
     * redraw for visible rows to change.
     */
    public void setMatchesData(List<Match> matches) {
        matchesDataList = matches;
    }

    @Override
    public int getItemCount() {
        // Count comes from the slip list alone, which is why the match list must be at least as
        // long.
        return oddsMatchSlipList.size();
    }

    /**
     * Odds Match Slip ViewHolder class.
     */
    public static class OddsMatchSlipViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields are package-private so the generated binding class in this package can assign and
         * clear them.
         */
        @BindView(R.id.news_article_home_odds)  TextView homeOdds;
        @BindView(R.id.news_article_away_odds)  TextView awayOdds;
        @BindView(R.id.news_article_draw_odds)  TextView drawOdds;
        @BindView(R.id.news_article_home_odds_title)  TextView homeOddsTitle;
        @BindView(R.id.news_article_away_odds_title)  TextView awayOddsTitle;
        @BindView(R.id.news_article_draw_odds_title)  TextView drawOddsTitle;
        @BindView(R.id.news_article_match_time)       TextView title;
        @BindView(R.id.news_article_match_venue)      TextView venue;
        @BindView(R.id.news_article_match_status)     TextView status;
        @BindView(R.id.news_article_img_home_flag)    ImageView imgLeftTeam;
        @BindView(R.id.news_article_img_away_flag)   ImageView imgRightTeam;

        /**
         * Binds the item views needed by the adapter so they can be reused.
         *
         * @param v the item view
         */
        public OddsMatchSlipViewHolder(View v) {
            super(v);
            // Fills every annotated field through the matching _ViewBinding class, so the views
            // are looked up once per holder rather than on each bind.
            ButterKnife.bind(this, v);
        }
    }

}

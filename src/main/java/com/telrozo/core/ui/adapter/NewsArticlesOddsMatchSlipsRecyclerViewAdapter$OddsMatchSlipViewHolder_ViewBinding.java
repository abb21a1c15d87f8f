/*
 * Fills each view field of an odds match slip view holder by looking up the required child view by
 * id in the row's root view and casting it to TextView or ImageView. unbind() then clears all of
 * those fields so the holder no longer refers to the row's views. unbind() works once only: it
 * clears its own target first, so a second call finds null and throws IllegalStateException.
 */
package com.telrozo.core.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class NewsArticlesOddsMatchSlipsRecyclerViewAdapter$OddsMatchSlipViewHolder_ViewBinding implements Unbinder {

    private NewsArticlesOddsMatchSlipsRecyclerViewAdapter.OddsMatchSlipViewHolder target;

    /**
     * The target holder and the source row view must come from the same inflated layout, since
     * every lookup below is resolved against source.
     */
    public NewsArticlesOddsMatchSlipsRecyclerViewAdapter$OddsMatchSlipViewHolder_ViewBinding(NewsArticlesOddsMatchSlipsRecyclerViewAdapter.OddsMatchSlipViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent from
        // source, so a layout change that drops any of these ids breaks binding at holder
        // creation.
        target.homeOdds = Utils.findRequiredViewAsType(source, R.id.news_article_home_odds, "field 'homeOdds'",TextView.class);
        target.awayOdds = Utils.findRequiredViewAsType(source, R.id.news_article_away_odds, "field 'awayOdds'",TextView.class);
        target.drawOdds = Utils.findRequiredViewAsType(source, R.id.news_article_draw_odds, "field 'drawOdds'",TextView.class);
        target.homeOddsTitle = Utils.findRequiredViewAsType(source, R.id.news_article_home_odds_title, "field 'homeOddsTitle'",TextView.class);
        target.awayOddsTitle = Utils.findRequiredViewAsType(source, R.id.news_article_away_odds_title, "field 'awayOddsTitle'",TextView.class);
        target.drawOddsTitle = Utils.findRequiredViewAsType(source, R.id.news_article_draw_odds_title, "field 'drawOddsTitle'",TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.news_article_match_time, "field 'title'", TextView.class);
        target.venue = Utils.findRequiredViewAsType(source, R.id.news_article_match_venue, "field 'venue'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.news_article_match_status, "field 'status'", TextView.class);
        target.imgLeftTeam = Utils.findRequiredViewAsType(source, R.id.news_article_img_home_flag, "field 'imgLeftTeam'", ImageView.class);
        target.imgRightTeam = Utils.findRequiredViewAsType(source, R.id.news_article_img_away_flag, "field 'imgRightTeam'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsArticlesOddsMatchSlipsRecyclerViewAdapter.OddsMatchSlipViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the target before nulling the fields is what makes a repeated unbind() hit the
        // check above instead of silently doing nothing.
        this.target = null;

        target.homeOdds = null;
        target.awayOdds = null;
        target.drawOdds = null;
        target.homeOddsTitle = null;
        target.awayOddsTitle = null;
        target.drawOddsTitle = null;
        target.title = null;
        target.venue = null;
        target.status = null;
        target.imgLeftTeam = null;
        target.imgRightTeam = null;
     }
}

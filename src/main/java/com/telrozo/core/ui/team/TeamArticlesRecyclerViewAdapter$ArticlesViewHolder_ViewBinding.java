/*
 * Fills the four view fields of an ArticlesViewHolder from an inflated team_article_item row, and
 * clears them on unbind. Each lookup is required and type-checked. A row layout missing one of
 * these ids therefore fails when the holder is created, not later when onBindViewHolder first uses
 * the field.
 */
package com.telrozo.core.ui.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamArticlesRecyclerViewAdapter$ArticlesViewHolder_ViewBinding implements Unbinder {
  private TeamArticlesRecyclerViewAdapter.ArticlesViewHolder target;

  public TeamArticlesRecyclerViewAdapter$ArticlesViewHolder_ViewBinding(TeamArticlesRecyclerViewAdapter.ArticlesViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.news_article_image, "field 'imageView'", ImageView.class);
    target.imgYoutubePlay = Utils.findRequiredViewAsType(source, R.id.youtube_play_button, "field 'imgYoutubePlay'", ImageView.class);
    target.txtArticleTitle = Utils.findRequiredViewAsType(source, R.id.txt_article_title, "field 'txtArticleTitle'", TextView.class);
    target.txtArticleTime = Utils.findRequiredViewAsType(source, R.id.txt_article_time, "field 'txtArticleTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamArticlesRecyclerViewAdapter.ArticlesViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgYoutubePlay = null;
    target.txtArticleTitle = null;
    target.txtArticleTime = null;
  }
}

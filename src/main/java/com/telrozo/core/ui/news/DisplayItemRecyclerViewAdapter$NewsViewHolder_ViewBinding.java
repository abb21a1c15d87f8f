/*
 * Binds a NewsViewHolder to either the small or the featured news row; both layouts share this one
 * binding, so most views are optional and stay null when a layout lacks them. Only the headline
 * and date views are required. unbind nulls the target reference first, so a repeated call throws,
 * then clears every field.
 */
package com.telrozo.core.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapter.NewsViewHolder target;

  public DisplayItemRecyclerViewAdapter$NewsViewHolder_ViewBinding(DisplayItemRecyclerViewAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    target.articleImageView = Utils.findOptionalViewAsType(source, R.id.news_article_image, "field 'articleImageView'", ImageView.class);
    target.txtArticle = Utils.findOptionalViewAsType(source, R.id.txt_article, "field 'txtArticle'", TextView.class);
    // Headline and date must exist in every layout given to NewsViewHolder, or construction
    // throws.
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.headline_text, "field 'headlineView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateView'", TextView.class);
    target.imgSource = Utils.findOptionalViewAsType(source, R.id.img_news_source, "field 'imgSource'", ImageView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.txtFeatured = Utils.findOptionalViewAsType(source, R.id.txt_featured, "field 'txtFeatured'", TextView.class);
    target.imgFeatured = Utils.findOptionalViewAsType(source, R.id.img_featured, "field 'imgFeatured'", ImageView.class);
    // Plain findViewById with no type check, because the field is a bare View; a missing divider
    // gives null, which bindDivider checks for.
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  public void unbind() {
    DisplayItemRecyclerViewAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleImageView = null;
    target.txtArticle = null;
    target.headlineView = null;
    target.dateView = null;
    target.imgSource = null;
    target.image = null;
    target.txtFeatured = null;
    target.imgFeatured = null;
    target.divider = null;
  }
}

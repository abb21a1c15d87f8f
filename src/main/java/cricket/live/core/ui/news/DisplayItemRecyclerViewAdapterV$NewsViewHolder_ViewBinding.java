/*
 * Binds the views of a news row to the holder's fields; the same holder serves both the small and
 * the featured layout. Only the headline and date are required. The image, article text, source
 * logo, featured label and featured image are optional and stay null when the current layout omits
 * them. unbind forgets the target and clears each field.
 */
package cricket.live.core.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class DisplayItemRecyclerViewAdapterV$NewsViewHolder_ViewBinding implements Unbinder {
  private DisplayItemRecyclerViewAdapterV.NewsViewHolder target;

  @UiThread
  public DisplayItemRecyclerViewAdapterV$NewsViewHolder_ViewBinding(
      DisplayItemRecyclerViewAdapterV.NewsViewHolder target, View source) {
    this.target = target;

    // An optional lookup returns null for a missing id but still checks the type of a view that is
    // present.
    target.articleImageView = Utils.findOptionalViewAsType(source, R.id.news_article_image, "field 'articleImageView'", ImageView.class);
    target.txtArticle = Utils.findOptionalViewAsType(source, R.id.txt_article, "field 'txtArticle'", TextView.class);
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.headline_text, "field 'headlineView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateView'", TextView.class);
    target.imgSource = Utils.findOptionalViewAsType(source, R.id.img_news_source, "field 'imgSource'", ImageView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.txtFeatured = Utils.findOptionalViewAsType(source, R.id.txt_featured, "field 'txtFeatured'", TextView.class);
    target.imgFeatured = Utils.findOptionalViewAsType(source, R.id.img_featured, "field 'imgFeatured'", ImageView.class);
    // divider comes from a plain findViewById, so it may be null; the adapter's divider binding
    // checks for that.
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayItemRecyclerViewAdapterV.NewsViewHolder target = this.target;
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

/*
 * Binds the views of the holder that is shared by header, news and footer rows. Each of those
 * layouts holds only some of these ids, so every lookup is optional and a field whose view is
 * absent stays null. Two ids come from library R classes, so a layout must use those same ids for
 * the text and image fields to be found. Unbind nulls every field and throws if it is called a
 * second time.
 */
package cricket.live.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavouriteTeamsNewsAdapter$FavouriteTeamsViewHolder_ViewBinding implements Unbinder {
  private FavouriteTeamsNewsAdapter.FavouriteTeamsViewHolder target;

  public FavouriteTeamsNewsAdapter$FavouriteTeamsViewHolder_ViewBinding(
      FavouriteTeamsNewsAdapter.FavouriteTeamsViewHolder target, View source) {
    this.target = target;

    target.header = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'header'", TextView.class);
    target.headerIcon = Utils.findOptionalViewAsType(source, R.id.img_fav_team, "field 'headerIcon'", ImageView.class);
    // The footer text is looked up under the id defined in ButterKnife's own R class, so the
    // footer layout must declare its text view with that id.
    target.footerText = Utils.findOptionalViewAsType(source, butterknife.R.id.text, "field 'footerText'", TextView.class);
    target.articleImageView = Utils.findOptionalViewAsType(source, R.id.news_article_image, "field 'articleImageView'", ImageView.class);
    target.txtArticle = Utils.findOptionalViewAsType(source, R.id.txt_article, "field 'txtArticle'", TextView.class);
    target.headlineView = Utils.findOptionalViewAsType(source, R.id.headline_text, "field 'headlineView'", TextView.class);
    target.dateView = Utils.findOptionalViewAsType(source, R.id.date_text, "field 'dateView'", TextView.class);
    target.imgSource = Utils.findOptionalViewAsType(source, R.id.img_news_source, "field 'imgSource'", ImageView.class);
    // This id comes from the ad library's R class, so only a layout that reuses that id gets a
    // non-null image field.
    target.image = Utils.findOptionalViewAsType(source, com.smaato.soma.R.id.image, "field 'image'", ImageView.class);
    target.txtFeatured = Utils.findOptionalViewAsType(source, R.id.txt_featured, "field 'txtFeatured'", TextView.class);
    target.imgFeatured = Utils.findOptionalViewAsType(source, R.id.img_featured, "field 'imgFeatured'", ImageView.class);
    // The divider is a plain View, so no cast is needed; findViewById returns null when the layout
    // has none, and bindDivider returns early in that case.
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  public void unbind() {
    FavouriteTeamsNewsAdapter.FavouriteTeamsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.header = null;
    target.headerIcon = null;
    target.footerText = null;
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

/*
 * Binds the eleven view fields of a series row holder from its item view and clears them all in
 * unbind; the adapter reads these fields to fill each row.
 */
package cricket.live.ui.favourites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesHubSeriesAdapterV$ItemViewHolder_ViewBinding implements Unbinder {
  private FavoritesHubSeriesAdapterV.ItemViewHolder target;

  public FavoritesHubSeriesAdapterV$ItemViewHolder_ViewBinding(
      FavoritesHubSeriesAdapterV.ItemViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'subTitle'", TextView.class);
    // The only optional lookup: it uses an id from another library's resource class and leaves
    // image null, rather than throwing, when the layout has no such view.
    target.image = Utils.findOptionalViewAsType(source, com.smaato.soma.R.id.image, "field 'image'", ImageView.class);
    // Every other lookup is required and throws, naming the field, if its view is missing or of
    // the wrong type.
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'btnAdd'", ImageView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    // Bound as a plain View with no type check; the adapter only changes its visibility.
    target.seriesImageItem = Utils.findRequiredView(source, R.id.favourite_series_image, "field 'seriesImageItem'");
    target.imgSeries = Utils.findRequiredViewAsType(source, R.id.img_series, "field 'imgSeries'", ImageView.class);
    target.imgSeriesType = Utils.findRequiredViewAsType(source, R.id.img_series_type, "field 'imgSeriesType'", ImageView.class);
    target.imgChevronOdi = Utils.findRequiredViewAsType(source, R.id.img_chevron_odi, "field 'imgChevronOdi'", ImageView.class);
    target.imgChevronTest = Utils.findRequiredViewAsType(source, R.id.img_chevron_test, "field 'imgChevronTest'", ImageView.class);
    target.imgChevronT20 = Utils.findRequiredViewAsType(source, R.id.img_chevron_t20, "field 'imgChevronT20'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoritesHubSeriesAdapterV.ItemViewHolder target = this.target;
    // Calling unbind twice throws; the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.image = null;
    target.btnAdd = null;
    target.rightArrow = null;
    target.seriesImageItem = null;
    target.imgSeries = null;
    target.imgSeriesType = null;
    target.imgChevronOdi = null;
    target.imgChevronTest = null;
    target.imgChevronT20 = null;
  }
}

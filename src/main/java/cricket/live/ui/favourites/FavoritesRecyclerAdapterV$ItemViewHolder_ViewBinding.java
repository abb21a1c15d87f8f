/*
 * Fills an ItemViewHolder's view fields from one inflated row and clears them again on unbind. The
 * same holder serves the player, team and series layouts. The six views common to all of them are
 * looked up as required, while the series-only views are optional and stay null in rows that lack
 * them. The adapter reaches the series fields only while binding a Series item.
 */
package cricket.live.ui.favourites;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class FavoritesRecyclerAdapterV$ItemViewHolder_ViewBinding implements Unbinder {
  private FavoritesRecyclerAdapterV.ItemViewHolder target;

  @UiThread
  public FavoritesRecyclerAdapterV$ItemViewHolder_ViewBinding(
      FavoritesRecyclerAdapterV.ItemViewHolder target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the row, so each of these six ids must exist in every item layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'subTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, com.smaato.soma.R.id.image, "field 'image'", ImageView.class);
    target.btnAdd = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    // Plain findViewById and the optional lookups below return null instead of throwing when a
    // team or player layout has no such view.
    target.seriesImageItem = source.findViewById(R.id.favourite_series_image);
    target.imgSeries = Utils.findOptionalViewAsType(source, R.id.img_series, "field 'imgSeries'", ImageView.class);
    target.imgSeriesType = Utils.findOptionalViewAsType(source, R.id.img_series_type, "field 'imgSeriesType'", ImageView.class);
    target.imgChevronOdi = Utils.findOptionalViewAsType(source, R.id.img_chevron_odi, "field 'imgChevronOdi'", ImageView.class);
    target.imgChevronTest = Utils.findOptionalViewAsType(source, R.id.img_chevron_test, "field 'imgChevronTest'", ImageView.class);
    target.imgChevronT20 = Utils.findOptionalViewAsType(source, R.id.img_chevron_t20, "field 'imgChevronT20'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesRecyclerAdapterV.ItemViewHolder target = this.target;
    // The target was dropped by the first call, so clearing a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.image = null;
    target.btnAdd = null;
    target.imgAdd = null;
    target.checkBox = null;
    target.seriesImageItem = null;
    target.imgSeries = null;
    target.imgSeriesType = null;
    target.imgChevronOdi = null;
    target.imgChevronTest = null;
    target.imgChevronT20 = null;
  }
}

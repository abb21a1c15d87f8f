/*
 * Attaches the nine views of one tour list row to an ItemViewHolder and releases them on unbind.
 * Each lookup is required, so a row layout missing any of these ids fails when the holder is built
 * rather than later during binding. The image and text ids come from the com.smaato.soma and
 * butterknife resource classes and the rest from the app's own, matching the holder's annotations.
 */
package cricket.live.ui.tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smaato.soma.R;

public class TourRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TourRecyclerViewAdapter.ItemViewHolder target;

  public TourRecyclerViewAdapter$ItemViewHolder_ViewBinding(TourRecyclerViewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, butterknife.R.id.text, "field 'text'", TextView.class);
    target.imgAuthor = Utils.findRequiredViewAsType(source, telrozo.cricket.live.R.id.img_author, "field 'imgAuthor'", ImageView.class);
    target.txtAuthor = Utils.findRequiredViewAsType(source, telrozo.cricket.live.R.id.txt_author, "field 'txtAuthor'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, telrozo.cricket.live.R.id.txt_date, "field 'txtDate'", TextView.class);
    target.imgSource = Utils.findRequiredViewAsType(source, telrozo.cricket.live.R.id.img_source, "field 'imgSource'", ImageView.class);
    // These three are kept as plain View because the adapter only sets click listeners or
    // visibility on them.
    target.author = Utils.findRequiredView(source, telrozo.cricket.live.R.id.author, "field 'author'");
    target.btnAction = Utils.findRequiredView(source, telrozo.cricket.live.R.id.btn_action, "field 'btnAction'");
    target.imgPlay = Utils.findRequiredView(source, telrozo.cricket.live.R.id.img_play, "field 'imgPlay'");
  }

  @Override
  public void unbind() {
    TourRecyclerViewAdapter.ItemViewHolder target = this.target;
    // A cleared target marks the binding as released, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
    target.imgAuthor = null;
    target.txtAuthor = null;
    target.txtDate = null;
    target.imgSource = null;
    target.author = null;
    target.btnAction = null;
    target.imgPlay = null;
  }
}

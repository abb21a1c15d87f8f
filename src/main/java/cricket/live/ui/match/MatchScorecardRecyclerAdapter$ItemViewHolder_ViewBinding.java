/*
 * Fills the six view fields of a scorecard row holder from its inflated row layout and clears them
 * on unbind. Each lookup is required, so a row layout that lacks one of these ids, or holds the
 * wrong view type, fails when the holder is created rather than when it is bound. unbind works
 * once; a second call throws because target has already been cleared.
 */
package cricket.live.ui.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchScorecardRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private MatchScorecardRecyclerAdapter.ItemViewHolder target;

    public MatchScorecardRecyclerAdapter$ItemViewHolder_ViewBinding(MatchScorecardRecyclerAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.rowView = Utils.findRequiredView(source, R.id.row_view, "field 'rowView'");
        // rowView and notoutIndicator are plain Views, since the adapter only changes their
        // background and visibility.
        target.notoutIndicator = Utils.findRequiredView(source, R.id.not_out_indicator_view, "field 'notoutIndicator'");
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtSubtitle = Utils.findRequiredViewAsType(source, R.id.txt_subtitle, "field 'txtSubtitle'", TextView.class);
        target.favPlayerImage = Utils.findRequiredViewAsType(source, R.id.player_favorite_image, "field 'favPlayerImage'", ImageView.class);
        target.containerRows = Utils.findRequiredViewAsType(source, R.id.container_rows, "field 'containerRows'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MatchScorecardRecyclerAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rowView = null;
        target.notoutIndicator = null;
        target.txtTitle = null;
        target.txtSubtitle = null;
        target.favPlayerImage = null;
        target.containerRows = null;
    }
}

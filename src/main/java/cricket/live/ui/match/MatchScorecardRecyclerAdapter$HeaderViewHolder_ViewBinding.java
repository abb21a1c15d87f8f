/*
 * Binds the header holder's column container by id when the holder is built and clears it on
 * unbind; a missing or mistyped view fails the lookup, and a second unbind throws.
 */
package cricket.live.ui.match;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchScorecardRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private MatchScorecardRecyclerAdapter.HeaderViewHolder target;

    public MatchScorecardRecyclerAdapter$HeaderViewHolder_ViewBinding(MatchScorecardRecyclerAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // The adapter's header binding empties this container and refills it with one cell per
        // column.
        target.containerColumns = Utils.findRequiredViewAsType(source, R.id.container_columns, "field 'containerColumns'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        MatchScorecardRecyclerAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerColumns = null;
    }
}

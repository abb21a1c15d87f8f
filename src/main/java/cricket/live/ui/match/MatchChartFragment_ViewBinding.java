/*
 * Fills the fragment's two chart containers from its inflated view and nulls them on unbind. Both
 * lookups are required, so a layout missing either id fails at bind time instead of later in
 * updateView.
 */
package cricket.live.ui.match;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchChartFragment_ViewBinding implements Unbinder {
  private MatchChartFragment target;

  public MatchChartFragment_ViewBinding(MatchChartFragment target, View source) {
    this.target = target;

    // Throws at once if the layout lacks this id.
    target.chartsLayout = Utils.findRequiredViewAsType(source, R.id.charts_layout, "field 'chartsLayout'", ViewGroup.class);
    target.keysContainer = Utils.findRequiredViewAsType(source, R.id.keys_container, "field 'keysContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MatchChartFragment target = this.target;
    // Unbinding twice throws, as the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartsLayout = null;
    target.keysContainer = null;
  }
}

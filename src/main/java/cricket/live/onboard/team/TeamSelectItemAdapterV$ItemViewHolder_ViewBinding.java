/*
 * Fills an ItemViewHolder's root, flag, name and check box fields from its row view and clears
 * them again on unbind.
 */
package cricket.live.onboard.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamSelectItemAdapterV$ItemViewHolder_ViewBinding implements Unbinder {
  private TeamSelectItemAdapterV.ItemViewHolder target;

  public TeamSelectItemAdapterV$ItemViewHolder_ViewBinding(TeamSelectItemAdapterV.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws with the field name, so
    // the team_select_grid_item layout must contain all four views.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.team_flag, "field 'imgFlag'", ImageView.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'txtTeamName'", TextView.class);
    target.teamSelectCheck = Utils.findRequiredViewAsType(source, R.id.team_select_check_box, "field 'teamSelectCheck'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    TeamSelectItemAdapterV.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imgFlag = null;
    target.txtTeamName = null;
    target.teamSelectCheck = null;
  }
}

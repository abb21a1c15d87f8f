/*
 * Connects TeamSelectFragmentV's fields to the views in its inflated layout and routes the close
 * and ok buttons to the fragment's handlers; unbind undoes both so the views can be released.
 */
package cricket.live.onboard.team;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamSelectFragmentV_ViewBinding implements Unbinder {
  private TeamSelectFragmentV target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View closeClickView;
  private View okClickView;

  public TeamSelectFragmentV_ViewBinding(final TeamSelectFragmentV target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message, so the layout must contain every one of these ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.teamSelectLabel = Utils.findRequiredViewAsType(source, R.id.team_select_label, "field 'teamSelectLabel'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view_national, "field 'rv'", RecyclerView.class);
    target.rvTeamPage = Utils.findRequiredViewAsType(source, R.id.recycler_view_team_page_2, "field 'rvTeamPage'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onMayBeLaterClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    closeClickView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap runs onMayBeLaterClicked or onContinueClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMayBeLaterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onContinueClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamSelectFragmentV target = this.target;
    // The target is cleared first, so a second unbind call throws instead of touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.teamSelectLabel = null;
    target.rv = null;
    target.rvTeamPage = null;
    target.btnClose = null;
    target.btnOk = null;

    closeClickView.setOnClickListener(null);
    closeClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}

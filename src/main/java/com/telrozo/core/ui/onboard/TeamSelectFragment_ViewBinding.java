/*
 * Binds TeamSelectFragment's annotated view fields from the inflated layout and connects btn_close
 * to onMayBeLaterClicked. The constructor looks up each id as a required view of the expected
 * type, so a missing or mistyped view fails at bind time. unbind nulls the fields, removes the
 * click listener and clears target, so it can succeed only once per binding.
 */
package com.telrozo.core.ui.onboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class TeamSelectFragment_ViewBinding implements Unbinder {
    private TeamSelectFragment target;
    /**
     * Keeps the close button so unbind can remove the listener set on it.
     */
    private View view2131361955;

    public TeamSelectFragment_ViewBinding(final TeamSelectFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.teamSelectLabel = Utils.findRequiredViewAsType(source, R.id.team_select_label, "field 'teamSelectLabel'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view_national, "field 'rv'", RecyclerView.class);
        target.rvTeamPage = Utils.findRequiredViewAsType(source, R.id.recycler_view_team_page_2, "field 'rvTeamPage'", RecyclerView.class);
        target.buttonContainer = Utils.findRequiredViewAsType(source, R.id.button_bar, "field 'buttonContainer'", ButtonBarLayout.class);
        target.buttonDivider = Utils.findRequiredView(source, R.id.button_divider, "field 'buttonDivider'");
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onMayBeLaterClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        view2131361955 = view;
        // The debouncing listener ignores further clicks that arrive right after one is handled,
        // so onMayBeLaterClicked does not run twice from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMayBeLaterClicked();
            }
        });
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    }

    @Override
    public void unbind() {
        TeamSelectFragment target = this.target;
        // A second unbind finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.teamSelectLabel = null;
        target.rv = null;
        target.rvTeamPage = null;
        target.buttonContainer = null;
        target.buttonDivider = null;
        target.btnClose = null;
        target.btnOk = null;

        // Detaching the listener drops the button's reference to the fragment through the
        // anonymous class.
        view2131361955.setOnClickListener(null);
        view2131361955 = null;

        this.target = null;
    }
}

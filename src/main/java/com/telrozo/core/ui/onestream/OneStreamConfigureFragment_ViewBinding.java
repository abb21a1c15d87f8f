/*
 * Wires OneStreamConfigureFragment's seven view fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind.
 */
package com.telrozo.core.ui.onestream;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import telrozo.cricket.live.R;

public class OneStreamConfigureFragment_ViewBinding implements Unbinder
{
    private OneStreamConfigureFragment target;

    public OneStreamConfigureFragment_ViewBinding(OneStreamConfigureFragment target, View source)
    {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing or the
        // view has another type, so a layout that drops one of these views fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.progressView = Utils.findRequiredView(source, R.id.loading, "field 'progressView'");
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtHeader'", TextView.class);
        target.headerView = Utils.findRequiredView(source, R.id.section_header, "field 'headerView'");
    }

    @Override
    public void unbind()
    {
        OneStreamConfigureFragment target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call trips the check above.
        this.target = null;

        target.toolbar = null;
        target.rv = null;
        target.fabAdd = null;
        target.emptyView = null;
        target.progressView = null;
        target.txtHeader = null;
        target.headerView = null;
    }
}

/*
 * Wires OneStreamPlayersFragment's toolbar, list and Done button to the views with matching ids,
 * and nulls them on unbind.
 */
package com.telrozo.core.ui.onestream;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class OneStreamPlayersFragment_ViewBinding implements Unbinder
{
    private OneStreamPlayersFragment target;

    public OneStreamPlayersFragment_ViewBinding(OneStreamPlayersFragment target, View source)
    {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field, if the id is missing or the
        // view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv'", RecyclerView.class);
        target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    }

    @Override
    public void unbind()
    {
        OneStreamPlayersFragment target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.rv = null;
        target.btnDone = null;
    }
}

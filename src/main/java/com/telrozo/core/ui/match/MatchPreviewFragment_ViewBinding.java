/*
 * Finds the scroll view and the container by id in the inflated layout and assigns them to
 * MatchPreviewFragment's fields. unbind sets both fields to null and drops the target, so calling
 * it a second time throws IllegalStateException.
 */
package com.telrozo.core.ui.match;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class MatchPreviewFragment_ViewBinding implements Unbinder {
    private MatchPreviewFragment target;

    public MatchPreviewFragment_ViewBinding(MatchPreviewFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the layout or the view has a different type.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.match_preview_container, "field 'layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MatchPreviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.layout = null;
    }
}

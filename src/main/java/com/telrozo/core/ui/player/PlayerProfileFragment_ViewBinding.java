/*
 * Binds scrollView and feedContainer from the inflated view by id, throwing if either view is
 * missing or of the wrong type. unbind nulls both fields and the target, so a second unbind
 * throws.
 */
package com.telrozo.core.ui.player;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class PlayerProfileFragment_ViewBinding implements Unbinder {
    private PlayerProfileFragment target;

    public PlayerProfileFragment_ViewBinding(PlayerProfileFragment target, View source) {
        this.target = target;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.feedContainer = Utils.findRequiredViewAsType(source, R.id.feed_item_container, "field 'feedContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PlayerProfileFragment target = this.target;
        if (target == null) {
            // A null target means unbind already ran once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.scrollView = null;
        target.feedContainer = null;
    }
}

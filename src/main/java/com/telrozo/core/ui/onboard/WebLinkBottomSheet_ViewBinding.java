/*
 * Looks up the two required views by id into txtOpen and txtCancel, and unbind nulls them again. A
 * second unbind throws because target is cleared first. No listeners are set here, since the sheet
 * attaches its own in onCreateDialog.
 */
package com.telrozo.core.ui.onboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrozo.cricket.live.R;

public class WebLinkBottomSheet_ViewBinding implements Unbinder {
    private WebLinkBottomSheet target;

    public WebLinkBottomSheet_ViewBinding(WebLinkBottomSheet target, View source) {
        this.target = target;

        target.txtOpen = Utils.findRequiredView(source, R.id.txt_open, "field 'txtOpen'");
        target.txtCancel = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    }

    @Override
    public void unbind() {
        WebLinkBottomSheet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtOpen = null;
        target.txtCancel = null;
    }
}

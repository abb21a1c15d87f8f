/*
 * Serves as a do-nothing ad view for services the factory does not recognise. It holds a blank
 * View, ignores lifecycle and load calls, and reports size "0x0", an empty style and placeholder
 * resource 0.
 */
package com.telrozo.core.ui.ads;

import android.content.Context;
import android.view.View;

class EmptyBannerView implements BaseBannerView {

    private View emptyView;

    public EmptyBannerView(Context contex) {
        emptyView = new View(contex);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadAd() {

    }

    @Override
    public View getView() {
        return emptyView;
    }

    @Override
    public String getStyle() {
        return "";
    }

    @Override
    public int getPlaceholderResource() {
        return 0;
    }

    @Override
    public String getSize() {
        return "0x0";
    }

}

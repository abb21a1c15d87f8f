package com.telrozo.core.ui.ads;

import android.view.View;

/**
 * A banner or native ad slot built by BannerViewFactory. The host adds getView() to its layout,
 * calls loadAd() and forwards its own pause, resume and destroy.
 */
public interface BaseBannerView {
    public void pause();
    public void resume();
    public void destroy();
    public void loadAd();
    public View getView();
    public String getStyle();
    public String getSize();
    public int getPlaceholderResource();
}

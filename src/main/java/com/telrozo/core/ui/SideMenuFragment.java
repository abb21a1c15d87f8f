package com.telrozo.core.ui;

/**
 * A top-level screen opened from the side menu; it sets up the shared action bar for itself.
 */
public interface SideMenuFragment {
    void setupActionBarMode();
}

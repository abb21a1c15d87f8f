package com.telrozo.core.livematch;

import com.telrozo.core.SMApplicationCore;

/**
 * Layout constants of the collapsable live-match action worm.
 */
public class SMLiveMatchActionWormCollapsableWormView {
    /** Width of the side margins that hold the team flags and the score labels (30dp). */
    public static final int SCORES_MARGIN = (int) (30 * SMApplicationCore.getScreenDensity());
}

// Stand-in for the SpotX SDK, which no registry serves: presents nothing, since the stand-in ad
// group holds no ad (its observers are told so when they register).
package com.spotxchange.v3.view;

import android.widget.FrameLayout;

import com.spotxchange.v3.SpotXAdGroup;

public class InlinePresentationController {

    public InlinePresentationController(SpotXAdGroup adGroup, FrameLayout container) {
    }

    public void play() {
    }
}

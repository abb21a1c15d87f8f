// Stand-in for the SpotX SDK, which no registry serves: the stand-in never has an ad, so no
// instance of this type is ever made.
package com.spotxchange.v3;

public final class SpotXAd {

    private SpotXAd() {
    }
}

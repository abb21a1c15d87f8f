// Stand-in for the Google IMA SDK, which no registry serves here: no ads load.
package com.google.ads.interactivemedia.v3.api.player;

/**
 * The player that would render ads. No ads load, so it needs no operations.
 */
public interface VideoAdPlayer {
}

// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.model;

/**
 * A catalog video. The catalog finds no video, so none is ever made.
 */
public class Video {
}

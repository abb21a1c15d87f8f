// Stand-in for the Brightcove player, which no registry serves: plays nothing; its Catalog finds no video.
package com.brightcove.player.model;

/**
 * One playable rendition of a video. The catalog finds no video, so none is ever made.
 */
public class Source {
}

/*
 * A serializable record of one video: headline, category, time, image, restrictions, preroll flag
 * and duration. The @Json annotations rename three properties for Moshi, so the JSON key
 * "contentID" fills id.
 */
package com.telrozo.core.data;

import com.squareup.moshi.Json;

import java.io.Serializable;

public class VideoItem implements Serializable {
    private String headline;
    private String category;
    private String datetime;
    private String image;
    @Json(name = "brightcoveID")
    private String brightcoveId;
    @Json(name = "restrictions")
    private NewsItem.Restriction restrictions;
    @Json(name = "contentID")
    private String id;
    private boolean prerollAd;
    private long duration;
}

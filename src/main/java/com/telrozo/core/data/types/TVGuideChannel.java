/*
 * Describes one TV channel by name, id, type and image version, and turns the image version into a
 * logo URL at a fixed size.
 */
package com.telrozo.core.data.types;

import android.content.Context;
import android.text.TextUtils;

import com.telrozo.core.util.ImageUtils;

import timber.log.Timber;

public class TVGuideChannel {
    private String name;
    private String id;
    private String channelType;
    private String imageVersion;
    public TVGuideChannel(String name, String id, String channelType, String imageVersion) {
        this.name = name;
        this.id = id;
        this.channelType = channelType;
        this.imageVersion = imageVersion;
    }

    public String getChannelType() {
        return channelType;
    }

    /**
     * Returns an empty string when imageVersion is empty. Otherwise ImageUtils parses it as image
     * metadata and builds a versioned URL sized "156x96". Any exception is logged and also yields
     * an empty string.
     */
    public String getImageUrl(Context context) {
        String result = "";
        if(TextUtils.isEmpty(imageVersion)){
            return result;
        }
        try {
            result = ImageUtils.createVersionedImageUrl(context, ImageUtils.parseImageMetaData(imageVersion), "156x96");
        } catch (Exception e) {
            Timber.e(e, "Can't create channel image url");
        }

        return result;
    }
}

package com.telrozo.core.data.response;

import com.squareup.moshi.Json;

/**
 * Envelope shared by every feed: the feed version under "v" and the payload, which each subclass
 * holds under "c" and returns from getContent.
 */
public abstract class BaseResponse<T> {

    @Json(name = "v")
    long version;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public abstract T getContent();
}

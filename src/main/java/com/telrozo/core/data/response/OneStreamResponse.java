/*
 * Models a one-stream feed body for Moshi: the key "c" binds to the content object, whose groups,
 * teams and sources lists are read through three getters.
 */
package com.telrozo.core.data.response;

import com.telrozo.core.data.OneStreamGroup;
import com.telrozo.core.data.OneStreamSource;
import com.telrozo.core.data.OneStreamTeam;
import com.squareup.moshi.Json;

import java.util.List;

public class OneStreamResponse extends BaseResponse<OneStreamResponse.OneStreamFeedContent> {

    @Json(name = "c")
    public OneStreamFeedContent content;

    @Override
    public OneStreamFeedContent getContent() {
        return content;
    }


    public static class OneStreamFeedContent {

        public OneStreamFeedContent() {
        }

        public List<OneStreamGroup>getGroups() {
            return groups;
        }

        List<OneStreamGroup> groups;

        public List<OneStreamTeam> getTeams() {
            return teams;
        }

        List<OneStreamTeam> teams;

        public List<OneStreamSource> getSources() {
            return sources;
        }

        List<OneStreamSource> sources;


    }


}

/*
 * Models a ladders feed body for Moshi: the key "c" binds to the content object, and its
 * "competitions" array becomes the Ladder list returned by getCompetitionList.
 */
package com.telrozo.core.data.response;

import com.telrozo.core.data.Ladder;
import com.squareup.moshi.Json;

import java.util.List;

public class LaddersResponse extends BaseResponse<LaddersResponse.LaddersFeedContent> {

    @Json(name = "c")
    public LaddersFeedContent content;

    @Override
    public LaddersFeedContent getContent() {
        return content;
    }


    public static class LaddersFeedContent {

        public LaddersFeedContent() {
        }

        @Json(name = "competitions")
        List<Ladder> competitionList;

        /**
         * Null when the content had no "competitions" key.
         */
        public List<Ladder> getCompetitionList() {
            return competitionList;
        }

    }

}

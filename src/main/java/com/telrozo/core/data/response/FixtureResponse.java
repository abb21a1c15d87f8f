/*
 * Holds the fixture feed payload in content, which getContent returns to code that works through
 * BaseResponse for the version. FixtureFeedContent keeps competitions, venues and the default
 * competition id side by side, with nothing linking them. Each field is null until set, and the
 * lists are handed out by reference, so changes to a returned list alter the held content.
 */
package com.telrozo.core.data.response;

import com.telrozo.core.data.Competition;
import com.telrozo.core.data.Venue;

import java.util.List;

/**
 * Fixture feed: competitions (with their rounds and matches), venues and the default competition
 * id under "c".
 */
public class FixtureResponse extends BaseResponse<FixtureResponse.FixtureFeedContent> {

    public FixtureFeedContent content;

    @Override
    public FixtureFeedContent getContent() {
        return content;
    }

    public static class FixtureFeedContent {

        public FixtureFeedContent() {
        }

        List<Competition> competitionList;

        /**
         * Null until set; nothing here checks that it names a competition present in
         * competitionList.
         */
        String defaultCompetitionId;

        List<Venue> venueList;

        public List<Competition> getCompetitionList() {
            return competitionList;
        }

        public void setCompetitionList(List<Competition> competitionList) {
            this.competitionList = competitionList;
        }

        public String getDefaultCompetitionId() {
            return defaultCompetitionId;
        }

        public void setDefaultCompetitionId(String defaultCompetitionId) {
            this.defaultCompetitionId = defaultCompetitionId;
        }

        public List<Venue> getVenueList() {
            return venueList;
        }

        public void setVenueList(List<Venue> venueList) {
            this.venueList = venueList;
        }
    }
}

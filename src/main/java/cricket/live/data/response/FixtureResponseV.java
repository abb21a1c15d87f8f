/*
 * Response model for the fixture feed. It specialises BaseResponse with FixtureFeedContentV, whose
 * public content field is filled directly by the "c" branch of its JsonMapper. FixtureFeedContentV
 * holds the active series ids, featured matches, and the match and series lists, all set through
 * its setters during parsing.
 */
package cricket.live.data.response;

import com.telrozo.core.data.HubFeaturedMatches;
import com.telrozo.core.data.response.BaseResponse;

import cricket.live.data.MatchV;
import cricket.live.data.Series;

import java.util.List;

public class FixtureResponseV extends BaseResponse<FixtureResponseV.FixtureFeedContentV> {

    /**
     * Public so the mapper can assign it directly; getContent returns it unchanged, and it stays
     * null until a "c" key has been parsed.
     */
    public FixtureFeedContentV content;

    @Override
    public FixtureFeedContentV getContent() {
        return content;
    }

    public static class FixtureFeedContentV {

        /**
         * Any of these fields can be null when the JSON key was absent or not the expected shape,
         * so readers must check before iterating.
         */
        private List<Long> activeSeries;

        /**
         * Filled from the JSON key "featuredSeries", not from a key of this name.
         */
        private HubFeaturedMatches hubFeaturedMatches;

        private List<MatchV> matchList;

        private List<Series> seriesList;

        public List<MatchV> getMatchList() {
            return matchList;
        }

        public void setMatchList(List<MatchV> matchList) {
            this.matchList = matchList;
        }

        public List<Series> getSeriesList() {
            return seriesList;
        }

        public void setSeriesList(List<Series> seriesList) {
            this.seriesList = seriesList;
        }

        public HubFeaturedMatches getHubFeaturedMatches() {
            return hubFeaturedMatches;
        }

        public void setHubFeaturedMatches(HubFeaturedMatches hubFeaturedMatches) {
            this.hubFeaturedMatches = hubFeaturedMatches;
        }

        public List<Long> getActiveSeries() {
            return activeSeries;
        }

        public void setActiveSeries(List<Long> activeSeries) {
            this.activeSeries = activeSeries;
        }
    }

}

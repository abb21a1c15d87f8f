/*
 * Holds the quick-score feed response read by the mappers in this package. The outer class adds a
 * content field on top of BaseResponse and returns it through getContent. The nested classes carry
 * the refresh periods, a string map of versions, and a list of matches that each pair an id with a
 * MatchV.Qs score. The JSON key names differ from the field names: content is "c", feedVersion is
 * "feedVersions", matchList is "matches", versions is "phone" and id is "matchID".
 */
package cricket.live.data.response;

import com.telrozo.core.data.response.BaseResponse;

import cricket.live.data.MatchV;

import java.util.List;
import java.util.Map;

public class QuickScoresResponseV extends BaseResponse<QuickScoresResponseV.QuickScoresFeedContentV> {

    /**
     * Read and written directly by the JSON mapper, and returned by getContent.
     */
    public QuickScoresFeedContentV content;

    public static class QuickScoresFeedContentV {

        /**
         * Stays 0 when the JSON omits the key or holds a value that cannot be converted to a
         * number.
         */
        private int liveRefreshPeriod;

        private int quickScoreRefreshPeriod;

        private FeedVersionsV feedVersion;

        /**
         * May be null when "matches" is absent or not an array. It may also hold null entries for
         * array elements that were not objects.
         */
        private List<QuickScoresMatchV> matchList;

        public int getLiveRefreshPeriod() {
            return liveRefreshPeriod;
        }

        public void setLiveRefreshPeriod(int liveRefreshPeriod) {
            this.liveRefreshPeriod = liveRefreshPeriod;
        }

        public int getQuickScoreRefreshPeriod() {
            return quickScoreRefreshPeriod;
        }

        public void setQuickScoreRefreshPeriod(int quickScoreRefreshPeriod) {
            this.quickScoreRefreshPeriod = quickScoreRefreshPeriod;
        }

        public FeedVersionsV getFeedVersion() {
            return feedVersion;
        }

        public void setFeedVersion(FeedVersionsV feedVersion) {
            this.feedVersion = feedVersion;
        }

        public List<QuickScoresMatchV> getMatchList() {
            return matchList;
        }

        public void setMatchList(List<QuickScoresMatchV> matchList) {
            this.matchList = matchList;
        }

        public static class FeedVersionsV {

            /**
             * Values may be null where the JSON held explicit nulls.
             */
            private Map<String, String> versions;

            public Map<String, String> getVersions() {
                return versions;
            }

            public void setVersions(Map<String, String> versions) {
                this.versions = versions;
            }
        }

        public static class QuickScoresMatchV {
            private String id;

            /**
             * Package-private with public accessors. The mapper uses the setter.
             */
            MatchV.Qs quickScore;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public MatchV.Qs getQuickScore() {
                return quickScore;
            }

            public void setQuickScore(MatchV.Qs quickScore) {
                this.quickScore = quickScore;
            }

        }

    }


    /**
     * Returns the public field directly, so direct assignments to content are visible here.
     */
    @Override
    public QuickScoresFeedContentV getContent() {
        return content;
    }
}

/*
 * Holds the parsed quick-scores feed. The response wraps a QuickScoresFeedContent, which carries
 * current rounds, two refresh periods, feed versions, the match list and socket settings. The
 * classes are plain holders that the JSON mappers fill and read through these setters and getters;
 * only content is a public field, assigned directly from the key "c". Several Java names differ
 * from their JSON keys: feedVersion is "feedVersions", matchList is "matches", socketsConfig is
 * "sockets", id is "matchID" and versions is "phone".
 */
package com.telrozo.core.data.response;

import com.telrozo.core.data.Match;

import java.util.List;
import java.util.Map;

public class QuickScoresResponse extends BaseResponse<QuickScoresResponse.QuickScoresFeedContent> {

    /**
     * Set by the mapper from the key "c"; it is null when the key is absent or its value is not an
     * object.
     */
    public QuickScoresFeedContent content;

    /**
     * Overrides the base accessor so that it returns the field above.
     */
    @Override
    public QuickScoresFeedContent getContent() {
        return content;
    }

    public static class QuickScoresFeedContent {

        /**
         * Built from a JSON object of string values; it is null when the key is missing or its
         * value is not an object.
         */
        private Map<String, String> currentRounds;

        /**
         * Stays 0 unless the feed supplies a value; the mapper writes it back every time.
         */
        private int liveRefreshPeriod;

        /**
         * Follows the same rules as liveRefreshPeriod: 0 when absent, null or non-numeric.
         */
        private int quickScoreRefreshPeriod;

        /**
         * Null when "feedVersions" is missing or is not an object.
         */
        private FeedVersions feedVersion;
        /**
         * May contain null entries for array elements that were not objects; those entries are
         * dropped on serialization.
         */
        private List<QuickScoresMatch> matchList;
        /**
         * Null when "sockets" is missing or is not an object.
         */
        private SocketsConfig socketsConfig;

        public Map<String, String> getCurrentRounds() {
            return currentRounds;
        }

        public void setCurrentRounds(Map<String, String> currentRounds) {
            this.currentRounds = currentRounds;
        }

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

        public FeedVersions getFeedVersion() {
            return feedVersion;
        }

        public void setFeedVersion(FeedVersions feedVersion) {
            this.feedVersion = feedVersion;
        }

        public List<QuickScoresMatch> getMatchList() {
            return matchList;
        }

        public void setMatchList(List<QuickScoresMatch> matchList) {
            this.matchList = matchList;
        }

        public SocketsConfig getSocketsConfig() {
            return socketsConfig;
        }

        public void setSocketsConfig(SocketsConfig socketsConfig) {
            this.socketsConfig = socketsConfig;
        }

        public static class SocketsConfig {
            private String type;
            private int connectionDelay;
            private int reconnectionDelay;
            /**
             * Stays true when the feed omits the key; the mapper overwrites it whenever the key is
             * present.
             */
            private boolean matchUpdateEventTriggersFeedRefresh = true;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getConnectionDelay() {
                return connectionDelay;
            }

            public void setConnectionDelay(int connectionDelay) {
                this.connectionDelay = connectionDelay;
            }

            public int getReconnectionDelay() {
                return reconnectionDelay;
            }

            public void setReconnectionDelay(int reconnectionDelay) {
                this.reconnectionDelay = reconnectionDelay;
            }

            public boolean isMatchUpdateEventTriggersFeedRefresh() {
                return matchUpdateEventTriggersFeedRefresh;
            }

            public void setMatchUpdateEventTriggersFeedRefresh(boolean matchUpdateEventTriggersFeedRefresh) {
                this.matchUpdateEventTriggersFeedRefresh = matchUpdateEventTriggersFeedRefresh;
            }
        }


        public static class QuickScoresMatch {
            private String id;
            /**
             * Package-private, unlike the other fields; the mapper reaches it only through the
             * setter and getter.
             */
            Match.Qs quickScore;
            private String liveMatchVersion;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Match.Qs getQuickScore() {
                return quickScore;
            }

            public void setQuickScore(Match.Qs quickScore) {
                this.quickScore = quickScore;
            }

            public String getLiveMatchVersion() {
                return liveMatchVersion;
            }

            public void setLiveMatchVersion(String liveMatchVersion) {
                this.liveMatchVersion = liveMatchVersion;
            }
        }

        public static class FeedVersions {
            /**
             * Filled from the JSON key "phone".
             */
            private Map<String, String> versions;

            public Map<String, String> getVersions() {
                return versions;
            }

            public void setVersions(Map<String, String> versions) {
                this.versions = versions;
            }
        }
    }
}

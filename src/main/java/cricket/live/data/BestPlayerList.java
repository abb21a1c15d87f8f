package cricket.live.data;

import java.io.Serializable;
import java.util.List;

/**
 * The best players of a match, as shown in the live overview.
 */
public class BestPlayerList {

    private List<BestPlayer> bestPlayer;

    public List<BestPlayer> getBestPlayer() {
        return bestPlayer;
    }

    public void setBestPlayer(List<BestPlayer> bestPlayer) {
        this.bestPlayer = bestPlayer;
    }

    public static class BestPlayer {

        private String id;

        private List<Details> details;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<Details> getDetails() {
            return details;
        }

        public void setDetails(List<Details> details) {
            this.details = details;
        }
    }

    /**
     * A label/value pair, e.g. "Runs" and "102". Also held by the series profile's player of the
     * series, which is Serializable.
     */
    public static class Details implements Serializable {

        private String label;

        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

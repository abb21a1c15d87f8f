/*
 * Holds one player entry of the match overview: an id, two lines of display text and a list of
 * label/value details, all filled through setters by PlayerOverview$$JsonObjectMapper.
 */
package cricket.live.data;

import java.util.List;

/**
 * A batting or bowling player of the live match overview: id, text lines and label/value details.
 */
public class PlayerOverview {

    /**
     * Read from and written to the JSON key playerID.
     */
    private String id;

    private String text;

    private String subtext;

    /**
     * Null when the JSON key was absent or not an array; single elements may also be null.
     */
    private List<Details> details;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubtext() {
        return subtext;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public List<Details> getDetails() {
        return details;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }

    /**
     * One label/value line of a player, mapped by PlayerOverview$Details$$JsonObjectMapper.
     */
    public static class Details {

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

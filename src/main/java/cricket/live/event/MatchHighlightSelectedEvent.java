package cricket.live.event;

/**
 * Selection in the action timeline's event-type spinner: its position, its label and whether
 * the selection came from a touch.
 */
public class MatchHighlightSelectedEvent {

    private int selectedEventPosition;
    private String item;
    private boolean hasChanged;
    private boolean hasTouched;

    public MatchHighlightSelectedEvent(int selectedEventPosition, String item, boolean hasChanged) {
        this.selectedEventPosition = selectedEventPosition;
        this.item = item;
        this.hasChanged = hasChanged;
    }

    public int getSelectedEventPosition() {
        return selectedEventPosition;
    }

    public String getItem() {
        return item;
    }

    public boolean isHasChanged() {
        return hasChanged;
    }

    public boolean isHasTouched() {
        return hasTouched;
    }

    public void setHasTouched(boolean hasTouched) {
        this.hasTouched = hasTouched;
    }
}

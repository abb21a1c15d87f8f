package cricket.live.event;

/**
 * Inning chosen in the action timeline's inning spinner. The position carries the inning id;
 * hasChanged is true when the selection was made by the user.
 */
public class MatchHighlightSelectedInning {

    private int selectedInningPosition;
    private boolean hasChanged;

    public MatchHighlightSelectedInning(int selectedInningPosition, boolean hasChanged) {
        this.selectedInningPosition = selectedInningPosition;
        this.hasChanged = hasChanged;
    }

    public int getSelectedInningPosition() {
        return selectedInningPosition;
    }

    public boolean isHasChanged() {
        return hasChanged;
    }
}

/*
 * Event carrying the position chosen in an innings selection, read with getSelectedPosition.
 */
package cricket.live.event;

public class MatchInningSelectedEvent {

    private int selectedPosition;

    public MatchInningSelectedEvent(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}

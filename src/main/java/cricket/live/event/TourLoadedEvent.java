/*
 * Holds no data; its type alone is the signal to subscribers.
 */
package cricket.live.event;

public class TourLoadedEvent {
}

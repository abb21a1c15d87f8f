/*
 * Empty event whose type alone is the message to subscribers.
 */
package cricket.live.event;

public class TourSyncFinishedEvent {
}

/*
 * Has no fields, so only its type tells subscribers anything.
 */
package cricket.live.event;

public class SeriesProfileSyncFinishedEvent {
}

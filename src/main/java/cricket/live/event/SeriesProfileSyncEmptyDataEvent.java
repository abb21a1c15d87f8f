/*
 * Carries no fields; subscribers can only react to its type.
 */
package cricket.live.event;

public class SeriesProfileSyncEmptyDataEvent {
}

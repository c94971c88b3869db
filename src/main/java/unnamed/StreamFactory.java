/*
 * Interface that builds a PlatformEventData from an id, an event and stream settings.
 */
package unnamed;

public interface StreamFactory {
   PlatformEventData create(long id, Event2 event, StreamSettings settings);
}

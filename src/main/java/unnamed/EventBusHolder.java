/*
 * Holds one event bus, created when the class loads and shared by every caller.
 */
package unnamed;

public final class EventBusHolder {
    private static final EventBus<Event> events = new EventBus<>();

    public static final EventBus<Event> getEvents() {
        return events;
    }
}

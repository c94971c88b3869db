/*
 * Abstract subtype of the imported generic Event base, adding no members and keeping its three
 * type parameters.
 */
package unnamed;

public abstract class EventListenerBase<Handler, Sender, Argument> extends ru.pelraro.toolkit.events.Event<Handler, Sender, Argument> {
}

/*
 * Subscribes a callback per listener class, returning the self type for chaining.
 */
package unnamed;

public interface Subscribable<T extends Subscribable<T>> {

    <Listener> T subscribeTyped(Class<Listener> cls, ListenerCallback<? super Listener> callback);
}

/*
 * Provider of a set that calls its queued providers once, on the first get, and keeps their
 * values. Before that first get, addProvider only queues a provider; afterwards it adds the
 * provider's value straight into the result. get uses double-checked locking on the volatile
 * result, and resolveProviders drops the provider set once resolved. Duplicate values collapse
 * because the result is a set.
 */
package unnamed;
import javax.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class LazySetProvider<T> implements Provider<Set<T>> {
    private volatile Set<Provider<T>> providers;
    private volatile Set<T> result = null;

    LazySetProvider(Collection<Provider<T>> collection) {
        this.providers = Collections.newSetFromMap(new ConcurrentHashMap());
        this.providers.addAll(collection);
    }

    private synchronized void resolveProviders() {
        for (Provider<T> provider : this.providers) {
            this.result.add(provider.get());
        }
        this.providers = null;
    }

    /**
     * The collection must actually be a Set; any other kind fails the cast with
     * ClassCastException.
     */
    static LazySetProvider<?> fromCollection(Collection<Provider<?>> collection) {
        Set set = (Set) collection;
        return new LazySetProvider<>(set);
    }

    @Override
    public Set<T> get() {
        if (this.result == null) {
            synchronized (this) {
                if (this.result == null) {
                    this.result = Collections.newSetFromMap(new ConcurrentHashMap());
                    resolveProviders();
                }
            }
        }
        // An unmodifiable view over the live set, so values added later through addProvider also
        // show up in views returned earlier.
        return Collections.unmodifiableSet(this.result);
    }

    /**
     * Synchronized on the same lock as the resolution in get, so a provider cannot be queued after
     * the queue has been drained and then lost.
     */
    synchronized void addProvider(Provider<T> provider) {
        if (this.result == null) {
            this.providers.add(provider);
        } else {
            this.result.add(provider.get());
        }
    }
}

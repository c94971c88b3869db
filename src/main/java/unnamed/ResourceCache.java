/*
 * Contract for a cache of KotStorage resources keyed by Key, covering loading, transforming,
 * evicting, state changes and a listener for results.
 */
package unnamed;

public interface ResourceCache {

    interface Listener {
        void onResult(KotStorage<?> resource);
    }

    KotStorage<?> transform(Key key, KotStorage<?> resource);

    void setListener(Listener listener);

    KotStorage<?> load(Key key);

    void evictAll();

    void onStateChanged(int state);
}

/*
 * Turns Android LruCache's entry-removal hook into CacheChangeListener calls, converting the boxed
 * key back to a long id and the values to WebViewState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerLruMap extends android.util.LruCache<Object, Object>
{
    final CacheChangeListener listener;

    ListenerLruMap(int capacity, CacheChangeListener cacheChangeListener) {
        super(capacity);
        this.listener = cacheChangeListener;
    }

    protected void notifyListener(boolean removed, long id, WebViewState oldValue, WebViewState newValue) {
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");

        CacheChangeListener cacheChangeListener = this.listener;

        // LruCache passes a null newValue for evictions and for remove calls, so those are
        // reported as removals. A put over an existing key passes the new value and is reported as
        // a replacement.
        if (newValue == null)
            cacheChangeListener.onEntryRemoved(id, oldValue);
        else
            cacheChangeListener.onEntryReplaced(id, oldValue, newValue);
    }

    @Override
    public void entryRemoved(boolean removed, Object key, Object oldValue, Object newValue) {
        // Keys arrive boxed as Long from ListenerCache's long ids, so the Number cast recovers the
        // id.
        notifyListener(removed, ((Number)key).longValue(), (WebViewState)oldValue, (WebViewState)newValue);
    }
}

/*
 * Memory cache of CachedResource values keyed by CacheKey, weighed by each resource's reported
 * size and shrunk in response to memory-trim levels.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

public class SizedMemoryCache extends SizeBoundedCache<CacheKey, CachedResource<?>> implements ResourceCache {
    private Listener listener;

    public SizedMemoryCache(long maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(CachedResource<?> value) {
        if (value == null) {
            return super.sizeOf(null);
        }
        return value.getSize();
    }

    @Override
    protected void entryRemoved(CacheKey key, CachedResource<?> value) {
        // Reads the field once so a concurrent setListener cannot null it between check and call.
        Listener delegate = listener;
        if (delegate != null && value != null) {
            delegate.onResult(value);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onStateChanged(int level) {
        // Background or deeper levels empty the cache; UI-hidden levels and running-critical trim
        // to half, e.g. maxSize 100 gives 50. Lower levels change nothing.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }
}

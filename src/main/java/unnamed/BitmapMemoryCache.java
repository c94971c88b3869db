package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import ru.pelraro.appcore.AppActivityTracker;

/**
 * PhotoCache's decoded bitmaps by request key, kept up to an eighth of the heap (least recently
 * used dropped first) and all dropped when the system runs low on memory.
 */
final class BitmapMemoryCache implements AppActivityTracker.LowMemoryListener {
    private final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    BitmapMemoryCache(AppActivityTracker activityTracker) {
        activityTracker.lowMemoryListeners.plusAssign(this);
    }

    Bitmap getBitmap(String key) {
        return key == null ? null : bitmaps.get(key);
    }

    void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            bitmaps.put(key, bitmap);
        }
    }

    void clearCache() {
        bitmaps.evictAll();
    }

    @Override
    public void onLowMemory() {
        clearCache();
    }
}

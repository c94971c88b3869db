/*
 * Loads typefaces through a font provider query and keeps successful ones in a shared cache keyed
 * by request identifier and style. getFont answers from the cache or starts an asynchronous load,
 * and it merges concurrent requests for the same key. The first caller registers a pending
 * callback list under the shared lock and schedules the load; later callers only append their
 * callback. When the load finishes, the list is removed and each callback gets the same result.
 * getFontSync answers from the cache, loads on the calling thread, or waits on the font executor.
 * Code 0 means success, negative codes are failures, and positive codes come from per-font
 * results.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

class FontLoader {

    static final LruCacheBase<String, Typeface> typefaceCache = new LruCacheBase<>(16);
    /**
     * Used when getFont is given no executor, and always used by the timed path of getFontSync.
     */
    private static final ExecutorService fontExecutor = ThreadUtils.newThreadPool("fonts-androidx", 10, 10_000);
    /**
     * Guards pendingRequests; both the check-and-insert in getFont and the removal in onLoaded
     * happen while holding this monitor.
     */
    final static Object lock = new Object();
    /**
     * Maps a cache key to the callbacks waiting on one load in flight; while a key is present, a
     * load for it is already running.
     */
    final static SmallArrayMap<String, ArrayList<ResultConsumer<LoadResult>>> pendingRequests = new SmallArrayMap<>();

    /**
     * Holds either a typeface with code 0, or a null typeface with a nonzero code.
     */
    static final class LoadResult {
         final Typeface typeface;
         final int resultCode;
        LoadResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }
        @SuppressLint("WrongConstant")
        LoadResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = 0;
        }
            @SuppressLint("WrongConstant")
         boolean isSuccess() {
            return resultCode == 0;
        }
    }

    /**
     * Checks the cache first, then queries the provider, validates the family and builds the
     * typeface. A missing provider package gives -1, validation failures pass their code through,
     * and a null typeface gives -3. Only a successful typeface is cached, so a failed key is
     * queried again on the next call.
     */
    static LoadResult loadFont(String cacheKey, Context context, ProviderRequest request, int style) {
        LruCacheBase<String, Typeface> cache = typefaceCache;
        Typeface typeface = cache.get(cacheKey);
        if (typeface != null) {
            return new LoadResult(typeface);
        }
        FontProviderContract.FontFamily fontFamily;
        try {
            fontFamily = FontProvider.query(context, request, null);
        } catch (PackageManager.NameNotFoundException e) {
            return new LoadResult(-1);
        }
        int result = validateResult(fontFamily);
        if (result != 0) {
            return new LoadResult(result);
        }

        Typeface typeface1 = TypefaceCreator.createFromFontInfo(context, null,
                fontFamily.getEntries(), style);

        if (typeface1 != null) {
            cache.put(cacheKey, typeface1);
            return new LoadResult(typeface1);
        }
        return new LoadResult(-3);
    }

    /**
     * Returns the typeface only on a cache hit, when the dispatcher is also called at once.
     * Otherwise it returns null and the result reaches the dispatcher later, from the executor.
     */
    static Typeface getFont(final Context context, final ProviderRequest request,
            final int style, Executor executor, final TypefaceResultDispatcher dispatcher) {
        final String cacheKey = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            dispatcher.dispatchResult(new LoadResult(typeface));
            return typeface;
        }

        ResultConsumer<LoadResult> reply = new ResultConsumer<LoadResult>() {
            @Override
            public void accept(LoadResult result) {
                // A null result becomes code -3, so the dispatcher always receives a LoadResult.
                if (result == null) result = new LoadResult(-3);
                dispatcher.dispatchResult(result);
            }
        };

        // Lookup and insert happen under one lock, so only the first request for a key schedules a
        // load.
        synchronized (lock) {
            SmallArrayMap<String, ArrayList<ResultConsumer<LoadResult>>> pending = pendingRequests;
            ArrayList<ResultConsumer<LoadResult>> loadingReplies = pending.get(cacheKey);
            if (loadingReplies != null) {
                loadingReplies.add(reply);
                // A load for this key is already running; its onLoaded will call this reply.
                return null;
            }
            loadingReplies = new ArrayList<>();
            loadingReplies.add(reply);
            pending.put(cacheKey, loadingReplies);
        }

        Callable<LoadResult> loadTask = new Callable<LoadResult>() {
            @Override
            public LoadResult call() {
                try {
                    return loadFont(cacheKey, context, request, style);
                } catch (Throwable t) {
                    // Any throwable becomes code -3, so the task always returns a result for
                    // onLoaded to hand out.
                    return new LoadResult(-3);
                }
            }
        };

        ResultConsumer<LoadResult> onLoaded = value -> {
            final ArrayList<ResultConsumer<LoadResult>> replies;
            // The list is removed under the lock but its callbacks run outside it, so no callback
            // runs while holding the lock. A request that arrives after the removal starts a new
            // load, or hits the cache if this load succeeded.
            synchronized (lock) {
                SmallArrayMap<String, ArrayList<ResultConsumer<LoadResult>>> pending = pendingRequests;
                replies = pending.get(cacheKey);
                if (replies == null) return;
                pending.remove(cacheKey);
            }
            for (int i = 0; i < replies.size(); i++) {
                replies.get(i).accept(value);
            }
        };

        ThreadUtils.executeWithCallback(
                executor == null ? fontExecutor : executor, loadTask, onLoaded);
        return null;
    }

    /**
     * Loads the font on the font executor, waiting at most {@code timeout}.
     * @param timeout -1 to load the font on the calling thread.
     */
    static Typeface getFontSync(final Context context, final ProviderRequest request,
            final TypefaceResultDispatcher dispatcher, final int style, final int timeout) {
        // Unlike getFont, this path does not register in pendingRequests.
        final String cacheKey = createCacheKey(request, style);
        Typeface typeface = typefaceCache.get(cacheKey);
        if (typeface != null) {
            dispatcher.dispatchResult(new LoadResult(typeface));
            return typeface;
        }

        if (timeout == -1) {
            LoadResult result = loadFont(cacheKey, context, request, style);
            dispatcher.dispatchResult(result);
            return result.typeface;
        }

        Callable<LoadResult> loadTask = new Callable<LoadResult>() {
            @Override
            public LoadResult call() {
                return loadFont(cacheKey, context, request, style);
            }
        };
        try {
            LoadResult result = ThreadUtils.awaitWithTimeout(fontExecutor, loadTask, timeout);
            dispatcher.dispatchResult(result);
            return result.typeface;
        } catch (InterruptedException e) {
            // An interrupt while waiting is reported as -3, and no typeface is returned.
            dispatcher.dispatchResult(new LoadResult(-3));
            return null;
        }
    }

    // Maps the provider status and the per-font results to one result code; 0 means success.
    @SuppressLint("WrongConstant")
    private static int validateResult(FontProviderContract.FontFamily family) {
        int statusCode = family.getStatusCode();
        if (statusCode != 0) {
            // Status 1 maps to -2; any other nonzero status maps to -3.
            if (family.getStatusCode() == 1) return -2;
            else return -3;
        }
        FontProviderContract.FontEntry[] entries = family.getEntries();
        // A successful status with no entries gives the positive code 1.
        if (entries == null || entries.length == 0) {
            return 1;
        }
        // The first nonzero entry decides the result. For example, codes [0, 3, -1] return 3, and
        // [0, -5] returns -3 because every negative code collapses to -3.
        for (FontProviderContract.FontEntry entry : entries) {
            int resultCode = entry.getResultCode();
            if (resultCode != 0) {
                if (resultCode < 0) {
                    return -3;
                }
                return resultCode;
            }
        }
        return 0;
    }

    private static String createCacheKey(ProviderRequest request, int style) {
        // For example, identifier "abc" with style 1 gives the key "abc-1".
        return request.getIdentifier() + "-" + style;
    }
}

/*
 * Serves a Passport from an in-memory cache, or loads it through DataProvider and stores both the
 * result and the elapsed-realtime moment it arrived. requestAuth loads when the caller forces it
 * or when nothing is cached, and otherwise replays the cached value. getAuthInfo returns the cache
 * synchronously; for a CardBindingPresenter provider it does so only within 30 seconds of the last
 * load. Both volatile fields are written from the Single's success callbacks, so other threads see
 * them.
 */
package unnamed;
import io.reactivex.Single;

import android.os.SystemClock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CachingDataRepository implements AuthProvider3 {

    public static final Companion Companion = new Companion(null);
    private static final long FRESH_DATA_THRESHOLD_MS = 30000L;
    private volatile Passport cachedData;
    private final DataProvider dataProvider;
    private volatile long lastLoadTime;

    public CachingDataRepository(DataProvider dataProvider2) {
        Intrinsics.checkNotNullParameter(dataProvider2, "dataProvider");
        this.dataProvider = dataProvider2;
        // -1 marks that no load has happened yet, so getAuthInfo counts data as fresh only while
        // elapsedRealtime is at most 29999.
        this.lastLoadTime = -1;
    }

    private static final void cacheData(CachingDataRepository this$0, Passport data) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cachedData = data;
    }

    private static final void recordLoadTime(CachingDataRepository this$0, Passport it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.lastLoadTime = SystemClock.elapsedRealtime();
    }

    @Override
    public Single<? extends Passport> requestAuth(boolean z) {
        Single<Passport> result;
        // Nothing is cached until the Single succeeds, so every call made before then with an
        // empty cache starts its own load; cacheData runs before recordLoadTime, so the timestamp
        // follows the stored value.
        if (z || this.cachedData == null) {
            result = this.dataProvider.loadData()
                    .doOnSuccess(data -> cacheData(this, data))
                    .doOnSuccess(it -> recordLoadTime(this, it));
            Intrinsics.checkNotNullExpressionValue(result, "dataProvider.loadData()\n\u2026Clock.elapsedRealtime() }");
        } else {
            // This class never sets cachedData back to null, so this second read still finds the
            // value checked above.
            Passport cached = this.cachedData;
            Intrinsics.checkNotNull(cached);
            result = Single.just(cached);
            Intrinsics.checkNotNullExpressionValue(result, "just(cached!!)");
        }
        return result;
    }

    @Override
    public Passport getAuthInfo() {
        if (!(this.dataProvider instanceof CardBindingPresenter)) {
            return this.cachedData;
        }
        Passport data = this.cachedData;
        // Example: a load at 100000 ms is returned at 130000 (100000 + 30000 ≥ 130000) but not at
        // 130001, which yields null.
        if (this.lastLoadTime + FRESH_DATA_THRESHOLD_MS >= SystemClock.elapsedRealtime()) {
            return data;
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

/*
 * Persists selected cookies for OkHttp in a ConcurrentHashMap cache backed by the
 * "cookieStoragePrefs" SharedPreferences file. saveFromResponse writes each listed cookie found in
 * a response to both stores. loadForRequest serves the cache first, falls back to the stored value
 * and expiry, and removes expired cookies from both stores.
 */
package unnamed;
import okhttp3.CookieJar;
import okhttp3.Cookie;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PrefsCookieJar implements CookieJar {
    public static final Companion Companion = new Companion(null);
    /**
     * Only these names are ever stored or loaded; all other cookies are ignored in both
     * directions.
     */
    private static final String[] cookieNames = {"solution429"};
    private final ConcurrentHashMap<String, Cookie> cookieCache;
    private final SharedPreferences prefs;

    public PrefsCookieJar(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE, which limits the file to this app.
        SharedPreferences prefs = context.getSharedPreferences("cookieStoragePrefs", 0);
        this.prefs = prefs;
        this.cookieCache = new ConcurrentHashMap<>();
    }

    private final String keyFor(String prefix, String name) {
        // The prefix and the name are joined with no separator, for example "cookieExpires" plus
        // "solution429" gives "cookieExpiressolution429".
        return prefix + name;
    }

    private final void removeCookie(Cookie cookie) {
        this.cookieCache.remove(cookie.getName());
        // Both keys are removed in one edit, and apply writes to disk asynchronously.
        this.prefs.edit().remove(keyFor("cookieValue", cookie.getName())).remove(keyFor("cookieExpires", cookie.getName())).apply();
    }

    @Override
    public List<Cookie> loadForRequest(HttpRequestBuilder url) {
        Intrinsics.checkNotNullParameter(url, "url");
        List<Cookie> result = new ArrayList<>();
        for (String name : cookieNames) {
            Cookie cachedCookie = this.cookieCache.get(name);
            // A missing cache entry, or one not yet expired, enters this branch; an expired cached
            // cookie falls to the else branch and is removed.
            if (cachedCookie == null || cachedCookie.getExpiresAt() >= System.currentTimeMillis()) {
                if (cachedCookie != null) {
                    result.add(cachedCookie);
                } else {
                    Cookie prefCookie = null;
                    String cookieValue = this.prefs.getString(keyFor("cookieValue", name), null);
                    if (cookieValue != null) {
                        // With no stored expiry the default is 0, so the cookie counts as expired
                        // just below.
                        long expiresAt = this.prefs.getLong(keyFor("cookieExpires", name), 0L);
                        // The domain is set to the host from ApiHostConfig, because the
                        // preferences store no domain.
                        prefCookie = new Cookie.Builder().setName(name).setValue(cookieValue).setExpiresAt(expiresAt).setDomain(Companion.getStorageName(Companion)).build();
                    }
                    if (prefCookie != null) {
                        if (prefCookie.getExpiresAt() < System.currentTimeMillis()) {
                            removeCookie(prefCookie);
                            continue;
                        }
                        result.add(prefCookie);
                        // Caching the cookie lets later requests skip the preference read.
                        this.cookieCache.put(prefCookie.getName(), prefCookie);
                    }
                }
            } else {
                removeCookie(cachedCookie);
            }
        }
        return result;
    }

    @Override
    public void saveFromResponse(HttpRequestBuilder url, List<Cookie> cookies) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        for (String name : cookieNames) {
            for (Cookie cookie : cookies) {
                // break keeps the first cookie with a matching name, and later duplicates in the
                // same list are skipped.
                if (Intrinsics.areEqual(cookie.getName(), name)) {
                    this.cookieCache.put(cookie.getName(), cookie);
                    this.prefs.edit().putString(keyFor("cookieValue", cookie.getName()), cookie.getValue()).putLong(keyFor("cookieExpires", cookie.getName()), cookie.getExpiresAt()).apply();
                    break;
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final String getStorageName(Companion companion) {
            // getClass serves only as a null check on the companion.
            companion.getClass();
            return ApiHostConfig.getHost();
        }
    }
}

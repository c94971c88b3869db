/*
 * Cache key for a remote URL, built from either a URL object or a string, together with a headers
 * provider. Equality and hashing use the string form and the headers, while the digest uses only
 * the string's bytes. The encoded string, the URL object, the byte form and the hash are each
 * computed on first use and then reused.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

public class CacheableUrl implements Key {
    private volatile byte[] cachedBytes;
    private int cachedHash;
    private URL cachedUrl;
    private final HeadersProvider headers;
    private final URL url;
    private String safeUrl;
    private final String stringUrl;

    public CacheableUrl(URL url2) {
        this(url2, HeadersProvider.DEFAULT);
    }

    public CacheableUrl(String str) {
        this(str, HeadersProvider.DEFAULT);
    }

    /**
     * Each constructor sets exactly one of url and stringUrl; getStringUrl falls back to url when
     * stringUrl is null.
     */
    public CacheableUrl(URL url2, HeadersProvider headersProvider) {
        this.url = Preconditions.checkNotNull(url2);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headersProvider);
    }

    public CacheableUrl(String str, HeadersProvider headersProvider) {
        this.url = null;
        this.stringUrl = Preconditions.checkNotEmpty(str);
        this.headers = Preconditions.checkNotNull(headersProvider);
    }

    private byte[] getUtf8Bytes() {
        if (this.cachedBytes == null) {
            this.cachedBytes = getStringUrl().getBytes(CHARSET);
        }
        return this.cachedBytes;
    }

    private URL buildUrl() throws MalformedURLException {
        if (this.cachedUrl == null) {
            // new URL throws MalformedURLException for text it cannot parse; nothing is cached in
            // that case, so later calls try again.
            this.cachedUrl = new URL(buildSafeUrl());
        }
        return this.cachedUrl;
    }

    // Percent-encodes the URL while keeping URI reserved characters intact; cached after first use.
    private String buildSafeUrl() {
        String str;
        String str2;
        if (TextUtils.isEmpty(this.safeUrl)) {
            str = this.stringUrl;
            if (TextUtils.isEmpty(str)) {
                str2 = Preconditions.checkNotNull(this.url).toString();
            } else {
                str2 = str;
            }
            // Letters, digits and the listed characters are kept as they are, so "a b?c=1" becomes
            // "a%20b?c=1"; because "%" is kept, sequences that are already escaped, such as "%20",
            // are not encoded a second time.
            String encode = Uri.encode(str2, "@#&=*+-_.,:!?()/~'%;$");
            this.safeUrl = encode;
            return encode;
        }
        str = this.safeUrl;
        return str;
    }

    public URL getUrl() throws MalformedURLException {
        return buildUrl();
    }

    public String getStringUrl() {
        String str = this.stringUrl;
        return str == null ? Preconditions.checkNotNull(this.url).toString() : str;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CacheableUrl)) {
            return false;
        }
        CacheableUrl cacheableUrl = (CacheableUrl) obj;
        // An instance built from a URL and one built from the same text with equal headers compare
        // equal, because both are compared by their string form.
        if (!getStringUrl().equals(cacheableUrl.getStringUrl()) || !this.headers.equals(cacheableUrl.headers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed; the result is the string hash times 31 plus the
        // headers hash.
        if (this.cachedHash == 0) {
            int hashCode = getStringUrl().hashCode();
            this.cachedHash = hashCode;
            this.cachedHash = (hashCode * 31) + this.headers.hashCode();
        }
        return this.cachedHash;
    }

    public Map<String, String> getHeaders() {
        return this.headers.getHeaders();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Only the URL text feeds the digest; the headers are left out.
        messageDigest.update(getUtf8Bytes());
    }

    @Override
    public String toString() {
        return getStringUrl();
    }
}

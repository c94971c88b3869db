/*
 * Implements java.net.CookieStore with an in-memory map from URI to cookie set, mirrored into
 * private SharedPreferences so cookies survive restarts. Each cookie is saved under its URI
 * string, a '|' and its name, with the value encoded by CookieSerializer; the constructor decodes
 * every entry back into the map. add files a cookie under a URI rebuilt from the cookie's own
 * domain and path, and lookups match stored URIs by domain suffix and path prefix, pruning expired
 * cookies as they go. Public methods are synchronized, so the private helpers run under the
 * instance lock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@TargetApi(9)
class PersistentCookieStore implements CookieStore {
	/**
	 * Keys are URIs rewritten by withCookieDomain, or URIs parsed from prefs keys on load.
	 */
	private final Map<URI, Set<HttpCookie>> cookieMap;
	private final SharedPreferences prefs;

	PersistentCookieStore(Context context) {
		prefs = context.getSharedPreferences("mytarget_httpcookie_prefs", Context.MODE_PRIVATE);
		cookieMap = new HashMap<>();
		loadPersisted();
	}

	/**
	 * Builds the same uri|name keys as saveCookie and sends every removal in one apply.
	 */
	private void removeCookies(URI uri, List<HttpCookie> cookies) {
		SharedPreferences.Editor editor = prefs.edit();
		for(HttpCookie cookie : cookies) {
			editor.remove(uri.toString() + '|' + cookie.getName());
		}
		editor.apply();
	}

	private void saveCookie(URI uri, HttpCookie cookie) {
		SharedPreferences.Editor editor = prefs.edit();
		// A later cookie with the same name under the same URI overwrites this prefs entry.
		editor.putString(uri.toString() + '|' + cookie.getName(), new CookieSerializer().encode(cookie));
		editor.apply();
	}

	private void deleteCookie(URI uri, HttpCookie cookie) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(uri.toString() + '|' + cookie.getName());
		editor.apply();
	}

	private boolean domainMatches(String domain, String host) {
		// A dot is required before the suffix: host a.b.c matches domain b.c, host xb.c does not.
		return host.equals(domain) || host.endsWith('.' + domain);
	}

	private boolean pathMatches(String path, String tpath) {
		// Accepts an equal path, or a prefix that ends in '/' or is followed by '/' in tpath: /app
		// matches /app/x but not /apple.
		return tpath.equals(path) || tpath.startsWith(path) && path.charAt(path.length() - 1) == '/' || tpath.startsWith(path) && tpath.substring(path.length()).charAt(0) == '/';
	}

	/**
	 * Collects cookies from every stored URI that matches host and path. Expired ones are removed
	 * from the result, from memory and from prefs, under the URI they are stored by.
	 */
	private List<HttpCookie> getMatchingCookies(URI uri) {
		// A set merges equal cookies found under several matching URIs.
		Set<HttpCookie> cookies = new HashSet<>();
		for(Map.Entry<URI, Set<HttpCookie>> entry : cookieMap.entrySet()) {
			URI key = entry.getKey();
			if(domainMatches(key.getHost(), uri.getHost()) && pathMatches(key.getPath(), uri.getPath())) {
				List<HttpCookie> expired = new ArrayList<>();
				for(HttpCookie cookie : entry.getValue()) {
					if(cookie.hasExpired()) {
						expired.add(cookie);
					}
				}
				if(!expired.isEmpty()) {
					// Expired cookies are dropped from the stored set itself, not only from the
					// result.
					entry.getValue().removeAll(expired);
					removeCookies(key, expired);
				}
				cookies.addAll(entry.getValue());
			}
		}
		return new ArrayList<>(cookies);
	}

	private static URI withCookieDomain(URI uri, HttpCookie cookie) {
		if(cookie.getDomain() != null) {
			String domain = cookie.getDomain();
			if(domain.charAt(0) == '.') {
				domain = domain.substring(1);
			}
			try {
				// The rebuilt URI takes the cookie domain without its leading dot as host, the
				// cookie path or "/", and the original scheme or http.
				uri = new URI((uri.getScheme() == null ? "http" : uri.getScheme()), domain, (cookie.getPath() == null ? "/" : cookie.getPath()), null);
			} catch(Throwable t) {
				// If the URI cannot be built, the error is logged and the cookie is filed under
				// the original URI.
				Logger5.error(t.getMessage());
			}
		}
		return uri;
	}

	private void clearPersisted() {
		prefs.edit().clear().apply();
	}

	private void loadPersisted() {
		for(Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			// Limit 2 splits at the first '|' only; the name part is not needed because the
			// decoded cookie carries it.
			String[] keyData = entry.getKey().split("\\|", 2);
			try {
				URI uriFromData = new URI(keyData[0]);
				Object cookieSerial = entry.getValue();
				HttpCookie restoredCookie = new CookieSerializer().decode((String) cookieSerial);
				Set<HttpCookie> cookies = cookieMap.get(uriFromData);
				if(cookies == null) {
					cookies = new HashSet<>();
					cookieMap.put(uriFromData, cookies);
				}
				cookies.add(restoredCookie);
			} catch(Throwable t) {
				// An entry that fails to parse, decode or cast to String is logged and skipped, so
				// loading continues.
				Logger5.error(t.getMessage());
			}
		}
	}

	@Override
	public synchronized void add(URI uri, HttpCookie cookie) {
		uri = withCookieDomain(uri, cookie);
		Set<HttpCookie> cookies = cookieMap.get(uri);
		if(cookies == null) {
			cookies = new HashSet<>();
			cookieMap.put(uri, cookies);
		}
		// HashSet.add keeps an existing equal element and HttpCookie equality ignores the value,
		// so removing first lets the new value and expiry replace the old cookie.
		cookies.remove(cookie);
		cookies.add(cookie);
		saveCookie(uri, cookie);
	}

	@Override
	public synchronized List<HttpCookie> get(URI uri) {
		return getMatchingCookies(uri);
	}

	@Override
	public synchronized List<HttpCookie> getCookies() {
		List<HttpCookie> cookies = new ArrayList<>();
		for(URI cookieUri : cookieMap.keySet()) {
			// Runs the matching lookup for each stored URI, which also prunes expired cookies.
			cookies.addAll(getMatchingCookies(cookieUri));
		}
		return cookies;
	}

	@Override
	public synchronized List<URI> getURIs() {
		return new ArrayList<>(cookieMap.keySet());
	}

	@Override
	public synchronized boolean remove(URI uri, HttpCookie cookie) {
		// Looks up the URI exactly as given, without the rewrite that add applies.
		Set<HttpCookie> cookies = cookieMap.get(uri);
		boolean isCookieRemoved = cookies != null && cookies.remove(cookie);
		if(isCookieRemoved) {
			deleteCookie(uri, cookie);
		}
		return isCookieRemoved;
	}

	@Override
	public synchronized boolean removeAll() {
		// Clears memory and prefs together and always reports true.
		cookieMap.clear();
		clearPersisted();
		return true;
	}
}

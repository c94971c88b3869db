/*
 * Stores a cookie as a JSON object string with its name, value, domain, path, maxAge, secure flag
 * and version, and decode builds a new HttpCookie from that string. Both methods turn
 * JSONException into IllegalArgumentException, so malformed text fails unchecked.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpCookie;

/**
 * Turns a cookie into one string for PersistentCookieStore and back, keeping what HttpCookie matching and expiry
 * read.
 */
class CookieSerializer {
    String encode(HttpCookie cookie) {
        try {
            // putOpt leaves out a null domain or path, and decode's optString fallback then
            // restores null.
            return new JSONObject()
                    .put("name", cookie.getName())
                    .put("value", cookie.getValue())
                    .putOpt("domain", cookie.getDomain())
                    .putOpt("path", cookie.getPath())
                    .put("maxAge", cookie.getMaxAge())
                    .put("secure", cookie.getSecure())
                    .put("version", cookie.getVersion())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    HttpCookie decode(String text) {
        try {
            JSONObject json = new JSONObject(text);
            HttpCookie cookie = new HttpCookie(json.getString("name"), json.getString("value"));
            cookie.setDomain(json.optString("domain", null));
            cookie.setPath(json.optString("path", null));
            // maxAge comes back as a count of seconds, and HttpCookie measures it from when the
            // decoded object is created.
            cookie.setMaxAge(json.getLong("maxAge"));
            cookie.setSecure(json.getBoolean("secure"));
            cookie.setVersion(json.getInt("version"));
            return cookie;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

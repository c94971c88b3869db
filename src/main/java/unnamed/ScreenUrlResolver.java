/*
 * Turns a reference to an app (a bare number, a screen name or a URL) into an Observable of
 * ResolvingResult by chaining server requests. resolve sends bare tokens straight to an app-id or
 * screen-name lookup and everything else to resolveUrl, which normalizes and checks the URL before
 * resolveUri pulls a screen name from its path. ResolveScreenNameRequest turns a screen name into
 * an app id and group id, AppByIdRequest fetches the app, and resolveAppScreen picks the embedded
 * URL for the result. Rejected input yields an IllegalArgumentException passed to Observable.C
 * instead of a request.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.webkit.URLUtil;

import java.util.Locale;
import java.util.regex.Matcher;

public final class ScreenUrlResolver {
    public static final ScreenUrlResolver INSTANCE = new ScreenUrlResolver();
    /**
     * Group 2 is the "app<digits>" part and group 4 the digits after an underscore; only these two
     * groups are read.
     */
    private static final PatternHolder appPathPattern = new PatternHolder("(/games)?/(app[-0-9]+)((?:_([-0-9]+)))?((?:.*))?");
    /**
     * Matched against the whole input, so it accepts only lower-case letters, digits, dots and
     * hyphens, e.g. "12345" or "my.screen", but not "My" or anything holding a slash.
     */
    private static final PatternHolder hostPattern = new PatternHolder("([a-z0-9.\\-]+)");
    private static final PatternHolder pathPattern = new PatternHolder("/([A-Za-z0-9._]+)");

    private ScreenUrlResolver() {
    }

    private final String normalizeUrl(String url) {
        if (URLUtil.isNetworkUrl(url)) {
            if (StringExtensionsKt.endsWithDefault(url, "http", false, 2, null) || StringExtensionsKt.endsWithDefault(url, "https", false, 2, null)) {
                return url;
            }
            // Lower-case only the scheme part and keep the rest as is
            int indexOfText = StringExtensionsKt.indexOfText(url, "://", 0, false, 6, null);
            StringBuilder sb = new StringBuilder();
            String substring = url.substring(0, indexOfText);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            String lowerCase = substring.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            sb.append(lowerCase);
            String substring2 = url.substring(indexOfText);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
            sb.append(substring2);
            return sb.toString();
        }
        // These two schemes are matched ignoring case and returned unchanged.
        if (url.regionMatches(true, 0, "vkontakte://", 0, "vkontakte://".length()) || url.regionMatches(true, 0, "vk://", 0, "vk://".length())) {
            return url;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("https://");
        sb2.append(url);
        return sb2.toString();
    }

    private static final tl3 resolveAppScreen(String url, long appId, long parentId, String ref, AppInfo app) {
        Intrinsics.checkNotNullParameter(url, "$url");
        String viewUrl = app.getViewUrl();
        // A web-enabled app with a non-empty view URL, reached through a reference to the app
        // itself, uses that view URL directly without another request.
        if (app.isWebEnabled() && viewUrl != null && viewUrl.length() != 0 && INSTANCE.isAppUrl(url, appId)) {
            WebAppEmbeddedUrl webAppEmbeddedUrl = new WebAppEmbeddedUrl(viewUrl, null, 2, null);
            Intrinsics.checkNotNullExpressionValue(app, "app");
            return Observable.R(new ResolvingResult(app, webAppEmbeddedUrl, parentId));
        }
        ScreenUrlResolver screenUrlResolver = INSTANCE;
        Intrinsics.checkNotNullExpressionValue(app, "app");
        String viewUrl2 = app.getViewUrl();
        // A reference to the app itself is replaced by a share link built from the view URL, app
        // id and ref; any other URL goes to GetEmbeddedUrlRequest unchanged.
        String embeddedUrl = screenUrlResolver.isAppUrl(url, appId)
                ? ShareLinkBuilder.buildLink$default(ShareLinkBuilder.INSTANCE, viewUrl2, appId, ref, null, 8, null)
                : url;
        return ApiRequestExecutor.execute$default(new GetEmbeddedUrlRequest(app.getId(), embeddedUrl, 0L, ref, 4, null), null, 1, null)
                .S(resolvedUrl -> createScreen(app, parentId, resolvedUrl));
    }

    private final boolean isAppUrl(String url, long appId) {
        return Intrinsics.areEqual(url, String.valueOf(appId)) || Intrinsics.areEqual(url, "app" + appId)
                || Intrinsics.areEqual(url, "https://" + ApiHostConfig.getHost() + "/app" + appId);
    }

    private static final ResolvingResult createScreen(AppInfo app, long parentId, WebAppEmbeddedUrl it) {
        Intrinsics.checkNotNullExpressionValue(app, "app");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return new ResolvingResult(app, it, parentId);
    }

    private final Observable<ResolvingResult> resolveAppById(long appId, long parentId, String url, String ref) {
        return ApiRequestExecutor.execute$default(new AppByIdRequest(appId, ref), null, 1, null).H(app -> resolveAppScreen(url, appId, parentId, ref, app));
    }

    private final Observable<ResolvingResult> resolveUrl(String url, String ref) {
        String normalizedUrl = normalizeUrl(url);
        Uri parsedUri = Uri.parse(normalizedUrl);
        // Both the validator and a non-empty path are required; the error message carries the
        // caller's raw url, not the normalized one.
        if (ScreenUrlValidator.INSTANCE.isValid(parsedUri)) {
            CharSequence path = parsedUri.getPath();
            if (path != null && path.length() != 0) {
                return resolveUri(parsedUri, normalizedUrl, ref);
            }
        }
        Observable<ResolvingResult> error = Observable.C(new IllegalArgumentException("Wrong url for screen resolving: " + url));
        Intrinsics.checkNotNullExpressionValue(error, "error(IllegalArgumentExc…screen resolving: $url\"))");
        return error;
    }

    private final Observable<ResolvingResult> resolveUri(Uri uri, String fullUrl, String ref) {
        String path = uri.getPath();
        Intrinsics.checkNotNull(path);
        String trimChars = StringExtensionsKt.trimChars(path, '/');
        Matcher matcher = appPathPattern.getPattern().matcher(trimChars);
        if (matcher.matches()) {
            String group = matcher.group(4);
            // Screen name is "app<id>" with an optional "_<suffix>"
            StringBuilder builder = new StringBuilder();
            builder.append(matcher.group(2));
            // A blank or missing group 4 leaves group 2 alone: groups "app123" and "45" give
            // "app123_45", while "app123" with no suffix gives "app123".
            if (group != null && !StringExtensionsKt.isBlank(group)) {
                builder.append("_");
                builder.append(group);
            }
            String screenName = builder.toString();
            return resolveScreenName(screenName, fullUrl, ref);
        }
        Matcher matcher2 = pathPattern.getPattern().matcher(trimChars);
        if (matcher2.matches()) {
            String screenName = matcher2.group(1);
            if (screenName != null) {
                return INSTANCE.resolveScreenName(screenName, fullUrl, ref);
            }
        }
        Observable<ResolvingResult> error = Observable.C(new IllegalArgumentException("Wrong url for screen resolving: " + fullUrl));
        Intrinsics.checkNotNullExpressionValue(error, "error(IllegalArgumentExc…en resolving: $fullUrl\"))");
        return error;
    }

    private static final tl3 resolveFromScreenName(String url, String ref, ScreenNameResult result) {
        Intrinsics.checkNotNullParameter(url, "$url");
        // A resolved name continues with its app id, the group id serving as the parent id; an
        // unresolved one ends in an IllegalArgumentException naming the url.
        return result.isResolved() ? INSTANCE.resolveAppById(result.getAppId(), result.getGroupId(), url, ref)
                : Observable.C(new IllegalArgumentException("Can't resolve screen for " + url));
    }

    private final Observable<ResolvingResult> resolveScreenName(String screenName, String fullUrl, String ref) {
        return ApiRequestExecutor.execute$default(new ResolveScreenNameRequest(screenName), null, 1, null).H(result -> resolveFromScreenName(fullUrl, ref, result));
    }

    public final Observable<ResolvingResult> resolve(String url, String ref) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Bare tokens skip URL parsing: "12345" parses as a number and is fetched as app 12345
        // with parent id 0, while "myscreen" goes to the screen-name lookup with itself as the
        // url.
        if (hostPattern.getPattern().matcher(url).matches()) {
            Long parseLong = StringExtensionsKt.parseLong(url);
            if (parseLong != null) {
                return resolveAppById(parseLong.longValue(), 0, url, ref);
            }
            return resolveScreenName(url, url, ref);
        }
        return resolveUrl(url, ref);
    }
}

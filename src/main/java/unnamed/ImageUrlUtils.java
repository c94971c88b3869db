/*
 * Turns a JSON array of image URLs into image lists sized to the screen, and percent-encodes
 * strings for URLs. parseImages checks every entry first and only then builds results, so the
 * output is either one WebImageList per entry, in order, or empty.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.net.Uri;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class ImageUrlUtils {
    public static final ImageUrlUtils INSTANCE = new ImageUrlUtils();

    private ImageUrlUtils() {
    }

    public final List<WebImageList> parseImages(JSONArray imgs) {
        // A null array counts as length zero and, like an empty one, yields a new empty list.
        int len2 = imgs != null ? imgs.length() : 0;
        int i = 0;
        if (imgs != null && len2 != 0) {
            ArrayList<String> urls = new ArrayList<>(len2);
            for (; i < len2; i++) {
                String url = imgs.optString(i);
                String scheme = null;
                try {
                    // A parse failure leaves scheme null, which is rejected below; the scheme test
                    // is case-sensitive, so only lowercase http and https pass.
                    scheme = Uri.parse(url).getScheme();
                } catch (Throwable ignored) {
                }
                // Any entry that is not an http(s) url rejects the whole list
                if (scheme == null || !Intrinsics.areEqual(scheme, "http") && !Intrinsics.areEqual(scheme, "https")) {
                    return new ArrayList<>();
                }
                urls.add(url);
            }
            ArrayList<WebImageList> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(urls, 10));
            for (String url : urls) {
                // Each size uses the current screen width and height, read again for every URL.
                int width = DimenUtils2.getScreenWidth();
                int height = DimenUtils2.getScreenHeight();
                List sizes = Collections.singletonList(new WebImageSize(url, width, height, '\0', false, 24, null));
                Intrinsics.checkNotNullExpressionValue(
                        sizes,
                        "singletonList(WebImageSi\u2026idth(), Screen.height()))"
                );
                list.add(new WebImageList(sizes));
            }
            return list;

        } else {
            return new ArrayList<>();
        }
    }

    public final String encodeParam(String string) {
        try {
            Intrinsics.checkNotNullParameter(string, "string");
            String encoded = URLEncoder.encode(string, "utf-8");
            Intrinsics.checkNotNullExpressionValue(encoded, "encode(string, \"utf-8\")");
            // URLEncoder uses form encoding, where a space becomes "+" and a literal plus has
            // already become "%2B", so this replace only rewrites spaces. Example: "a b+c" becomes
            // "a+b%2Bc", then "a%20b%2Bc".
            return StringsKt.replace(encoded, "+", "%20", false);
        } catch (Throwable e) {
            // Any failure, including the null check and the checked encoding exception, is
            // rethrown unchanged and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}

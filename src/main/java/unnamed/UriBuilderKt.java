/*
 * Adds a trailing slash to a Uri.Builder's path by appending an empty encoded segment, returning
 * the same builder for chaining.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public final class UriBuilderKt {
    public static final Uri.Builder withTrailingSlash(Uri.Builder $this$withTrailingSlash) {
        Intrinsics.checkNotNullParameter($this$withTrailingSlash, "<this>");
        Uri.Builder addEncodedPath = $this$withTrailingSlash.appendEncodedPath("");
        Intrinsics.checkNotNullExpressionValue(addEncodedPath, "appendEncodedPath(\"\")");
        return addEncodedPath;
    }
}

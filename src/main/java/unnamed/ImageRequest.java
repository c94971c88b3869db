/*
 * Pairs an image URL with the ImageHierarchy that displays it, as an immutable value. Equality and
 * hashing use both fields, so requests for the same URL into different controllers stay distinct.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageRequest {

    @NonNull
    private final String url;
    private final ImageHierarchy<View> controller;

    public ImageRequest(@NonNull String url, @NonNull ImageHierarchy<? extends View> controller) {
        this.url = url;
        // The wildcard type is cast, unchecked, to ImageHierarchy<View> so the field has one
        // concrete type.
        this.controller = (ImageHierarchy<View>) controller;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageRequest)) {
            return false;
        } else {
            ImageRequest request = (ImageRequest) other;
            if (!Intrinsics.areEqual(this.url, request.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.controller, request.controller)) {
                return false;
            } else {

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.url.hashCode();
        // Combines both hashes with the factor 31 over the same fields equals compares, keeping
        // the two consistent.
        result = result * 31 + this.controller.hashCode();
        return result;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    @NonNull
    public final ImageHierarchy<View> getController() {
        return this.controller;
    }

    @Override
    @NonNull
    public String toString() {
        return "ImageRequest(url=" + this.url + ", controller=" + this.controller + ')';
    }

}

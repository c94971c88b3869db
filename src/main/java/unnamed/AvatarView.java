/*
 * Declares a view wrapper that loads an image from a Drawable, a resource id or a URL string into
 * a view of type V. Each load takes an ImageParams that describes corner rounding, circle or
 * squircle shape, placeholder, scaling, border and tint. ImageParams is an immutable value class
 * whose mask constructor fills in defaults, so DEFAULT and the no-argument constructor share one
 * set of values. RoundingParams holds four per-corner radii. DefaultImpls lets callers of the
 * Drawable and String overloads leave out params and get the shared DEFAULT instance instead.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface AvatarView<V extends View> {
    void load(Drawable drawable, ImageParams params);

    /**
     * Returns the concrete view that the load calls draw into, typed by the V parameter.
     */
    V getView();

    void load(int resId, ImageParams params);

    void load(String url, ImageParams params);

    enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP,
        FIT_XY
    }

    final class ImageParams {
        public static final Companion Companion = new Companion(null);
        /**
         * The mask 4095 has its low twelve bits set, one per argument, so every argument takes its
         * default. That gives radius 0 with RoundingParams(0) on all corners, no circle, no
         * squircle, no placeholder, CENTER_CROP for the image, FIT_XY for the placeholder, no
         * border and no tint.
         */
        private static final ImageParams DEFAULT = new ImageParams(0.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, 4095, null);

        private final float cornerRadiusF;
        private final RoundingParams roundingParams;
        private final boolean isCircle;
        private final Double squircleCurvature;
        private final int placeholderRes;
        private final Drawable placeholder;
        private final Integer placeholderLayerTint;
        private final ScaleType scaleType;
        private final ScaleType placeholderScaleType;
        private final float borderWidth;
        private final int borderColor;
        private final Integer tintColor;

        /**
         * Builds a new instance from the same all-defaults mask as DEFAULT, but as a separate
         * object.
         */
        public ImageParams() {
            this(0.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, 4095, null);
        }

        public ImageParams(float cornerRadiusF, RoundingParams roundingParams, boolean isCircle, Double squircleCurvature, int placeholderRes, Drawable placeholder, Integer placeholderLayerTint, ScaleType scaleType, ScaleType placeholderScaleType, float borderWidth, int borderColor, Integer tintColor) {
            // Only roundingParams and scaleType are checked for null; every other reference field
            // may be null.
            Intrinsics.checkNotNullParameter(roundingParams, "roundingParams");
            Intrinsics.checkNotNullParameter(scaleType, "scaleType");
            this.cornerRadiusF = cornerRadiusF;
            this.roundingParams = roundingParams;
            this.isCircle = isCircle;
            this.squircleCurvature = squircleCurvature;
            this.placeholderRes = placeholderRes;
            this.placeholder = placeholder;
            this.placeholderLayerTint = placeholderLayerTint;
            this.scaleType = scaleType;
            this.placeholderScaleType = placeholderScaleType;
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
            this.tintColor = tintColor;
        }

        // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
        public ImageParams(float cornerRadiusF, RoundingParams roundingParams, boolean isCircle, Double squircleCurvature, int placeholderRes, Drawable placeholder, Integer placeholderLayerTint, ScaleType scaleType, ScaleType placeholderScaleType, float borderWidth, int borderColor, Integer tintColor, int mask, DefaultConstructorMarker marker) {
            // When bit 2 is set, the rounding is derived from the radius argument unless bit 1
            // also zeroes that radius. For example, mask 2 with cornerRadiusF 8 yields
            // RoundingParams(8), giving 8 on each of the four corners. Mask 3 yields
            // RoundingParams(0).
            this((mask & 1) != 0 ? 0.0f : cornerRadiusF, (mask & 2) != 0 ? new RoundingParams((mask & 1) != 0 ? 0.0f : cornerRadiusF) : roundingParams, (mask & 4) != 0 ? false : isCircle, (mask & 8) != 0 ? null : squircleCurvature, (mask & 16) != 0 ? 0 : placeholderRes, (mask & 32) != 0 ? null : placeholder, (mask & 64) != 0 ? null : placeholderLayerTint, (mask & 128) != 0 ? ScaleType.CENTER_CROP : scaleType, (mask & 256) != 0 ? ScaleType.FIT_XY : placeholderScaleType, (mask & 512) != 0 ? 0.0f : borderWidth, (mask & 1024) != 0 ? 0 : borderColor, (mask & 2048) != 0 ? null : tintColor);
        }

        public static final ImageParams getDefault() {
            return DEFAULT;
        }

        public final float getBorderWidth() {
            return this.borderWidth;
        }

        public final Drawable getPlaceholder() {
            return this.placeholder;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageParams)) {
                return false;
            }
            ImageParams other = (ImageParams) obj;
            // Floats go through Float.compare, which treats NaN as equal to NaN and 0.0 as
            // different from -0.0. This matches the floatToIntBits values used in hashCode.
            // Nullable fields go through areEqual, so two nulls count as equal.
            if (Float.compare(this.cornerRadiusF, other.cornerRadiusF) != 0 || !Intrinsics.areEqual(this.roundingParams, other.roundingParams) || this.isCircle != other.isCircle || !Intrinsics.areEqual(this.squircleCurvature, other.squircleCurvature) || this.placeholderRes != other.placeholderRes || !Intrinsics.areEqual(this.placeholder, other.placeholder) || !Intrinsics.areEqual(this.placeholderLayerTint, other.placeholderLayerTint) || this.scaleType != other.scaleType || this.placeholderScaleType != other.placeholderScaleType || Float.compare(this.borderWidth, other.borderWidth) != 0 || this.borderColor != other.borderColor || !Intrinsics.areEqual(this.tintColor, other.tintColor)) {
                return false;
            }
            return true;
        }

        public final boolean isCircle() {
            return this.isCircle;
        }

        @Override
        public int hashCode() {
            // Folds the same twelve fields as equals, in declaration order, with multiplier 31,
            // and counts a null field as 0. Objects that are equal under equals therefore get the
            // same hash.
            int result = Float.floatToIntBits(this.cornerRadiusF);
            result = result * 31 + this.roundingParams.hashCode();
            result = result * 31 + (this.isCircle ? 1 : 0);
            result = result * 31 + (this.squircleCurvature != null ? this.squircleCurvature.hashCode() : 0);
            result = result * 31 + this.placeholderRes;
            result = result * 31 + (this.placeholder != null ? this.placeholder.hashCode() : 0);
            result = result * 31 + (this.placeholderLayerTint != null ? this.placeholderLayerTint.hashCode() : 0);
            result = result * 31 + this.scaleType.hashCode();
            result = result * 31 + (this.placeholderScaleType != null ? this.placeholderScaleType.hashCode() : 0);
            result = result * 31 + Float.floatToIntBits(this.borderWidth);
            result = result * 31 + this.borderColor;
            return result * 31 + (this.tintColor != null ? this.tintColor.hashCode() : 0);
        }

        public final Integer getPlaceholderLayerTint() {
            return this.placeholderLayerTint;
        }

        public final Double getSquircleCurvature() {
            return this.squircleCurvature;
        }

        public final int getBorderColor() {
            return this.borderColor;
        }

        public final Integer getTintColor() {
            return this.tintColor;
        }

        @Override
        public String toString() {
            return "ImageParams(cornerRadiusF=" + this.cornerRadiusF + ", roundingParams=" + this.roundingParams + ", isCircle=" + this.isCircle + ", squircleCurvature=" + this.squircleCurvature + ", placeholderRes=" + this.placeholderRes + ", placeholder=" + this.placeholder + ", placeholderLayerTint=" + this.placeholderLayerTint + ", scaleType=" + this.scaleType + ", placeholderScaleType=" + this.placeholderScaleType + ", borderWidth=" + this.borderWidth + ", borderColor=" + this.borderColor + ", tintColor=" + this.tintColor + ')';
        }

        public final RoundingParams getRoundingParams() {
            return this.roundingParams;
        }

        public final int getPlaceholderRes() {
            return this.placeholderRes;
        }

        public final ScaleType getScaleType() {
            return this.scaleType;
        }

        /**
         * Gives Kotlin-style static access to the shared DEFAULT; it holds no state of its own.
         */
        public static final class Companion {
            private Companion() {
            }

            /**
             * Accepts the unused marker so the outer class can create the single Companion through
             * a public constructor while the no-argument one stays private.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Returns the very same DEFAULT instance on each call, not a copy.
             */
            public final ImageParams getDefault() {
                return ImageParams.getDefault();
            }
        }
    }

    /**
     * Per-corner radii, ordered clockwise from the top-left corner.
     */
    final class RoundingParams {
        private float topLeft;
        private float topRight;
        private float bottomRight;
        private float bottomLeft;

        /**
         * Applies one radius to all four corners; for example, RoundingParams(12) gives 12 at each
         * corner.
         */
        public RoundingParams(float radius) {
            this(radius, radius, radius, radius);
        }

        public RoundingParams(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        public final float getTopLeft() {
            return this.topLeft;
        }

        public final float getTopRight() {
            return this.topRight;
        }

        public final float getBottomRight() {
            return this.bottomRight;
        }

        public final float getBottomLeft() {
            return this.bottomLeft;
        }
    }

    /**
     * Helpers for callers that leave out the params argument of a load overload. Bit 2 of the mask
     * marks params as omitted. Only the String and Drawable overloads have such a helper here.
     */
    final class DefaultImpls {
        /**
         * With mask 2, view.load(url, DEFAULT) runs and the passed params are ignored; with mask
         * 0, the given params pass through unchanged. A non-null superCall always throws before
         * any load happens.
         */
        public static void load$default(AvatarView view, String url, ImageParams params, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: load");
            }
            view.load(url, (mask & 2) != 0 ? ImageParams.Companion.getDefault() : params);
        }

        /**
         * Follows the same mask rule as the String helper, but for a Drawable source.
         */
        public static void load$default(AvatarView view, Drawable drawable, ImageParams params, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: load");
            }
            view.load(drawable, (mask & 2) != 0 ? ImageParams.Companion.getDefault() : params);
        }
    }
}

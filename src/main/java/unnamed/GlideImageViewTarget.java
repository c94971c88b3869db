/*
 * Loads an image from a drawable, a resource id or a URL into an ImageView through Glide, shaped
 * and tinted by the given AvatarView.ImageParams. Each load method sets the tint on the view,
 * builds a Glide request, adds any placeholder, then applies one combined transformation. That
 * transformation always starts with the scale step, then adds at most one shape step: a bordered
 * circle, squircle or rounded rectangle, or an unbordered crop. BorderTransformation does the
 * cropping and stroking, and RoundingParamsPx carries the four corner radii in pixels.
 */
package unnamed;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Objects;

public final class GlideImageViewTarget extends ImageViewHolder<ImageView> {

    public GlideImageViewTarget(Context context) {
        super(context);
    }

    @Override
    protected ImageView createImageView() {
        return new ImageView(getContext());
    }

    @Override
    public void setImage(Drawable drawable, AvatarView.ImageParams imageParams) {
        // The filter goes on the view before the request starts, so it applies to whatever
        // drawable the view shows. A null tint clears a filter left over from an earlier load.
        applyColorFilter(imageParams.getTintColor());

        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(getView()).load(drawable);

        // into(getView()) replaces any earlier Glide request for this view, so repeated calls
        // don't stack loads.
        applyPlaceholders(requestBuilder, imageParams).apply(buildRequestOptions(imageParams)).into(getView());
    }

    @Override
    public void loadResource(int resId, AvatarView.ImageParams imageParams) {
        applyColorFilter(imageParams.getTintColor());

        // Same pipeline as setImage, with a resource id as the model.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(getView()).load(resId);

        applyPlaceholders(requestBuilder, imageParams).apply(buildRequestOptions(imageParams)).into(getView());
    }

    @Override
    public void loadUrl(String url, AvatarView.ImageParams imageParams) {
        applyColorFilter(imageParams.getTintColor());

        // Same pipeline again, with the URL string as the model.
        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(getView()).load(url);

        applyPlaceholders(requestBuilder, imageParams).apply(buildRequestOptions(imageParams)).into(getView());
    }

    private void applyColorFilter(Integer tintColor) {
        // SRC_ATOP keeps the image's alpha, so the tint color fills only its non-transparent
        // pixels.
        getView().setColorFilter(tintColor != null
                ? new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP)
                : null);
    }

    /**
     * The scale step always comes first, so the shape step works on the already scaled bitmap.
     * Example: CENTER_CROP, border width 2, not a circle, no squircle, radii 8dp gives
     * [CenterCrop, rounded border with 8dp in pixels].
     */
    private RequestOptions buildRequestOptions(AvatarView.ImageParams imageParams) {
        BitmapTransformation scaleTransformation;
        BitmapTransformation borderTransformation;
        ArrayList transformations = new ArrayList(5);
        switch (imageParams.getScaleType()) {
            case FIT_XY:
                scaleTransformation = new FitXyTransformation();
                break;
            case CENTER_INSIDE:
                scaleTransformation = new CenterInside();
                break;
            case CENTER_CROP:
                scaleTransformation = new CenterCrop();
                break;
            default:
                // Any scale type outside the three handled cases throws here rather than leave the
                // scale step unset.
                throw new NoWhenBranchMatchedException();
        }
        transformations.add(scaleTransformation);
        // Radii are converted from dp to pixels once and shared by both rounded branches below.
        RoundingParamsPx roundingParamsPx = RoundingParamsPx.FACTORY.fromRoundingParams(imageParams.getRoundingParams());
        Double squircleCurvature = imageParams.getSquircleCurvature();
        // With a border, circle wins over squircle, and squircle wins over rounded corners.
        // Without a border, the same order holds, and a plain rectangle adds no shape step at all.
        if (imageParams.getBorderWidth() > 0.0f) {
            if (imageParams.isCircle()) {
                borderTransformation = BorderTransformation.FACTORY.createCircle(imageParams.getBorderWidth(), imageParams.getBorderColor());
            } else if (squircleCurvature != null) {
                borderTransformation = new SquircleTransformation(squircleCurvature.doubleValue(), imageParams.getBorderWidth(), imageParams.getBorderColor());
            } else {
                borderTransformation = BorderTransformation.FACTORY.createRounded(imageParams.getBorderWidth(), imageParams.getBorderColor(), roundingParamsPx);
            }
            transformations.add(borderTransformation);
        } else if (imageParams.isCircle()) {
            transformations.add(new CircleCrop());
        } else if (squircleCurvature != null) {
            // The curvature is passed as in the bordered call, with zero in the border width and
            // color positions.
            transformations.add(new SquircleTransformation(squircleCurvature.doubleValue(), 0.0f, 0, 6, null));
        } else if (!roundingParamsPx.isZero()) {
            transformations.add(BorderTransformation.FACTORY.createRounded(0.0f, 0, roundingParamsPx));
        }
        // MultiTransformation runs the list in order, each step taking the previous step's output.
        BaseRequestOptions requestOptions = new RequestOptions().transform(new MultiTransformation(transformations));
        return (RequestOptions) requestOptions;
    }

    private com.bumptech.glide.RequestBuilder<Drawable> applyPlaceholders(com.bumptech.glide.RequestBuilder<Drawable> loader, AvatarView.ImageParams imageParams) {
        // An explicit placeholder drawable wins over a resource id, and a resource id of 0 means
        // no placeholder.
        Drawable placeholderDrawable = imageParams.getPlaceholder() != null
                ? imageParams.getPlaceholder()
                : imageParams.getPlaceholderRes() != 0
                ? AppCompatResources.getDrawable(getContext(), imageParams.getPlaceholderRes())
                : null;

        Number placeholderLayerTint = imageParams.getPlaceholderLayerTint();
        if (placeholderLayerTint != null) {
            int tint = placeholderLayerTint.intValue();
            if (placeholderDrawable != null) {
                ContextUtils.setLayerColorFilter(placeholderDrawable, ViewIds2.actionButtonId, tint);
            }
        }

        // With no placeholder, the builder comes back unchanged.
        if (placeholderDrawable == null) {
            return loader;
        }

        // The same drawable serves as the placeholder and the error image, so a failed load leaves
        // the placeholder showing.
        BaseRequestOptions withPlaceholder = loader.placeholder(placeholderDrawable).error(placeholderDrawable);
        return (com.bumptech.glide.RequestBuilder) withPlaceholder;
    }

    /**
     * Crops to a circle or rounded rectangle, then strokes an outline on the result. equals,
     * hashCode and the disk cache key are all built from the same four fields, so equal
     * configurations give equal Glide cache keys.
     */
    private static final class BorderTransformation extends BitmapTransformation {

        public static final BorderTransformationFactory FACTORY = new BorderTransformationFactory(null);

        /**
         * Written first into the disk cache key, so this class's keys start with its own prefix.
         */
        private static final byte[] ID_BYTES;
        private final boolean isCircle;
        private final Paint paint;
        private final float borderWidth;
        private final int borderColor;
        private final RoundingParamsPx roundingParams;

        static {
            Charset CHARSET = Key.CHARSET;
            byte[] bytes = "GlideBorderTransformation".getBytes(CHARSET);
            ID_BYTES = bytes;
        }

        private BorderTransformation(float borderWidth, int borderColor, boolean isCircle, RoundingParamsPx roundingParams) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
            this.isCircle = isCircle;
            this.roundingParams = roundingParams;
            Paint paint = new Paint();
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setDither(true);
            this.paint = paint;
        }

        public BorderTransformation(float borderWidth, int borderColor, boolean isCircle, RoundingParamsPx roundingParams, DefaultConstructorMarker marker) {
            this(borderWidth, borderColor, isCircle, roundingParams);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The stroke is centered on its path, so insetting by half the width keeps the whole
            // stroke inside the bitmap. Example: width 4 on a 100px circle draws at radius 48, so
            // the stroke covers 46 to 50.
            float halfBorder = this.borderWidth / 2;
            if (this.isCircle) {
                Bitmap circleBitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
                // The radius comes from the shorter side, so the circle fits a non-square result.
                float radius = Math.min(circleBitmap.getWidth(), circleBitmap.getHeight()) / 2.0f;
                Canvas canvas = new Canvas(circleBitmap);
                canvas.drawCircle(radius, radius, radius - halfBorder, this.paint);
                // This detaches the bitmap from the canvas before Glide takes it back.
                canvas.setBitmap(null);
                return circleBitmap;
            }
            // A non-circle with all radii zero returns the input untouched, so no stroke is drawn
            // even when the width is positive.
            if (this.roundingParams.isZero()) {
                return toTransform;
            }
            RoundingParamsPx roundingParamsPx = this.roundingParams;
            Bitmap roundedBitmap = TransformationUtils.roundedCorners(pool, toTransform, roundingParamsPx.getTopLeft(), roundingParamsPx.getTopRight(), roundingParamsPx.getBottomRight(), roundingParamsPx.getBottomLeft());
            Canvas canvas2 = new Canvas(roundedBitmap);
            Path path = new Path();
            // getCornerRadii gives an x,y pair per corner, the layout addRoundRect expects.
            path.addRoundRect(halfBorder, halfBorder, roundedBitmap.getWidth() - halfBorder, roundedBitmap.getHeight() - halfBorder, this.roundingParams.getCornerRadii(), Path.Direction.CW);
            canvas2.drawPath(path, this.paint);
            return roundedBitmap;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof BorderTransformation) {
                BorderTransformation borderTransformation = (BorderTransformation) obj;
                // The radii are compared by value through RoundingParamsPx.equals.
                if (borderTransformation.borderColor == this.borderColor && borderTransformation.borderWidth == this.borderWidth && borderTransformation.isCircle == this.isCircle && Objects.equals(borderTransformation.roundingParams, this.roundingParams)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The name string is hashed in, so this hash differs from that of other objects with
            // the same field values.
            return Objects.hash("GlideBorderTransformation", Float.valueOf(this.borderWidth), Integer.valueOf(this.borderColor), Boolean.valueOf(this.isCircle), this.roundingParams);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
            // 16 bytes hold one float and three ints, 4 bytes each. The radii enter the key only
            // through their hash code.
            ByteBuffer bytes = ByteBuffer.allocate(16);
            messageDigest.update(bytes.putFloat(this.borderWidth).putInt(this.borderColor).putInt(this.isCircle ? 1 : 0).putInt(this.roundingParams.hashCode()).array());
        }

        public static final class BorderTransformationFactory {
            private BorderTransformationFactory() {
            }

            public BorderTransformationFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final BorderTransformation createRounded(float borderWidth, int borderColor, RoundingParamsPx roundingParamsPx) {
                return new BorderTransformation(borderWidth, borderColor, false, roundingParamsPx, null);
            }

            public final BorderTransformation createCircle(float borderWidth, int borderColor) {
                RoundingParamsPx.RoundingParamsPxFactory factory = RoundingParamsPx.FACTORY;
                // The shared empty radii are enough here, because transform never reads them in
                // its circle branch.
                return new BorderTransformation(borderWidth, borderColor, true, factory.getEmpty(), null);
            }
        }
    }

    /**
     * Immutable corner radii in pixels, ordered clockwise from top left.
     */
    private static final class RoundingParamsPx {

        public static final RoundingParamsPxFactory FACTORY = new RoundingParamsPxFactory(null);
        /**
         * A single shared all-zero instance; isZero is true for it.
         */
        private static final RoundingParamsPx EMPTY = new RoundingParamsPx(0.0f, 0.0f, 0.0f, 0.0f, 15, null);
        private final float topLeft;
        private final float topRight;
        private final float bottomRight;
        private final float bottomLeft;

        public RoundingParamsPx() {
            this(0.0f, 0.0f, 0.0f, 0.0f, 15, null);
        }

        public RoundingParamsPx(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }

        // Default-arguments constructor: always yields zero radii.
        public RoundingParamsPx(float topLeft, float topRight, float bottomRight, float bottomLeft, int mask, DefaultConstructorMarker marker) {
            this(0.0f, 0.0f, 0.0f, 0.0f);
        }

        public static final class RoundingParamsPxFactory {
            private RoundingParamsPxFactory() {
            }

            public RoundingParamsPxFactory(DefaultConstructorMarker marker) {
                this();
            }

            public final RoundingParamsPx fromRoundingParams(AvatarView.RoundingParams roundingParams) {
                // Each of the four dp radii is converted on its own, so corners may differ.
                return new RoundingParamsPx(DensityUtils.dpToPx(roundingParams.getTopLeft()), DensityUtils.dpToPx(roundingParams.getTopRight()), DensityUtils.dpToPx(roundingParams.getBottomRight()), DensityUtils.dpToPx(roundingParams.getBottomLeft()));
            }

            public final RoundingParamsPx getEmpty() {
                return RoundingParamsPx.empty();
            }
        }

        public static final RoundingParamsPx empty() {
            return EMPTY;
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

        public final float[] getCornerRadii() {
            // Example: radii 8,0,0,8 give {8,8,0,0,0,0,8,8}, so each corner is rounded equally on
            // both axes.
            return new float[]{this.topLeft, this.topLeft, this.topRight, this.topRight, this.bottomRight, this.bottomRight, this.bottomLeft, this.bottomLeft};
        }

        public final boolean isZero() {
            // This is an exact comparison, so any nonzero radius, however small, counts as
            // rounded.
            return this.topLeft == 0.0f && this.topRight == 0.0f && this.bottomRight == 0.0f && this.bottomLeft == 0.0f;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RoundingParamsPx)) {
                return false;
            }
            RoundingParamsPx roundingParamsPx = (RoundingParamsPx) obj;
            // Boxed Float equality compares bit patterns, so NaN matches NaN and 0.0 differs from
            // -0.0. This agrees with the floatToIntBits used in hashCode.
            if (!Objects.equals(Float.valueOf(this.topLeft), Float.valueOf(roundingParamsPx.topLeft)) || !Objects.equals(Float.valueOf(this.topRight), Float.valueOf(roundingParamsPx.topRight)) || !Objects.equals(Float.valueOf(this.bottomRight), Float.valueOf(roundingParamsPx.bottomRight)) || !Objects.equals(Float.valueOf(this.bottomLeft), Float.valueOf(roundingParamsPx.bottomLeft))) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The usual multiply-by-31 combination over the same four bit patterns that equals
            // compares.
            return (((((Float.floatToIntBits(this.topLeft) * 31) + Float.floatToIntBits(this.topRight)) * 31) + Float.floatToIntBits(this.bottomRight)) * 31) + Float.floatToIntBits(this.bottomLeft);
        }

        public String toString() {
            return "RoundingParamsPx(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomRight=" + this.bottomRight + ", bottomLeft=" + this.bottomLeft + ")";
        }
    }
}

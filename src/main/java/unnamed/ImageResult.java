/*
 * Result type with a success flag and two final subtypes, one carrying a Drawable and one carrying
 * text. A shared empty DrawableResult, with a null drawable and success false, is exposed both
 * statically and through Companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.graphics.drawable.Drawable;

public abstract class ImageResult {

    public static final Companion Companion = new Companion(null);

    /**
     * Created once and shared, so every caller of getEmpty receives this same instance.
     */
    private static final DrawableResult empty = new DrawableResult(null, false);

    private final boolean success;

    private ImageResult(boolean success) {
        this.success = success;
    }

    /**
     * Forwards to the private constructor; the marker argument is ignored.
     */
    public ImageResult(boolean success, DefaultConstructorMarker marker) {
        this(success);
    }

    public static final class DrawableResult extends ImageResult {

        private final Drawable drawable;

        public DrawableResult(Drawable drawable, boolean success) {
            super(success, null);
            this.drawable = drawable;
        }

        public final Drawable getDrawable() {
            return drawable;
        }
    }

    public static final class TextResult extends ImageResult {

        private final String text;

        public TextResult(String text, boolean success) {
            super(success, null);
            this.text = text;
        }

        public final String getText() {
            return text;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DrawableResult getEmpty() {
            return ImageResult.getEmpty();
        }
    }

    public final boolean getSuccess() {
        return success;
    }

    public static final DrawableResult getEmpty() {
        return empty;
    }
}

/*
 * Fluent builder that collects the settings for loading one Photo into an image target. These
 * settings are a source (placeholder drawable, resource, tags, provider or size), a chain of
 * drawable transforms, a callback, a tag and a target size. Each setter stores its value and
 * returns the builder for chaining. The source setters overwrite one another, so only the last one
 * called takes effect, while the transform methods append to a list in call order. start() fills
 * in any missing size, builds an ImageLoader from the collected state and passes it to the
 * PhotoCache through releaseRequest.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.Photo;

/**
 * Helper class helping to make a request
 *
 */
public class ImageRequestBuilder<TView> {

    private final Photo photo;
    /**
     * Used twice in start(): it is given to the ImageLoader constructor, and it also receives the
     * finished request.
     */
    private final PhotoCache loader;
    private ImageLoader.ImageTarget<TView> target;
    /**
     * Zero means "not chosen yet", and ensureSize replaces it during start().
     */
    private int width;
    private int height;
    private ImageLoader.Source<TView> source;
    private List<DrawableTransform> transformations;
    private ImageRequestCallback callback;
    /**
     * Public, so callers assign it directly, and start() copies it onto the ImageLoader.
     */
    public String tag;
    private long duration;
    /**
     * Set once the request has been started.
     */
    volatile boolean started;

    public ImageRequestBuilder(
        PhotoCache loader,
        ImageLoader.ImageTarget<TView> imageTarget,
        Photo photo
    ) {
        this.transformations = new ArrayList<>();
        this.loader = loader;
        this.target = imageTarget;
        // A null photo becomes Photo.getEMPTY(), so ensureSize and start use photo without null
        // checks.
        this.photo = photo == null ? Photo.getEMPTY() : photo;
    }

    /**
     * Resolves the target size in up to three steps. An explicit size from setSize or
     * setDimensions is kept only if both values are nonzero; failing that, the photo's cached size
     * is used; failing that, the screen size. Example: after setDimensions(300, 0) the check
     * fails, so both values are overwritten by the cached size.
     */
    private void ensureSize() {
        if (this.width != 0 && this.height != 0) {
            return;
        }

        this.width = this.photo.getCachedWidth();
        this.height = this.photo.getCachedHeight();
        if (this.width != 0 && this.height != 0) {
            return;
        }

        LayoutDimensions.Size size = App2.getLayoutDimensions().getScreenSize();
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    private static Drawable applyRoundedCornersDefault(Drawable drawable) {
        // The default corner radius is a fixed 26.
        return new RoundedCornerDrawable(drawable, 26);
    }

    private static Drawable applyTransform(float r, float s, Drawable drawable) {
        return new RoundedClipDrawable.RoundedRectDrawable(drawable, r, s);
    }

    private static Drawable applyRoundedCorners(int r, Drawable drawable) {
        return new RoundedCornerDrawable(drawable, r);
    }

    /**
     * Sets the placeholder drawable.
     * @param placeholder 'Placeholder'
     * @return builder itself
     */
    public ImageRequestBuilder<TView> placeholder(Drawable placeholder) {
        this.source = ImageLoader.Source.ofDrawable(placeholder);
        return this;
    }

    public ImageRequestBuilder<TView> setCallback(ImageRequestCallback callback) {
        this.callback = callback;
        return this;
    }

    public ImageRequestBuilder<TView> placeholderRes(int res) {
        this.source = ImageLoader.Source.ofResource(res, false);
        return this;
    }

    public ImageRequestBuilder<TView> roundedCorners(int r) {
        // The lambda captures r, so each call adds its own radius. Transforms run in the order
        // they were added.
        this.transformations.add(new DrawableTransform(drawable -> applyRoundedCorners(r, drawable), false));
        return this;
    }

    public ImageRequestBuilder<TView> setSize(LayoutDimensions.Size size) {
        this.width = size.getWidth();
        this.height = size.getHeight();
        return this;
    }

    public ImageRequestBuilder<TView> circleCrop() {
        this.transformations.add(new DrawableTransform(CircleDrawable::new, true));
        return this;
    }

    public ImageRequestBuilder<TView> addTransform(float s, float a) {
        // s goes into applyTransform's r parameter and a into its s parameter, so
        // RoundedRectDrawable receives s and then a.
        this.transformations.add(new DrawableTransform(drawable -> applyTransform(s, a, drawable), true));
        return this;
    }

    public ImageRequestBuilder<TView> setTags(Float p, String... tags) {
        this.source = ImageLoader.Source.ofTags(p, tags);
        return this;
    }

    public ImageRequestBuilder<TView> setSource(Function0<Drawable> drawableProvider) {
        this.source = ImageLoader.Source.ofProvider(drawableProvider);
        return this;
    }

    public ImageRequestBuilder<TView> addRoundedCornersDefault() {
        this.transformations.add(new DrawableTransform(drawable -> applyRoundedCornersDefault(drawable), false));
        return this;
    }

    /**
     * Replaces the source with a size-based one. The width and height fields that ensureSize
     * resolves stay unchanged.
     */
    public ImageRequestBuilder<TView> resize(int width, int height) {
        this.source = ImageLoader.Source.ofSize(width, height);
        return this;
    }

    public ImageRequestBuilder<TView> resizeWidth(int width) {
        // -1 is passed as the height when only a width is given.
        this.source = ImageLoader.Source.ofSize(width, -1);
        return this;
    }

    /**
     * Specifies the size of the requested image.
     * The default is the size from Photo cache.
     * If the size in Photo cache is not specified (= 0), then the screen size will be used.
     * @param width  width in pixels
     * @param height height in pixels
     * @return builder itself
     */
    public ImageRequestBuilder<TView> setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void start() {
        // The flag is volatile, so other threads can see that the request has begun.
        this.started = true;
        // Must run before the ImageLoader is built so that a width and height are always passed
        // in.
        this.ensureSize();
        ImageLoader request = new ImageLoader<>(this.loader, this.target,
                this.photo, this.width, this.height, this.transformations, this.source, this.callback);
        request.duration = this.duration;
        request.tag = this.tag;
        this.loader.releaseRequest(request);
    }
}

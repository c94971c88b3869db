package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ru.pelraro.moosic.model.entities.Photo;

/**
 * One request of the app's image pipeline (PhotoCache, ImageRequestBuilder): the photo's file is
 * fetched from its URL into PhotoCache's directory, decoded at the requested size, kept in the
 * memory cache, passed through the transformations and handed to the target on the main thread.
 * The source gives the placeholder shown meanwhile, or the size the photo is decoded at.
 */
public class ImageLoader<T> {
    private final PhotoCache cache;
    private final ImageTarget<T> target;
    private final Photo photo;
    private final int width;
    private final int height;
    private final List<DrawableTransform> transformations;
    private final Source<T> source;
    private final ImageRequestCallback callback;
    final String key;
    public long duration;
    public String tag;
    private boolean retried;

    public ImageLoader(PhotoCache cache, ImageTarget<T> target, Photo photo, int width, int height,
                       List<DrawableTransform> transformations, Source<T> source, ImageRequestCallback callback) {
        this.cache = cache;
        this.target = target;
        this.photo = photo;
        // A source made by resize/resizeWidth sets the decoded size; height -1 keeps the aspect.
        boolean sized = source != null && source.width > 0;
        this.width = sized ? source.width : width;
        this.height = sized ? (source.height > 0 ? source.height : source.width) : height;
        this.transformations = transformations;
        this.source = source;
        this.callback = callback;
        this.key = cache.getPhotoFile(photo).getName();
    }

    boolean isValid() {
        return this.target != null;
    }

    /** Whether the photo can be had at all: from its URL or from a file already cached. */
    boolean isCacheAllowed() {
        return !TextUtils.isEmpty(this.photo.getUrl()) || this.cache.getPhotoFile(this.photo).exists();
    }

    /** Brings the photo's file into the disk cache; false when it is not there and has no URL. */
    boolean prepare() throws IOException {
        File file = this.cache.getPhotoFile(this.photo);
        if (file.exists()) {
            return true;
        }
        String url = this.photo.getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                this.photo.setErrorTime(System.currentTimeMillis());
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
        return part.renameTo(file);
    }

    /** Decodes the cached file at the request's size and keeps it in the memory cache. */
    Bitmap decode() {
        File file = this.cache.getPhotoFile(this.photo);
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(file.getPath(), this.width, this.height);
        if (bitmap == null) {
            return null;
        }
        this.cache.putBitmap(this.key, bitmap);
        this.photo.setCachedWidth(bitmap.getWidth());
        this.photo.setCachedHeight(bitmap.getHeight());
        // A picture smaller than asked for is the largest there is.
        this.photo.setMaxDimensionReached(bitmap.getWidth() < this.width || bitmap.getHeight() < this.height);
        return bitmap;
    }

    /** Starts the request: from the memory cache at once, else on the io executor. */
    void release() {
        T view = this.target.view;
        Context context = this.target.getContext(view);
        this.target.setTag(view, this.key);
        if (this.target.isReusable()) {
            Bitmap cached = this.cache.getBitmap(this.key);
            if (cached != null && (this.photo.getMaxDimensionReached()
                    || (cached.getWidth() >= this.width && cached.getHeight() >= this.height))) {
                deliver(context, cached, true);
                return;
            }
        }
        this.target.onLoadStarted(view, this.source == null ? null : this.source.placeholder(context, this.width, this.height));
        if (!isCacheAllowed()) {
            fail(new IOException("No picture for " + this.photo));
            return;
        }
        PriorityExecutors.ioExecutor.execute(() -> {
            try {
                Bitmap bitmap = prepare() ? decode() : null;
                PriorityExecutors.mainHandler.post(() -> {
                    if (bitmap == null) {
                        fail(new IOException("Cannot decode " + this.key));
                    } else {
                        deliver(context, bitmap, false);
                    }
                });
            } catch (IOException e) {
                PriorityExecutors.mainHandler.post(() -> fail(e));
            }
        });
    }

    private boolean isCurrent() {
        Object current = this.target.getTag(this.target.view);
        return current == null || current.equals(this.key);
    }

    private void deliver(Context context, Bitmap bitmap, boolean fromMemory) {
        if (!isCurrent()) {
            return;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        if (this.transformations != null) {
            for (DrawableTransform transform : this.transformations) {
                drawable = transform.apply(drawable);
                if (transform.isRasterize()) {
                    drawable = new BitmapDrawable(context.getResources(), BitmapUtils.drawableToBitmap(drawable, this.width, this.height));
                }
            }
        }
        this.target.onResourceReady(this, this.target.view, drawable, fromMemory);
        if (this.callback != null) {
            this.callback.onSuccess(this.photo, bitmap);
        }
    }

    private void fail(Exception error) {
        if (!isCurrent()) {
            return;
        }
        if (!this.retried && this.target.shouldRetry() && isCacheAllowed()) {
            this.retried = true;
            release();
            return;
        }
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }

    /**
     * Where a request's picture goes. The tag marks the request a view waits for, so that a
     * recycled view takes no older picture; getTag, getModel and getKey are its names in the
     * targets, each falling back to the next.
     */
    public abstract static class ImageTarget<T> {
        protected final T view;
        private Object model;

        public ImageTarget(T view) {
            this.view = view;
        }

        public abstract Context getContext(T view);

        public abstract void onResourceReady(ImageLoader<T> request, T view, Drawable drawable, boolean fromMemory);

        /** Called with the source's placeholder (or null) when the picture must be fetched. */
        public void onLoadStarted(T view, Object placeholder) {
        }

        public Object getTag(T view) {
            return getModel(view);
        }

        public void setTag(T view, Object tag) {
            setModel(view, tag);
        }

        public Object getModel(T view) {
            return getKey(view);
        }

        public void setModel(T view, Object model) {
            this.model = model;
        }

        public Object getKey(T view) {
            return this.model;
        }

        /** Whether a picture from the memory cache may be used. */
        public boolean isReusable() {
            return isMemoryCacheable();
        }

        public boolean isMemoryCacheable() {
            return true;
        }

        /** Whether a failed fetch is tried once more. */
        public boolean shouldRetry() {
            return true;
        }
    }

    public static class ImageViewTarget extends ImageTarget<ImageView> {
        private static final Map<ImageView, Object> TAGS = new WeakHashMap<>();

        public ImageViewTarget(ImageView view) {
            super(view);
        }

        @Override
        public Context getContext(ImageView view) {
            return view.getContext();
        }

        @Override
        public void onLoadStarted(ImageView view, Object placeholder) {
            view.setImageDrawable((Drawable) placeholder);
        }

        @Override
        public Object getTag(ImageView view) {
            return TAGS.get(view);
        }

        @Override
        public void setTag(ImageView view, Object tag) {
            TAGS.put(view, tag);
        }

        @Override
        public void onResourceReady(ImageLoader<ImageView> request, ImageView view, Drawable drawable, boolean fromMemory) {
            if (request.duration > 0 && !fromMemory) {
                BitmapUtils.setImageWithFade(view, drawable, (int) request.duration);
            } else {
                view.setImageDrawable(drawable);
            }
        }
    }

    /** The placeholder of a request (a drawable, a resource, initials, a producer), or its size. */
    public static final class Source<T> {
        private Drawable drawable;
        private int resId;
        private boolean sized;
        private Float textSize;
        private String[] tags;
        private Function0<Drawable> provider;
        private int width;
        private int height;

        public static <T> Source<T> ofDrawable(Drawable drawable) {
            Source<T> source = new Source<>();
            source.drawable = drawable;
            return source;
        }

        /** A drawable resource; sized draws it at the request's size. */
        public static <T> Source<T> ofResource(int resId, boolean sized) {
            Source<T> source = new Source<>();
            source.resId = resId;
            source.sized = sized;
            return source;
        }

        /** The initials of the given names, text size in dp. */
        public static <T> Source<T> ofTags(Float textSize, String... tags) {
            Source<T> source = new Source<>();
            source.textSize = textSize;
            source.tags = tags;
            return source;
        }

        public static <T> Source<T> ofProvider(Function0<Drawable> provider) {
            Source<T> source = new Source<>();
            source.provider = provider;
            return source;
        }

        public static <T> Source<T> ofSize(int width, int height) {
            Source<T> source = new Source<>();
            source.width = width;
            source.height = height;
            return source;
        }

        Drawable placeholder(Context context, int width, int height) {
            if (this.drawable != null) {
                return this.drawable;
            }
            if (this.resId != 0) {
                Drawable drawable = BitmapUtils.getDrawableById(context, this.resId);
                return this.sized ? new SizedDrawable(drawable, width, height) : drawable;
            }
            if (this.tags != null) {
                float density = context.getResources().getDisplayMetrics().density;
                return new InitialsDrawable(this.tags, (this.textSize == null ? 12f : this.textSize) * density);
            }
            if (this.provider != null) {
                return this.provider.invoke();
            }
            return null;
        }
    }

    /** The first letters of up to two names, white on grey. */
    static final class InitialsDrawable extends ColorDrawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String letters;

        InitialsDrawable(String[] names, float textSize) {
            super(0xFF9E9E9E);
            StringBuilder builder = new StringBuilder();
            for (String name : names) {
                if (name != null && !name.trim().isEmpty() && builder.length() < 2) {
                    builder.appendCodePoint(Character.toUpperCase(name.trim().codePointAt(0)));
                }
            }
            this.letters = builder.toString();
            this.paint.setColor(0xFFFFFFFF);
            this.paint.setTextSize(textSize);
            this.paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            Rect bounds = getBounds();
            float baseline = bounds.exactCenterY() - (this.paint.descent() + this.paint.ascent()) / 2;
            canvas.drawText(this.letters, bounds.exactCenterX(), baseline, this.paint);
        }
    }
}

/*
 * Caches photos for one data source in two places: an on-disk directory under the app cache, named
 * by photo file names, and an in-memory bitmap cache. Asynchronous requests wrap a target and a
 * photo in an ImageRequestBuilder that holds this cache. loadBitmap instead decodes synchronously,
 * checking memory first and then the loader, and rescales or filters the result to the requested
 * size.
 */
package unnamed;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSourceException;

import java.io.File;
import java.io.IOException;

import ru.pelraro.appcore.AppActivityTracker;
import ru.pelraro.moosic.model.entities.Photo;

public class PhotoCache {

    final File directory;
    final BitmapMemoryCache memoryCache;
    public PhotoCache(Context context, String dataSourceKey, AppActivityTracker activityTracker) {
        // Each data source key gets its own subdirectory, so clearDirectory removes only that
        // source's files.
        directory = new File(context.getCacheDir(), "photos_cache/" + dataSourceKey);
        // A failed mkdirs is reported to the crash reporter but does not stop construction, so
        // later file access can still fail.
        if (!directory.exists() && !directory.mkdirs()) {
            CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.MKDIR, directory));
        }
        memoryCache = new BitmapMemoryCache(activityTracker);
    }

    void releaseRequest(@NonNull ImageLoader<?> request) {
        // Requests that are no longer valid are left alone; only valid ones are released.
        if (!request.isValid())
            return;

        request.release();
    }

    public void clearDirectory() {
        FilesKt.deleteRecursively(directory);
    }

    public File getPhotoFile(Photo photo) {
        String key = photo.getFileName();
        // Without a file name, the URL's hash becomes the name and the URL is reported; with
        // neither, every such photo shares the file noimage.
        if (TextUtils.isEmpty(key)) {
            if (photo.getUrl() != null) {
                CrashReporter.INSTANCE.recordCrash(new Exception(photo.getUrl()));
                key = "" + Math.abs(photo.getUrl().hashCode());
            } else {
                key = "noimage";
            }
        }
        return new File(directory, key);
    }

    public void clearMemory() {
        memoryCache.clearCache();
    }

    /**
     * Creates a request builder that loads the photo into the given ImageView.
     * @param target target for loading in.
     */
    public ImageRequestBuilder<ImageView> loadInto(ImageView target, Photo photo) {
        return request(new ImageLoader.ImageViewTarget(target), photo);
    }

    public <TView> ImageRequestBuilder<TView> request(ImageLoader.ImageTarget<TView> target, Photo photo) {
        return new ImageRequestBuilder<>(this, target, photo);
    }

    public Bitmap loadBitmap(
            @NonNull Context context,
            @NonNull Photo photo,
            int width,
            int height,
            @Nullable Function1<Drawable, Drawable> filterDrawable2
    ) throws IOException, DataSourceException {
        int loadedWidth;
        int loadedHeight;
        boolean dimensionIsReached;
        ImageLoader<Void> loader = new ImageLoader<>(this, null, photo, width, height, null, null, null);
        loadedWidth = photo.getCachedWidth();
        loadedHeight = photo.getCachedHeight();
        dimensionIsReached = photo.getMaxDimensionReached();
        Bitmap bitmap = null;
        // The memory cache is checked only when the photo's recorded cached size covers the
        // request or its max dimension was reached; a cached bitmap smaller than requested
        // triggers a fresh decode.
        if ((loadedWidth >= width && loadedHeight >= height) || dimensionIsReached) {
            bitmap = memoryCache.getBitmap(loader.key);
            if (bitmap == null || bitmap.getWidth() < width || bitmap.getHeight() < height) {
                loader.prepare();
                bitmap = loader.decode();
            }
        }
        // As a second chance, the loader decodes when nothing was found above, caching is allowed
        // and prepare succeeds.
        if (bitmap == null && loader.isCacheAllowed() && loader.prepare()) {
            bitmap = loader.decode();
        }
        if (bitmap == null) {
            return null;
        }
        // An exact-size bitmap with no filter is returned as is; otherwise, for example, a 200x200
        // bitmap for a 100x100 request is wrapped in a SizedDrawable, filtered if a filter is
        // given, and redrawn at 100x100.
        if (filterDrawable2 == null && width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }

        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        if (width != bitmap.getWidth() || height != bitmap.getHeight()) {
            drawable = new SizedDrawable(drawable, width, height);
        }
        if (filterDrawable2 != null) {
            drawable = filterDrawable2.invoke(drawable);
        }
        return BitmapUtils.drawableToBitmap(drawable, width, height);
    }

    public Bitmap getBitmap(String key) {
        return memoryCache.getBitmap(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        memoryCache.putBitmap(key, bitmap);
    }
}

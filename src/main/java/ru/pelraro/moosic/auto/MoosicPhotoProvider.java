/*
 * Read-only content provider whose only real operation is openFile. It reads a photo id from the
 * first path segment and width, height and shape from the query, then loads the photo through the
 * photo cache, or draws a dark placeholder if the id is unknown. It writes the bitmap to a
 * temporary PNG and returns a read-only descriptor to that file. The query, insert, delete and
 * update methods are inert, and getType always reports PNG.
 */
package ru.pelraro.moosic.auto;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import ru.pelraro.moosic.model.entities.Photo;

import unnamed.App2;
import unnamed.BitmapUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves stored photos as PNG files, sized and shaped by the uri's query parameters.
 */
public final class MoosicPhotoProvider extends ContentProvider {
    /**
     * Values are matched against the e query parameter by exact, case-sensitive name, so "R16"
     * selects R16, while "r16" makes valueOf throw IllegalArgumentException.
     */
    public enum ThumbnailShape {
        CIRCLE,
        R16,
        R32
    }

    @Override
    public boolean onCreate() {
        // No setup is needed here; all state is fetched from App2 on each openFile call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Rows are never served, so any cursor query yields null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Fixed type, matching the PNG format that openFile always writes.
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Writes are not supported: insert returns null, and delete and update below report zero
        // affected rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
    {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        final Context context = getContext();
        // getContext is null before the provider is attached, and no resources are available to
        // build the bitmap then.
        if (context == null) {
            return null;
        }
        // The first path segment must be a decimal photo id; for example, .../17?w=96 gives id 17.
        // A non-numeric segment throws NumberFormatException, and an empty path throws
        // IndexOutOfBoundsException.
        long id = Long.parseLong(uri.getPathSegments().get(0));
        final int w;
        {
            final String wParam = uri.getQueryParameter("w");
            // A missing w falls back to 48 pixels, as does a missing h below. A malformed value
            // throws NumberFormatException.
            w = wParam != null ? Integer.parseInt(wParam) : 48;
        }
        final int h;
        {
            final String hParam = uri.getQueryParameter("h");
            h = hParam != null ? Integer.parseInt(hParam) : 48;
        }
        final Function1<Drawable, Drawable> wrapper;
        {
            final String e = uri.getQueryParameter("e");
            // An absent e leaves wrapper null, so no shape is applied.
            final ThumbnailShape shape = e != null ? ThumbnailShape.valueOf(e) : null;
            if (shape != null) {
                switch (shape) {
                    case CIRCLE:
                        wrapper = MoosicPhotoProvider$Circle.INSTANCE;
                        break;
                    case R16:
                        wrapper = MoosicPhotoProvider$Round16.INSTANCE;
                        break;
                    case R32:
                        wrapper = MoosicPhotoProvider$Round32.INSTANCE;
                        break;
                    default:
                        wrapper = null;
                        break;
                }
            } else {
                wrapper = null;
            }
        }
        // Looks up the photo row; null means there is no stored photo with this id.
        final Photo photo = App2.getDatabase().getPhotoDao().getById(id);
        final Bitmap bitmap;
        if (photo != null) {
            try {
                // The cache receives the target size and the optional shape wrapper and returns
                // the finished bitmap.
                bitmap = App2.getPhotoCache().loadBitmap(context, photo, w, h, wrapper);
            } catch (IOException ex) {
                // openFile may only declare FileNotFoundException, so the IOException is rethrown
                // as is rather than being wrapped.
                throw sneakyThrow(ex);
            }
        } else {
            // Placeholder for an unknown id: a w×h ARGB_8888 bitmap filled with opaque dark gray
            // (0xFF alpha, 0x20 for each channel).
            final Bitmap base = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(base);
            canvas.drawColor(0xFF202020);
            // To shape the placeholder, it is wrapped as a BitmapDrawable, passed through the
            // wrapper and rasterized back to w×h. Without a wrapper, the plain square is used.
            bitmap = wrapper != null
                    ? BitmapUtils.drawableToBitmap(
                        wrapper.invoke(new BitmapDrawable(context.getResources(), base)), w, h
                    )
                    : base;
        }
        final File file;
        try {
            // Each request gets its own temporary file, so concurrent reads never share a file.
            file = File.createTempFile("cache", ".png");
            // 100 is the compression quality passed to the encoder.
            BitmapUtils.saveBitmap(bitmap, file, 100);
        } catch (IOException ex) {
            throw sneakyThrow(ex);
        }
        // Registers removal at VM exit as a fallback in case the explicit delete below does not
        // happen.
        file.deleteOnExit();
        // The descriptor must be opened before the delete. The open handle keeps the data readable
        // after the file is unlinked, so the reader gets the PNG and no file stays on disk.
        final ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        file.delete();
        return descriptor;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at run time, so the original exception
        // propagates unchanged. The declared RuntimeException return type only lets callers write
        // "throw sneakyThrow(ex)".
        throw (T) thrown;
    }
}

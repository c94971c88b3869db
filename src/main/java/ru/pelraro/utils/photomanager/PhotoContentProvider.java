/*
 * Serves cached photo files to other apps through content URIs whose single path segment is a
 * photo id. openFile parses that id, loads the Photo row through the database's photo DAO, asks
 * the photo cache for the matching file and returns a read-only descriptor for it.
 * Companion.buildUri makes URIs in the same form openFile parses. Query, insert, update and delete
 * do nothing and return null or 0, and getType reports PNG for every URI.
 */
package ru.pelraro.utils.photomanager;

import unnamed.App2;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import ru.pelraro.moosic.model.entities.Photo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Предоставляет файлы фоток по их id в публичное пользование
 */
public final class PhotoContentProvider extends ContentProvider {
    /**
     * Holds buildUri, the one place that builds URIs in the form openFile expects.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Fixed for every URI; the actual file format is not checked.
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File photoFile;
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // A URI with no path segments makes get(0) throw IndexOutOfBoundsException, and a
        // non-numeric segment makes Long.parseLong throw NumberFormatException; neither is caught
        // here.
        String segment = uri.getPathSegments().get(0);
        Intrinsics.checkNotNullExpressionValue(segment, "uri.pathSegments[0]");
        long photoId = Long.parseLong(segment);
        Photo photo = App2.getDatabase().getPhotoDao().getById(photoId);
        // An unknown id gives a null file, which leads to the null return below without touching
        // the cache.
        if (photo == null) {
            photoFile = null;
        } else {
            photoFile = App2.getPhotoCache().getPhotoFile(photo);
        }
        // Missing rows, unmapped photos and files absent on disk all return null instead of
        // throwing FileNotFoundException.
        if (photoFile == null) {
            return null;
        }
        if (!photoFile.exists()) {
            return null;
        }
        // Opened read-only whatever mode the caller asked for.
        return ParcelFileDescriptor.open(photoFile, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Uri buildUri(long photoId) {
            // Appends the id as the first path segment, e.g. id 42 becomes ".../42", which
            // openFile reads back with Long.parseLong.
            Uri uri = Uri.parse("content://com.uma.musicvl.photo/" + photoId);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(\"content://com.uma.musicvl.photo/$photoId\")");
            return uri;
        }
    }
}

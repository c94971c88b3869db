/*
 * Kotlin predicate that accepts a directory when Android reports it as removable external storage;
 * findDefaultStorage uses it to prefer removable music directories.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Environment;

import java.io.File;

final class RemovableStorageFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final RemovableStorageFilter INSTANCE = new RemovableStorageFilter();

    RemovableStorageFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(Environment.isExternalStorageRemovable(it));
    }
}

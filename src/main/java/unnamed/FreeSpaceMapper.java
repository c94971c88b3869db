/*
 * Kotlin function object giving a directory's free bytes from File.getFreeSpace; pickStorageDir
 * uses it to pick the emulated or removable candidate with most space.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class FreeSpaceMapper extends Lambda<Long> implements Function1<File, Long> {
    public static final FreeSpaceMapper INSTANCE = new FreeSpaceMapper();

    FreeSpaceMapper() {
        super(1);
    }

    @Override
    public final Long invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFreeSpace();
    }
}

/*
 * Kotlin function object giving a directory's free bytes; pickStorageDir uses it in its fallback
 * to choose the non-current directory with most space.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class FreeSpaceMapper3 extends Lambda<Long> implements Function1<File, Long> {
    public static final FreeSpaceMapper3 INSTANCE = new FreeSpaceMapper3();

    FreeSpaceMapper3() {
        super(1);
    }

    @Override
    public final Long invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFreeSpace();
    }
}

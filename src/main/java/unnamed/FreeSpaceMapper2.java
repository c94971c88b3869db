/*
 * Kotlin function object giving a directory's free bytes; findDefaultStorage uses it to pick any
 * non-null external music directory when no removable one qualifies.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class FreeSpaceMapper2 extends Lambda<Long> implements Function1<File, Long> {
    public static final FreeSpaceMapper2 INSTANCE = new FreeSpaceMapper2();

    FreeSpaceMapper2() {
        super(1);
    }

    @Override
    public final Long invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFreeSpace();
    }
}

/*
 * Kotlin function object giving a directory's free bytes; findDefaultStorage uses it to choose the
 * removable external music directory with most space.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class FreeSpaceMapper4 extends Lambda<Long> implements Function1<File, Long> {
    public static final FreeSpaceMapper4 INSTANCE = new FreeSpaceMapper4();

    FreeSpaceMapper4() {
        super(1);
    }

    @Override
    public final Long invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFreeSpace();
    }
}

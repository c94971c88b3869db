/*
 * Wraps a block of changes to a VersionedStore in an editor that is closed whether the block
 * succeeds or fails.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditUtilsKt {
    // Runs body on the store inside an edit session and always closes the session afterwards.
    public static final <T extends VersionedStore> void runEdit(T t, Function1<? super T, Unit> body) {
        Intrinsics.checkNotNullParameter(t, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        // The body receives the store itself, not this editor.
        VersionedStore.Editor edit = t.edit();
        try {
            body.invoke(t);
            Unit it = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                NoOpReporter.reportCode(1);
                CloseableKt.closeFinally(edit, th);
                NoOpReporter.reportEvent(1);
            }
        }
        NoOpReporter.reportCode(1);
        CloseableKt.closeFinally(edit, null);
        NoOpReporter.reportEvent(1);
    }
}

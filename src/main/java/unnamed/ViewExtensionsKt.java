/*
 * Finds a view by id under a root view and, when a Kotlin function is given, attaches a click
 * listener that forwards each click to that function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ViewExtensionsKt {
    public static final <T extends View> T findAndBindClick(View $this$findAndBindClick, int id, Function1<? super View, Unit> onClick) {
        Intrinsics.checkNotNullParameter($this$findAndBindClick, "<this>");
        // The cast to T is unchecked, so a wrong T fails only where the caller uses the result. A
        // missing id returns null and sets no listener.
        T t = (T) $this$findAndBindClick.findViewById(id);
        if (onClick != null && t != null) {
            t.setOnClickListener((View.OnClickListener) (view) -> {
                invokeClickListener(onClick, view);
            });
        }
        return t;
    }

    public static View findAndBindClickDefault(View $this$findAndBindClick, int id, Function1 onClick, int mask, Object object) {
        // Bit 2 of the mask marks an omitted click listener
        if ((mask & 2) != 0) {
            onClick = null;
        }
        // With that bit clear, the given onClick is passed through as it is, whether null or not.
        return findAndBindClick($this$findAndBindClick, id, onClick);
    }

    private static final void invokeClickListener(Function1<? super View, Unit> onClick, View view) {
        Intrinsics.checkNotNullParameter(onClick, "$tmp0");
        onClick.invoke(view);
    }
}

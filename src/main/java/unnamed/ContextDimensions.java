/*
 * Base class that reads dimension resources from a Context fixed at construction. Subclasses
 * supply onCreate.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public abstract class ContextDimensions {
    /**
     * Контекст, откуда берутся размеры
     */
    private final Context context;

    public ContextDimensions(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final float getDimension(final int id) {
        // getDimensionPixelOffset truncates to an int before the float widening, so the result is
        // always a whole pixel count.
        return this.context.getResources().getDimensionPixelOffset(id);
    }

    public abstract void onCreate();
}

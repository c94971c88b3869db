/*
 * Abstract base for items that carry a time in milliseconds, a label, and retained and persistent
 * flags. All four values are fixed at construction and read back through getters. Subclasses reach
 * the private constructor only through the public constructor that takes a marker argument.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TimedItem extends UtilityBase {
    private final boolean isPersistent;
    private final boolean isRetained;
    private final String label;
    private final long timeMillis;

    private TimedItem(long j, String str, boolean z, boolean z2) {
        super(null);
        this.timeMillis = j;
        this.label = str;
        this.isRetained = z;
        this.isPersistent = z2;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimeMillis() {
        return this.timeMillis;
    }

    public final boolean isPersistent() {
        return this.isPersistent;
    }

    public final boolean isRetained() {
        return this.isRetained;
    }

    /**
     * The marker argument is never read; it only selects this overload so the call can delegate to
     * the private constructor.
     */
    public TimedItem(long j, String str, boolean z, boolean z2, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, str, z, z2);
    }
}

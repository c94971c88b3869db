/*
 * Immutable value made of a required style string and two optional Integer values. Equality
 * compares all three fields with null-tolerant checks, and hashCode folds them with a multiplier
 * of 31.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StatusNavBarConfig {
    private final Integer statusColor;
    private final String style;
    private final Integer navColor;

    public final String getStyle() {
        return this.style;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatusNavBarConfig)) {
            return false;
        }
        StatusNavBarConfig config = (StatusNavBarConfig) other;
        if (!Intrinsics.areEqual(this.statusColor, config.statusColor)) {
            return false;
        } else if (!Intrinsics.areEqual(this.style, config.style)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.navColor, config.navColor);
        }
    }

    @Override
    public int hashCode() {
        // A null Integer adds 0; for example, a null statusColor, a style hash h and a navColor of
        // 5 give (0*31+h)*31+5 = 31h+5, since an Integer's hash is its value.
        int result = (this.statusColor == null ? 0 : this.statusColor.hashCode()) * 31;
        result = (this.style.hashCode() + result) * 31;
        return result + (this.navColor != null ? this.navColor.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StatusNavBarConfig(statusColor=" + this.statusColor + ", style=" + this.style + ", navColor=" + this.navColor + ')';
    }

    public StatusNavBarConfig(Integer statusColor, String style, Integer navColor) {
        super();
        // style is required: a null argument is rejected with an exception here, which is why
        // hashCode can hash it without a null check.
        Intrinsics.checkNotNullParameter(style, "style");
        this.statusColor = statusColor;
        this.style = style;
        this.navColor = navColor;
    }

    public final Integer getStatusColor() {
        return this.statusColor;
    }

    public final Integer getNavColor() {
        return this.navColor;
    }
}

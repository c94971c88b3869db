/*
 * Value type that pairs an optional pending id with the source that produced it. Two instances are
 * equal when both the id, with null allowed, and the enum source match. hashCode combines the same
 * two fields, so it stays consistent with equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutPendingData {
    private String pendingIdForShortcut;
    private final ShortcutPendingData.ShortcutSource source;

    public ShortcutPendingData(String pendingIdForShortcut, ShortcutPendingData.ShortcutSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.pendingIdForShortcut = pendingIdForShortcut;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShortcutPendingData)) {
            return false;
        } else {
            ShortcutPendingData otherData = (ShortcutPendingData)other;
            if (!Intrinsics.areEqual(this.pendingIdForShortcut, otherData.pendingIdForShortcut)) {
                return false;
            } else {
                // Enum constants are singletons, so comparing them by identity is enough.
                return this.source == otherData.source;
            }
        }
    }

    @Override
    public int hashCode() {
        String pendingId = this.pendingIdForShortcut;
        // A null id hashes as 0, so an instance with a null id and source REQUEST hashes to
        // REQUEST.hashCode().
        int result = (pendingId == null ? 0 : pendingId.hashCode()) * 31;
        return this.source.hashCode() + result;
    }

    public final ShortcutPendingData.ShortcutSource getSource() {
        return this.source;
    }

    public final String getPendingIdForShortcut() {
        return this.pendingIdForShortcut;
    }

    @Override
    public String toString() {
        return "ShortcutPendingData(pendingIdForShortcut=" + this.pendingIdForShortcut + ", source=" + this.source + ")";
    }

    /**
     * The places a pending shortcut id can come from.
     */
    public static enum ShortcutSource {
        BRIDGE,
        ACTION_MENU,
        REQUEST
    }
}

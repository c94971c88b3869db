/*
 * Base for items that carry a VersionedValue and apply themselves to a value. isOlderThan is true
 * only when both infos exist and this one's delay is smaller; for example, 3 against 5 gives true.
 */
package unnamed;

public abstract class VersionedItem {
    public final boolean isOlderThan(VersionedItem other) {
        VersionedValue<?> ownInfo = this.getVersionInfo();
        boolean older = false;
        if (ownInfo != null) {
            VersionedValue<?> otherInfo = other.getVersionInfo();
            if (otherInfo != null) {
                older = ownInfo.getDelay() < otherInfo.getDelay();
            }
        }

        return older;
    }

    public abstract Object apply(Object value);

    public abstract VersionedValue<?> getVersionInfo();

    @Override
    public String toString() {
        return ObjectDescriptionKt.simpleClassName(this) + '@' + ObjectDescriptionKt.identityHashHex(this);
    }
}

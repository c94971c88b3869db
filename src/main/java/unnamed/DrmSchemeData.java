/*
 * Immutable holder that pairs a scheme UUID with its data bytes and a multi-session flag.
 */
package unnamed;

import java.util.UUID;

public final class DrmSchemeData implements CryptoInfo {

    /**
     * Computed once at class load from the manufacturer and device strings in MathUtil.
     */
    public static final boolean isFireTv = "Amazon".equals(MathUtil.manufacturer) && ("AFTM".equals(MathUtil.device) || "AFTB".equals(MathUtil.device));

    public final byte[] data;
    public final boolean multiSession;

    public final UUID uuid;

    public DrmSchemeData(UUID uuid, byte[] data, boolean multiSession) {
        this.uuid = uuid;
        this.data = data;
        this.multiSession = multiSession;
    }
}

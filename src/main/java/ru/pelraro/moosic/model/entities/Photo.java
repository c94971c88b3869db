/*
 * Describes an image entity mapped to the Photos table. Its ids come from ServerBasedEntity, and
 * it adds a URL, cached width and height, an accent colour with a readiness flag, an error
 * timestamp and a maximum-dimension flag. All of these are plain mutable properties with no
 * checks. getFileName derives a name from the server id, and a shared EMPTY photo is available
 * through the Companion or the static getter.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DbTable;

@DbTable(name = "Photos")
public final class Photo extends ServerBasedEntity {
    public static final Companion Companion = new Companion(null);
    /**
     * Built by the same public constructor as any other photo, so it carries the same defaults.
     * Because it is shared, changes to it are seen by all users of getEMPTY.
     */
    private static final Photo EMPTY = new Photo();
    private int accentColor;
    private boolean accentColorReady;
    private int cachedHeight;
    private int cachedWidth;
    private long errorTime;
    private boolean maxDimensionReached;
    private String url;

    /**
     * New photos start with a fixed accent colour already flagged ready. Readers see
     * accentColorReady as true until setAccentColorReady(false) is called.
     */
    public Photo() {
        super(0L, null, 3, null);
        this.accentColor = -12237499;
        this.accentColorReady = true;
    }

    public static final Photo getEMPTY() {
        return Companion.getEMPTY();
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    public final boolean getAccentColorReady() {
        return this.accentColorReady;
    }

    public final int getCachedHeight() {
        return this.cachedHeight;
    }

    public final int getCachedWidth() {
        return this.cachedWidth;
    }

    @Override
    public String getEntityType() {
        // Must match the @DbTable name on this class.
        return "Photos";
    }

    public final long getErrorTime() {
        return this.errorTime;
    }

    /**
     * A null server id maps to "no_image", so every photo without one shares that file name. Any
     * non-null server id, including an empty one, is returned as is.
     */
    public final String getFileName() {
        String serverId = getServerId();
        return serverId == null ? "no_image" : serverId;
    }

    public final boolean getMaxDimensionReached() {
        return this.maxDimensionReached;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setAccentColor(int i) {
        this.accentColor = i;
    }

    public final void setAccentColorReady(boolean z) {
        this.accentColorReady = z;
    }

    public final void setCachedHeight(int i) {
        this.cachedHeight = i;
    }

    public final void setCachedWidth(int i) {
        this.cachedWidth = i;
    }

    public final void setErrorTime(long j) {
        this.errorTime = j;
    }

    public final void setMaxDimensionReached(boolean z) {
        this.maxDimensionReached = z;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    @Override
    public String toString() {
        long j = get_id();
        String serverId = getServerId();
        String str = this.url;
        int i = this.cachedWidth;
        int i2 = this.cachedHeight;
        // Leaves out the accent colour, error time and maximum-dimension flag.
        return "Photo{_id=" + j + ", serverId=" + serverId + ", url='" + str + "', cachedWidth=" + i + ", cachedHeight=" + i2 + "}";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static void getEMPTY$annotations() {
        }

        public final Photo getEMPTY() {
            return Photo.EMPTY;
        }
    }
}

/*
 * Represents one entry of the playback queue. It extends TracklistItem with stored file details
 * (local path, size, direct URL, HLS URL, encryption key alias and IV, added and updated times).
 * It also holds transient runtime state: queue index, queue item id, source screen, media source
 * type, error flag and last HLS handshake time. A new item starts as MP3 with
 * ListeningSource.None, and isHls only tests that type. A static EMPTY placeholder reports isEmpty
 * as true.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;

public class PlayerQueueItem extends TracklistItem implements TrackFileInfo {
    public static final Companion Companion = new Companion(null);
    private static final PlayerQueueItem EMPTY;
    private long addedAt;
    /**
     * The array is stored and returned by reference, so a caller that changes the returned IV
     * changes this item's IV too.
     */
    private byte[] encryptionIV;
    private String encryptionKeyAlias;
    private transient boolean error;
    private transient long lastHlsHandshake;
    /**
     * Starts as MP3 in the constructor, and the setter rejects null, so it is never null after
     * construction.
     */
    private transient MediaSourceType mediaSourceType;
    private String path;
    private transient ListeningSource playSourceScreen;
    private transient int queueIndex;
    private transient long queueItemId;
    private long size;
    private long updatedAt;
    private String url;
    private String urlHls;

    public enum MediaSourceType {
        HLS,
        MP3
    }

    @Override
    public long getAddedAt() {
        return this.addedAt;
    }

    @Override
    public byte[] getEncryptionIV() {
        return this.encryptionIV;
    }

    @Override
    public String getEncryptionKeyAlias() {
        return this.encryptionKeyAlias;
    }

    public final boolean getError() {
        return this.error;
    }

    public final long getLastHlsHandshake() {
        return this.lastHlsHandshake;
    }

    public final MediaSourceType getMediaSourceType() {
        return this.mediaSourceType;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    public final ListeningSource getPlaySourceScreen() {
        return this.playSourceScreen;
    }

    public final int getQueueIndex() {
        return this.queueIndex;
    }

    public final long getQueueItemId() {
        return this.queueItemId;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public long getUpdatedAt() {
        return this.updatedAt;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getUrlHls() {
        return this.urlHls;
    }

    @Override
    public String info() {
        return TrackFileInfo.DefaultImpls.info(this);
    }

    /**
     * Checks only the media source type. A non-null urlHls alone does not make this return true.
     */
    public final boolean isHls() {
        return this.mediaSourceType == MediaSourceType.HLS;
    }

    @Override
    public void setAddedAt(long j) {
        this.addedAt = j;
    }

    @Override
    public void setEncryptionIV(byte[] bArr) {
        this.encryptionIV = bArr;
    }

    @Override
    public void setEncryptionKeyAlias(String str) {
        this.encryptionKeyAlias = str;
    }

    public final void setError(boolean z) {
        this.error = z;
    }

    public final void setLastHlsHandshake(long j) {
        this.lastHlsHandshake = j;
    }

    public final void setMediaSourceType(MediaSourceType mediaSourceType) {
        // Throws on null, which keeps isHls and getMediaSourceType consistent.
        Intrinsics.checkNotNullParameter(mediaSourceType, "<set-?>");
        this.mediaSourceType = mediaSourceType;
    }

    @Override
    public void setPath(String str) {
        this.path = str;
    }

    public final void setPlaySourceScreen(ListeningSource listeningSource) {
        // Same null rule as the media source type, so getPlaySourceScreen never returns null.
        Intrinsics.checkNotNullParameter(listeningSource, "<set-?>");
        this.playSourceScreen = listeningSource;
    }

    public final void setQueueIndex(int i) {
        this.queueIndex = i;
    }

    public final void setQueueItemId(long j) {
        this.queueItemId = j;
    }

    @Override
    public void setSize(long j) {
        this.size = j;
    }

    @Override
    public void setUpdatedAt(long j) {
        this.updatedAt = j;
    }

    @Override
    public void setUrl(String str) {
        this.url = str;
    }

    @Override
    public void setUrlHls(String str) {
        this.urlHls = str;
    }

    static {
        // Shared placeholder item that always reports itself as empty
        PlayerQueueItem playerQueueItem = new PlayerQueueItem() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };
        // Gives the placeholder empty name and artist name values instead of whatever
        // TracklistItem would hold by default.
        playerQueueItem.setName("");
        playerQueueItem.setArtistName("");
        // EMPTY is an anonymous subclass, so its getClass differs from that of a plain
        // PlayerQueueItem.
        EMPTY = playerQueueItem;
    }

    public PlayerQueueItem() {
        // Both defaults are set here rather than in field initialisers. They also apply to EMPTY,
        // which is built through this constructor.
        this.playSourceScreen = ListeningSource.None;
        this.mediaSourceType = MediaSourceType.MP3;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PlayerQueueItem getEMPTY() {
            return PlayerQueueItem.EMPTY;
        }
    }
}

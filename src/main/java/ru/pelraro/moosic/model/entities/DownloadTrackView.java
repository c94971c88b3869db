/*
 * A flattened view of a queued or downloaded track. It joins the identity from TrackIdImpl with
 * file details (path, size, URLs, encryption IV and key alias), display names, track flags,
 * download state, permission and the source tracklist. info() builds its text through
 * TrackFileInfo's default implementation, passing this object. Display names start as "Unknown
 * ..." placeholders and their setters reject null. Path, URLs and the encryption fields may be
 * null.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptor;

import unnamed.DownloadState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Column;
import unnamed.EnumFlags;

public final class DownloadTrackView extends TrackIdImpl implements TrackFileInfo, TracklistDescriptor {
    /**
     * addedAt and updatedAt are raw long values; this class fixes no unit for them.
     */
    private long addedAt;
    private String path;
    private long size;
    @Column
    private long tracklistId;
    private long updatedAt;
    private String url;
    private String urlHls;
    /**
     * Stored and returned by reference, not copied, so a caller that changes the array also
     * changes what this view holds.
     */
    private byte[] encryptionIV;
    private String encryptionKeyAlias;
    private String name = "Unknown track";
    /**
     * Final, so each instance has one flag set. getFlags hands out that live set, and callers
     * change it in place.
     */
    private final EnumFlags<MusicTrack.Flags> flags = new EnumFlags<>(MusicTrack.Flags.class);
    private String albumName = "Unknown Album";
    private String artistName = "Unknown Artist";
    private DownloadState downloadState = DownloadState.NONE;
    private Tracklist.Type tracklistType = Tracklist.Type.OTHER;
    /**
     * Stays AVAILABLE until setTrackPermission is called.
     */
    private MusicTrack.TrackPermission trackPermission = MusicTrack.TrackPermission.AVAILABLE;

    public DownloadTrackView() {
        super(0L, null, 3, null);
    }

    @Override
    public long getAddedAt() {
        return this.addedAt;
    }

    public final String getAlbumName() {
        return this.albumName;
    }

    public final String getArtistName() {
        return this.artistName;
    }

    @Override
    public DownloadState getDownloadState() {
        return this.downloadState;
    }

    @Override
    public byte[] getEncryptionIV() {
        // Returns the stored array itself, not a copy.
        return this.encryptionIV;
    }

    @Override
    public String getEncryptionKeyAlias() {
        return this.encryptionKeyAlias;
    }

    @Override
    public EnumFlags<MusicTrack.Flags> getFlags() {
        return this.flags;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public MusicTrack.TrackPermission getTrackPermission() {
        return this.trackPermission;
    }

    @Override
    public long getTracklistId() {
        return this.tracklistId;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return this.tracklistType;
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
        // The default implementation receives this object, so its output follows the current field
        // values.
        return TrackFileInfo.DefaultImpls.info(this);
    }

    @Override
    public void setAddedAt(long j) {
        this.addedAt = j;
    }

    public final void setAlbumName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.albumName = str;
    }

    public final void setArtistName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.artistName = str;
    }

    @Override
    public void setDownloadState(DownloadState downloadState) {
        Intrinsics.checkNotNullParameter(downloadState, "<set-?>");
        this.downloadState = downloadState;
    }

    @Override
    public void setEncryptionIV(byte[] bArr) {
        this.encryptionIV = bArr;
    }

    @Override
    public void setEncryptionKeyAlias(String str) {
        this.encryptionKeyAlias = str;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    @Override
    public void setPath(String str) {
        this.path = str;
    }

    @Override
    public void setSize(long j) {
        this.size = j;
    }

    @Override
    public void setTrackPermission(MusicTrack.TrackPermission trackPermission) {
        Intrinsics.checkNotNullParameter(trackPermission, "<set-?>");
        this.trackPermission = trackPermission;
    }

    public void setTracklistId(long j) {
        this.tracklistId = j;
    }

    public void setTracklistType(Tracklist.Type type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.tracklistType = type;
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

    @Override
    public String toString() {
        // Gives the local id followed by the name; for example, id 17 before any name is set gives
        // "17 Unknown track".
        return String.valueOf(get_id()) + " " + this.name;
    }
}

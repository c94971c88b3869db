/*
 * Mutable holder of one track: names, file and HLS references, album and playlist info, artists,
 * counts, flags and sizes. The three public fields file, name and permissions have no default, and
 * their getters throw UninitializedPropertyAccessException while they are null. The other
 * references may be null, except artists, which starts empty and whose setter rejects null, and
 * cover, which is final. Primitive fields default to 0 or false and are stored without checks.
 * toString depends on name being set.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTrack extends GsonBaseEntry {
    private GsonAlbum album;
    private GsonTrackAlbumInfo albumInfo;
    /**
     * Non-null: it starts as a zero-length array and setArtists refuses null, so callers may
     * iterate it without a check.
     */
    private GsonArtist[] artists;
    private String artistDisplayName;
    private String chartState;
    private GsonTrackCounts counts;
    /**
     * Final, created with the track and without a setter, so getCover always returns this same
     * instance.
     */
    private final GsonPhoto cover = new GsonPhoto();
    private int duration;
    /**
     * Public required fields: direct assignment skips the setters' null checks, and the getters
     * throw while the fields are null.
     */
    public String file;
    private boolean hasText;
    /**
     * Optional: unlike getFile, getHls may return null.
     */
    private String hls;
    private boolean isAdded;
    private boolean isExplicit;
    private boolean isHq;
    private boolean isLegal;
    private boolean isLiked;
    private boolean isRadioCapable;
    private long listenedAt;
    public String name;
    public GsonPermission permissions;
    private GsonTrackPlaylistInfo playlistInfo;
    /**
     * No method of this class assigns it, so getRequestedApiId returns null unless the field is
     * set by other means.
     */
    private String requestedApiId;
    private String shareHash;
    private long size;

    /**
     * Gives a default only to artists; cover is set by its initializer, and everything else keeps
     * null, 0 or false.
     */
    public GsonTrack() {
        this.artists = new GsonArtist[0];
    }

    public final GsonAlbum getAlbum() {
        return this.album;
    }

    public final GsonTrackAlbumInfo getAlbumInfo() {
        return this.albumInfo;
    }

    public final String getArtistDisplayName() {
        return this.artistDisplayName;
    }

    public final GsonArtist[] getArtists() {
        return this.artists;
    }

    public final String getChartState() {
        return this.chartState;
    }

    public final GsonTrackCounts getCounts() {
        return this.counts;
    }

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final int getDuration() {
        return this.duration;
    }

    /**
     * Throws UninitializedPropertyAccessException when no file is stored, so a caller gets either
     * a non-null string or an exception.
     */
    public final String getFile() {
        String file = this.file;
        if (file != null) {
            return file;
        }
        Intrinsics.throwUninitializedPropertyAccessException("file");
        return null;
    }

    public final boolean getHasText() {
        return this.hasText;
    }

    public final String getHls() {
        return this.hls;
    }

    public final long getListenedAt() {
        return this.listenedAt;
    }

    public final String getName() {
        String name = this.name;
        if (name != null) {
            return name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    /**
     * Follows the same rule as getFile: it never returns null and throws while permissions is
     * unset.
     */
    public final GsonPermission getPermissions() {
        GsonPermission gsonPermission = this.permissions;
        if (gsonPermission != null) {
            return gsonPermission;
        }
        Intrinsics.throwUninitializedPropertyAccessException("permissions");
        return null;
    }

    public final GsonTrackPlaylistInfo getPlaylistInfo() {
        return this.playlistInfo;
    }

    public final String getRequestedApiId() {
        return this.requestedApiId;
    }

    public final String getShareHash() {
        return this.shareHash;
    }

    public final long getSize() {
        return this.size;
    }

    /**
     * The boolean getters read fields that default to false, and each has a matching setter that
     * does no validation.
     */
    public final boolean isAdded() {
        return this.isAdded;
    }

    public final boolean isExplicit() {
        return this.isExplicit;
    }

    public final boolean isHq() {
        return this.isHq;
    }

    public final boolean isLegal() {
        return this.isLegal;
    }

    public final boolean isLiked() {
        return this.isLiked;
    }

    public final boolean isRadioCapable() {
        return this.isRadioCapable;
    }

    public final void setAdded(boolean isAdded) {
        this.isAdded = isAdded;
    }

    public final void setAlbum(GsonAlbum gsonAlbum) {
        this.album = gsonAlbum;
    }

    public final void setAlbumInfo(GsonTrackAlbumInfo gsonTrackAlbumInfo) {
        this.albumInfo = gsonTrackAlbumInfo;
    }

    public final void setArtistDisplayName(String artistDisplayName) {
        this.artistDisplayName = artistDisplayName;
    }

    /**
     * Rejects null; the array is stored as given, not copied.
     */
    public final void setArtists(GsonArtist[] gsonArtistArr) {
        Intrinsics.checkNotNullParameter(gsonArtistArr, "<set-?>");
        this.artists = gsonArtistArr;
    }

    public final void setChartState(String chartState) {
        this.chartState = chartState;
    }

    public final void setCounts(GsonTrackCounts gsonTrackCounts) {
        this.counts = gsonTrackCounts;
    }

    public final void setExplicit(boolean isExplicit) {
        this.isExplicit = isExplicit;
    }

    /**
     * Refuses null, so getFile's non-null guarantee holds after this call.
     */
    public final void setFile(String file) {
        Intrinsics.checkNotNullParameter(file, "<set-?>");
        this.file = file;
    }

    public final void setHasText(boolean hasText) {
        this.hasText = hasText;
    }

    public final void setHls(String hls) {
        this.hls = hls;
    }

    public final void setHq(boolean isHq) {
        this.isHq = isHq;
    }

    public final void setLegal(boolean isLegal) {
        this.isLegal = isLegal;
    }

    public final void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public final void setListenedAt(long listenedAt) {
        this.listenedAt = listenedAt;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPermissions(GsonPermission gsonPermission) {
        Intrinsics.checkNotNullParameter(gsonPermission, "<set-?>");
        this.permissions = gsonPermission;
    }

    public final void setPlaylistInfo(GsonTrackPlaylistInfo gsonTrackPlaylistInfo) {
        this.playlistInfo = gsonTrackPlaylistInfo;
    }

    public final void setRadioCapable(boolean isRadioCapable) {
        this.isRadioCapable = isRadioCapable;
    }

    public final void setShareHash(String shareHash) {
        this.shareHash = shareHash;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    /**
     * Builds "GsonTrack(" followed by the inherited apiId, a space, the name in single quotes and
     * ")"; because it calls getName, it throws when name is unset.
     */
    @Override
    public String toString() {
        return "GsonTrack(" + this.apiId + " '" + getName() + "')";
    }
}

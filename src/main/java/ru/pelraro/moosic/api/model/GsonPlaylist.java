/*
 * Full playlist entry extending GsonAbsPlaylist with an owner, duration, update time, the flags
 * isDefault, isDownloads, isFavorite, celebrity and isOldBoom, a source, a type and a special
 * cover. Defaults come from field initialisers: type is common, specialCover is a fresh GsonPhoto,
 * and the boolean and long fields start at false and 0. The setters for type, specialCover and
 * shareHash reject null, so of these only shareHash can be unset, and reading it then throws.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPlaylist extends GsonAbsPlaylist {
    private boolean canParseDescriptionLink;
    private boolean celebrity;
    private long duration;
    private GsonDynamicPlaylistType dynamicPlaylistType;
    private boolean isDefault;
    private boolean isDownloads;
    private boolean isFavorite;
    private boolean isOldBoom;
    /**
     * Boxed Integer, so a missing match percentage stays null rather than 0.
     */
    private Integer matchPercentage;
    /**
     * owner, source and dynamicPlaylistType are nullable, and their setters accept null.
     */
    private GsonPerson owner;
    private GsonPlaylistSource source;
    /**
     * Public and without a default; getShareHash throws UninitializedPropertyAccessException
     * naming shareHash until it is assigned.
     */
    public String shareHash;
    /**
     * It starts as an empty GsonPhoto whose url is the empty string, and setSpecialCover refuses
     * null, so the setter never makes it null.
     */
    private GsonPhoto specialCover = new GsonPhoto();
    /**
     * Starts as common, and setType rejects null, so while it is changed only through setType the
     * value stays common or dynamic.
     */
    private GsonPlaylistType type = GsonPlaylistType.common;
    private long updatedAt;

    public final boolean getCanParseDescriptionLink() {
        return this.canParseDescriptionLink;
    }

    public final boolean getCelebrity() {
        return this.celebrity;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final GsonDynamicPlaylistType getDynamicPlaylistType() {
        return this.dynamicPlaylistType;
    }

    public final Integer getMatchPercentage() {
        return this.matchPercentage;
    }

    public final GsonPerson getOwner() {
        return this.owner;
    }

    public final String getShareHash() {
        String shareHash = this.shareHash;
        if (shareHash == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareHash");
            return null;
        }
        return shareHash;
    }

    public final GsonPlaylistSource getSource() {
        return this.source;
    }

    public final GsonPhoto getSpecialCover() {
        return this.specialCover;
    }

    public final GsonPlaylistType getType() {
        return this.type;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * These is-prefixed getters pair with setDefault, setDownloads, setFavorite and setOldBoom,
     * whose names drop the prefix.
     */
    public final boolean isDefault() {
        return this.isDefault;
    }

    public final boolean isDownloads() {
        return this.isDownloads;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final boolean isOldBoom() {
        return this.isOldBoom;
    }

    public final void setCanParseDescriptionLink(boolean canParseDescriptionLink) {
        this.canParseDescriptionLink = canParseDescriptionLink;
    }

    public final void setCelebrity(boolean celebrity) {
        this.celebrity = celebrity;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setDownloads(boolean isDownloads) {
        this.isDownloads = isDownloads;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setDynamicPlaylistType(GsonDynamicPlaylistType gsonDynamicPlaylistType) {
        this.dynamicPlaylistType = gsonDynamicPlaylistType;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final void setMatchPercentage(Integer matchPercentage) {
        this.matchPercentage = matchPercentage;
    }

    public final void setOldBoom(boolean isOldBoom) {
        this.isOldBoom = isOldBoom;
    }

    public final void setOwner(GsonPerson gsonPerson) {
        this.owner = gsonPerson;
    }

    public final void setShareHash(String shareHash) {
        Intrinsics.checkNotNullParameter(shareHash, "<set-?>");
        this.shareHash = shareHash;
    }

    public final void setSource(GsonPlaylistSource gsonPlaylistSource) {
        this.source = gsonPlaylistSource;
    }

    public final void setSpecialCover(GsonPhoto gsonPhoto) {
        Intrinsics.checkNotNullParameter(gsonPhoto, "<set-?>");
        this.specialCover = gsonPhoto;
    }

    public final void setType(GsonPlaylistType gsonPlaylistType) {
        Intrinsics.checkNotNullParameter(gsonPlaylistType, "<set-?>");
        this.type = gsonPlaylistType;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}

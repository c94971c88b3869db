/*
 * An artist entry identified by the inherited apiId. name and shareHash are late-initialised:
 * their getters throw UninitializedPropertyAccessException while unset, and their setters reject
 * null. tags starts as an empty array and avatar is created with the object, so both start
 * non-null. counts, bio, socialLinks and the other reference fields start null and their setters
 * accept null. toString reads getName and therefore needs name to be set.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonArtist extends GsonBaseEntry {
    private long addedAt;
    private String bio;
    /**
     * Unlike the playlist counts, this is not late-initialised: getCounts simply returns null when
     * no counts were set.
     */
    private GsonArtistCounts counts;
    /**
     * A three-state flag: null means no value was given, which is distinct from false.
     */
    private Boolean isLiked;
    private boolean isRadioCapable;
    private String lastAlbumId;
    public String name;
    /**
     * May be null; callers must check before iterating.
     */
    private String[] relevantArtistsNames;
    public String shareHash;
    private GsonArtistSocialContact[] socialLinks;
    /**
     * Starts empty rather than null, and setTags rejects null, so tags differs from
     * GsonAbsPlaylist, whose tags may be null.
     */
    private GsonTag[] tags = new GsonTag[0];
    private String umaTags;
    private long updatedAt;
    /**
     * Final, with no setter, and created with the object, so getAvatar always returns the same
     * photo instance.
     */
    private final GsonPhoto avatar = new GsonPhoto();

    public final long getAddedAt() {
        return this.addedAt;
    }

    public final GsonPhoto getAvatar() {
        return this.avatar;
    }

    public final String getBio() {
        return this.bio;
    }

    public final GsonArtistCounts getCounts() {
        return this.counts;
    }

    public final String getLastAlbumId() {
        return this.lastAlbumId;
    }

    public final String getName() {
        String name = this.name;
        if (name != null) {
            return name;
        }
        // Always throws, naming "name"; the null return after it is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    public final String[] getRelevantArtistsNames() {
        return this.relevantArtistsNames;
    }

    public final String getShareHash() {
        String shareHash = this.shareHash;
        if (shareHash != null) {
            return shareHash;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareHash");
        return null;
    }

    public final GsonArtistSocialContact[] getSocialLinks() {
        return this.socialLinks;
    }

    public final GsonTag[] getTags() {
        return this.tags;
    }

    public final String getUmaTags() {
        return this.umaTags;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final Boolean isLiked() {
        return this.isLiked;
    }

    public final boolean isRadioCapable() {
        return this.isRadioCapable;
    }

    public final void setAddedAt(long addedAt) {
        this.addedAt = addedAt;
    }

    public final void setBio(String bio) {
        this.bio = bio;
    }

    public final void setCounts(GsonArtistCounts counts) {
        this.counts = counts;
    }

    public final void setLastAlbumId(String lastAlbumId) {
        this.lastAlbumId = lastAlbumId;
    }

    public final void setLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setRadioCapable(boolean isRadioCapable) {
        this.isRadioCapable = isRadioCapable;
    }

    public final void setRelevantArtistsNames(String[] relevantArtistsNames) {
        this.relevantArtistsNames = relevantArtistsNames;
    }

    public final void setShareHash(String shareHash) {
        Intrinsics.checkNotNullParameter(shareHash, "<set-?>");
        this.shareHash = shareHash;
    }

    public final void setSocialLinks(GsonArtistSocialContact[] socialLinks) {
        this.socialLinks = socialLinks;
    }

    public final void setTags(GsonTag[] tags) {
        Intrinsics.checkNotNullParameter(tags, "<set-?>");
        this.tags = tags;
    }

    public final void setUmaTags(String umaTags) {
        this.umaTags = umaTags;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // For example, apiId "7" and name "Band" give GsonArtist(7 'Band'). It throws if name is
        // unset.
        return "GsonArtist(" + this.apiId + " '" + getName() + "')";
    }
}

/*
 * An album entry that adds release details to the fields inherited from GsonAbsPlaylist.
 * permissions, shareHash and year are late-initialised: their getters throw
 * UninitializedPropertyAccessException while unset, and their setters reject null. The remaining
 * extra fields may be null or zero. The types list is stored exactly as given and read back
 * through a narrowed generic view.
 */
package ru.pelraro.moosic.api.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GsonAlbum extends GsonAbsPlaylist {
    private String artistDisplayName;
    private boolean isExplicit;
    public GsonPermission permissions;
    private GsonRecordLabel recordLabel;
    public String shareHash;
    /**
     * Declared with a wildcard so that setTypes accepts a List of any AlbumTypes subtype. The
     * field stays null until it is set.
     */
    private List<? extends AlbumTypes> types;
    private String umaTags;
    private long updatedAt;
    /**
     * Kept as a String, not a number, so getYear returns the text exactly as it was assigned.
     */
    public String year;

    /**
     * The constants are lower-case apart from none; Enum.valueOf and name() use these exact
     * spellings, so "Single" would not resolve to single.
     */
    public enum AlbumTypes {
        compilation,
        single,
        album,
        remix,
        ep,
        bundle,
        maxisingle
    }

    public final String getArtistDisplayName() {
        return this.artistDisplayName;
    }

    public final GsonPermission getPermissions() {
        GsonPermission permissions = this.permissions;
        if (permissions != null) {
            return permissions;
        }
        // Throws for an unset "permissions"; the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("permissions");
        return null;
    }

    public final GsonRecordLabel getRecordLabel() {
        return this.recordLabel;
    }

    public final String getShareHash() {
        String shareHash = this.shareHash;
        if (shareHash != null) {
            return shareHash;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareHash");
        return null;
    }

    @SuppressWarnings("unchecked")
    public final List<AlbumTypes> getTypes() {
        // Only the generic view changes here; every element is still an AlbumTypes. The list
        // object is the one passed to setTypes, so changes made through the result also show up in
        // that list, and the method returns null if types was never set.
        return (List<AlbumTypes>) this.types;
    }

    public final String getUmaTags() {
        return this.umaTags;
    }

    public final long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getYear() {
        String year = this.year;
        if (year != null) {
            return year;
        }
        Intrinsics.throwUninitializedPropertyAccessException("year");
        return null;
    }

    public final boolean isExplicit() {
        return this.isExplicit;
    }

    public final void setArtistDisplayName(String artistDisplayName) {
        this.artistDisplayName = artistDisplayName;
    }

    public final void setExplicit(boolean isExplicit) {
        this.isExplicit = isExplicit;
    }

    public final void setPermissions(GsonPermission permissions) {
        Intrinsics.checkNotNullParameter(permissions, "<set-?>");
        this.permissions = permissions;
    }

    public final void setRecordLabel(GsonRecordLabel recordLabel) {
        this.recordLabel = recordLabel;
    }

    public final void setShareHash(String shareHash) {
        Intrinsics.checkNotNullParameter(shareHash, "<set-?>");
        this.shareHash = shareHash;
    }

    public final void setTypes(List<? extends AlbumTypes> types) {
        this.types = types;
    }

    public final void setUmaTags(String umaTags) {
        this.umaTags = umaTags;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setYear(String year) {
        Intrinsics.checkNotNullParameter(year, "<set-?>");
        this.year = year;
    }

    @Override
    public String toString() {
        // Replaces the parent's prefix with "GsonAlbum(". Like the parent, it throws when name is
        // unset.
        return "GsonAlbum(" + this.apiId + " '" + getName() + "')";
    }
}

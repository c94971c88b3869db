/*
 * Shared playlist-like fields that GsonAlbum inherits. The apiId comes from GsonBaseEntry. counts
 * and name are late-initialised: their getters throw Kotlin's UninitializedPropertyAccessException
 * until a value is assigned. The other reference fields may stay null, except cover, which exists
 * from construction. toString depends on getName, so it needs name to be set first.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public class GsonAbsPlaylist extends GsonBaseEntry {
    private long addedAt;
    private GsonArtist[] artists;
    /**
     * The field is public, so code can assign it directly without the setter's null check;
     * getCounts is the only read that throws when it is unset.
     */
    public GsonAbsPlaylistCounts counts;
    private String description;
    private boolean isEnhanced;
    /**
     * A boxed Boolean with three states: null means no value was given, which is distinct from
     * false.
     */
    private Boolean isLiked;
    private boolean isRadioCapable;
    public String name;
    private GsonTag[] tags;
    /**
     * Final and created with the object, with no setter, so getCover always returns the same photo
     * instance.
     */
    private final GsonPhoto cover = new GsonPhoto();

    public final long getAddedAt() {
        return this.addedAt;
    }

    public final GsonArtist[] getArtists() {
        return this.artists;
    }

    public final GsonAbsPlaylistCounts getCounts() {
        GsonAbsPlaylistCounts counts = this.counts;
        if (counts != null) {
            return counts;
        }
        // This call always throws, naming "counts", so the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("counts");
        return null;
    }

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        String name = this.name;
        if (name != null) {
            return name;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        return null;
    }

    public final GsonTag[] getTags() {
        return this.tags;
    }

    public final boolean isEnhanced() {
        return this.isEnhanced;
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

    public final void setArtists(GsonArtist[] artists) {
        this.artists = artists;
    }

    public final void setCounts(GsonAbsPlaylistCounts counts) {
        Intrinsics.checkNotNullParameter(counts, "<set-?>");
        this.counts = counts;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setEnhanced(boolean isEnhanced) {
        this.isEnhanced = isEnhanced;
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

    public final void setTags(GsonTag[] tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Calls getName, so printing an instance whose name is unset throws instead of printing.
        // For example, apiId "42" and name "Mix" give GsonAbsPlaylist(42 'Mix'), and a null apiId
        // prints as "null".
        return "GsonAbsPlaylist(" + this.apiId + " '" + getName() + "')";
    }
}

/*
 * One radio cluster: an id, a display name, and an optional cover, artists and tags. The id has no
 * default and its getter throws while null; the name starts as a fixed placeholder, so getName
 * returns text even before it is set.
 */
package ru.pelraro.moosic.api.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GsonRadioCluster {
    private List<GsonArtist> artists;
    public String clusterId;
    private GsonPhoto cover;
    private List<GsonTag> tags;
    /**
     * The placeholder stays until setName supplies a value; setName refuses null, so the name
     * cannot become null through it.
     */
    private String name = "Unknown cluster";

    public final List<GsonArtist> getArtists() {
        return this.artists;
    }

    public final String getClusterId() {
        String clusterId = this.clusterId;
        if (clusterId != null) {
            return clusterId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clusterId");
        return null;
    }

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final String getName() {
        return this.name;
    }

    public final List<GsonTag> getTags() {
        return this.tags;
    }

    public final void setArtists(List<GsonArtist> artists) {
        this.artists = artists;
    }

    /**
     * Rejects null, so through this setter the id can only move from unset to set, never back.
     */
    public final void setClusterId(String clusterId) {
        Intrinsics.checkNotNullParameter(clusterId, "<set-?>");
        this.clusterId = clusterId;
    }

    public final void setCover(GsonPhoto cover) {
        this.cover = cover;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setTags(List<GsonTag> tags) {
        this.tags = tags;
    }
}

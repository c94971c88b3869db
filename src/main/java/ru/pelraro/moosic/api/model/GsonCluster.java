/*
 * A grouping of music content together with its counts and kind, optionally tied to one artist or
 * to tags. content, counts and type are late-initialised: their getters throw Kotlin's
 * UninitializedPropertyAccessException while unset, and their setters reject null. artist and tags
 * may be null. isEmpty answers by asking the content block, so it depends on content having been
 * set.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonCluster {
    /**
     * Nullable and not late-initialised, so getArtist returns null when no artist was assigned;
     * for example, a cluster may rely on tags instead.
     */
    private GsonArtist artist;
    public GsonMusicBlock content;
    public GsonClusterCounts counts;
    /**
     * May be null, unlike GsonArtist's tags, which default to an empty array.
     */
    private GsonTag[] tags;
    /**
     * Public, so a direct assignment can leave it null; getType then throws rather than returning
     * null.
     */
    public ClusterType type;

    public final GsonArtist getArtist() {
        return this.artist;
    }

    public final GsonMusicBlock getContent() {
        GsonMusicBlock content = this.content;
        if (content != null) {
            return content;
        }
        Intrinsics.throwUninitializedPropertyAccessException("content");
        return null;
    }

    public final GsonClusterCounts getCounts() {
        GsonClusterCounts counts = this.counts;
        if (counts != null) {
            return counts;
        }
        Intrinsics.throwUninitializedPropertyAccessException("counts");
        return null;
    }

    public final GsonTag[] getTags() {
        return this.tags;
    }

    public final ClusterType getType() {
        ClusterType type = this.type;
        if (type != null) {
            return type;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        return null;
    }

    /**
     * Delegates to GsonMusicBlock.isEmpty through getContent, so calling it on a cluster without
     * content throws UninitializedPropertyAccessException instead of returning true.
     */
    public final boolean isEmpty() {
        return getContent().isEmpty();
    }

    public final void setArtist(GsonArtist artist) {
        this.artist = artist;
    }

    public final void setContent(GsonMusicBlock content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setCounts(GsonClusterCounts counts) {
        Intrinsics.checkNotNullParameter(counts, "<set-?>");
        this.counts = counts;
    }

    public final void setTags(GsonTag[] tags) {
        this.tags = tags;
    }

    public final void setType(ClusterType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}

/*
 * Radio station description: optional references to an album, artist, playlist, tag, track and
 * user, a list of clusters with a current cluster and its id, and a tracks array. Every field
 * except tracks is nullable and its setter stores any value. Tracks follows the unset-then-throw
 * pattern, so getTracks fails until the array has been assigned. The class is not final, but its
 * accessors are, so subclasses inherit them unchanged.
 */
package ru.pelraro.moosic.api.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class GsonRadio extends GsonBaseEntry {
    private GsonAlbum album;
    private GsonArtist artist;
    private List<GsonRadioCluster> clusters;
    /**
     * currentCluster and currentClusterId are stored separately and no code here keeps them in
     * step or checks that the cluster appears in clusters.
     */
    private GsonRadioCluster currentCluster;
    private String currentClusterId;
    private GsonPlaylist playlist;
    private GsonTag tag;
    private GsonTrack track;
    /**
     * Public and without a default, so it is null until assigned directly or through setTracks.
     */
    public GsonTrack[] tracks;
    private GsonPerson user;

    public final GsonAlbum getAlbum() {
        return this.album;
    }

    public final GsonArtist getArtist() {
        return this.artist;
    }

    /**
     * Returns the stored list itself, which may be null; changes a caller makes to it are seen
     * through this object.
     */
    public final List<GsonRadioCluster> getClusters() {
        return this.clusters;
    }

    public final GsonRadioCluster getCurrentCluster() {
        return this.currentCluster;
    }

    public final String getCurrentClusterId() {
        return this.currentClusterId;
    }

    public final GsonPlaylist getPlaylist() {
        return this.playlist;
    }

    public final GsonTag getTag() {
        return this.tag;
    }

    public final GsonTrack getTrack() {
        return this.track;
    }

    /**
     * Throws while tracks is null instead of returning null, so an assigned empty array and an
     * unset field behave differently here.
     */
    public final GsonTrack[] getTracks() {
        GsonTrack[] tracks = this.tracks;
        if (tracks != null) {
            return tracks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tracks");
        return null;
    }

    public final GsonPerson getUser() {
        return this.user;
    }

    public final void setAlbum(GsonAlbum album) {
        this.album = album;
    }

    public final void setArtist(GsonArtist artist) {
        this.artist = artist;
    }

    public final void setClusters(List<GsonRadioCluster> clusters) {
        this.clusters = clusters;
    }

    public final void setCurrentCluster(GsonRadioCluster currentCluster) {
        this.currentCluster = currentCluster;
    }

    public final void setCurrentClusterId(String currentClusterId) {
        this.currentClusterId = currentClusterId;
    }

    public final void setPlaylist(GsonPlaylist playlist) {
        this.playlist = playlist;
    }

    public final void setTag(GsonTag tag) {
        this.tag = tag;
    }

    public final void setTrack(GsonTrack track) {
        this.track = track;
    }

    public final void setTracks(GsonTrack[] tracks) {
        Intrinsics.checkNotNullParameter(tracks, "<set-?>");
        this.tracks = tracks;
    }

    public final void setUser(GsonPerson user) {
        this.user = user;
    }
}

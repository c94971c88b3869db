/*
 * Page payload that adds clusters, a chart, a compilation, a promo block, genres, matched
 * playlists, units, user tracks and a page name to the six content arrays of GsonMusicBlock.
 * isEmpty decides whether any part carries content: it checks the nested blocks first, then the
 * flat arrays, and falls back to the inherited check only at the very end. GsonMusicPageResponse
 * exposes one of these as its data.
 */
package ru.pelraro.moosic.api.model;

public final class GsonMusicPageData
extends GsonMusicBlock {
    private GsonMatchedPlaylist[] celebrityPlaylists;
    private GsonChart chart;
    private GsonCluster cluster;
    private GsonCluster[] clusters;
    private GsonCompilationBlock compilation;
    private GsonGenreBlock genreBlock;
    private GsonGenre[] genres;
    private String name;
    private GsonPromoBlock promo;
    private GsonMatchedPlaylist[] ugcPromoPlaylists;
    private GsonTypedObject[] units;
    private GsonUserTrack[] usersTracks;

    public final GsonMatchedPlaylist[] getCelebrityPlaylists() {
        return this.celebrityPlaylists;
    }

    public final GsonChart getChart() {
        return this.chart;
    }

    public final GsonCluster getCluster() {
        return this.cluster;
    }

    public final GsonCluster[] getClusters() {
        return this.clusters;
    }

    public final GsonCompilationBlock getCompilation() {
        return this.compilation;
    }

    public final GsonGenreBlock getGenreBlock() {
        return this.genreBlock;
    }

    public final GsonGenre[] getGenres() {
        return this.genres;
    }

    public final String getName() {
        return this.name;
    }

    public final GsonPromoBlock getPromo() {
        return this.promo;
    }

    public final GsonMatchedPlaylist[] getUgcPromoPlaylists() {
        return this.ugcPromoPlaylists;
    }

    public final GsonTypedObject[] getUnits() {
        return this.units;
    }

    public final GsonUserTrack[] getUsersTracks() {
        return this.usersTracks;
    }

    @Override
    public boolean isEmpty() {
        // One element that reports non-empty makes the whole page non-empty; a null array, a
        // zero-length array, or an array whose clusters all report empty falls through to the next
        // check.
        GsonCluster[] gsonClusterArray = this.clusters;
        if (gsonClusterArray != null) {
            for (GsonCluster gsonCluster : gsonClusterArray) {
                if (!gsonCluster.isEmpty()) {
                    return false;
                }
            }
        }
        // The single cluster and the promo block are tested the same way: null or empty falls
        // through, anything else returns false. promo is held as a GsonPromoBlock but read through
        // GsonMusicBlock, so the isEmpty of its runtime class decides.
        GsonCluster gsonCluster = this.cluster;
        if (gsonCluster != null && !gsonCluster.isEmpty()) {
            return false;
        }
        GsonMusicBlock gsonMusicBlock = this.promo;
        if (gsonMusicBlock != null && !gsonMusicBlock.isEmpty()) {
            return false;
        }
        // From here the page is empty only if every remaining part is null or empty: usersTracks,
        // units, chart, compilation, genres, ugcPromoPlaylists, celebrityPlaylists, and finally
        // the six inherited arrays. name and genreBlock are never consulted, so a page carrying
        // only those counts as empty. Example: clusters holds two empty clusters, units is a
        // zero-length array and tracks is empty, so the result is true; giving units one element
        // makes it false.
        GsonUserTrack[] gsonUserTrackArray = this.usersTracks;
        if (gsonUserTrackArray == null || gsonUserTrackArray.length == 0) {
            GsonTypedObject[] gsonTypedObjectArray = this.units;
            if (gsonTypedObjectArray == null || gsonTypedObjectArray.length == 0) {
                GsonChart gsonChart = this.chart;
                if (gsonChart == null || gsonChart.isEmpty()) {
                    GsonMusicBlock gsonCompilation = this.compilation;
                    if (gsonCompilation == null || gsonCompilation.isEmpty()) {
                        GsonGenre[] gsonGenreArray = this.genres;
                        if (gsonGenreArray == null || gsonGenreArray.length == 0) {
                            GsonMatchedPlaylist[] gsonMatchedPlaylistArray2 = this.ugcPromoPlaylists;
                            if (gsonMatchedPlaylistArray2 == null || gsonMatchedPlaylistArray2.length == 0) {
                                GsonMatchedPlaylist[] gsonMatchedPlaylistArray = this.celebrityPlaylists;
                                if ((gsonMatchedPlaylistArray == null || gsonMatchedPlaylistArray.length == 0)
                                        && super.isEmpty()) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final void setCelebrityPlaylists(GsonMatchedPlaylist[] gsonMatchedPlaylistArray) {
        this.celebrityPlaylists = gsonMatchedPlaylistArray;
    }

    public final void setChart(GsonChart gsonChart) {
        this.chart = gsonChart;
    }

    public final void setCluster(GsonCluster gsonCluster) {
        this.cluster = gsonCluster;
    }

    public final void setClusters(GsonCluster[] gsonClusterArray) {
        this.clusters = gsonClusterArray;
    }

    public final void setCompilation(GsonCompilationBlock gsonCompilationBlock) {
        this.compilation = gsonCompilationBlock;
    }

    public final void setGenreBlock(GsonGenreBlock gsonGenreBlock) {
        this.genreBlock = gsonGenreBlock;
    }

    public final void setGenres(GsonGenre[] gsonGenreArray) {
        this.genres = gsonGenreArray;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPromo(GsonPromoBlock gsonPromoBlock) {
        this.promo = gsonPromoBlock;
    }

    public final void setUgcPromoPlaylists(GsonMatchedPlaylist[] gsonMatchedPlaylistArray) {
        this.ugcPromoPlaylists = gsonMatchedPlaylistArray;
    }

    public final void setUnits(GsonTypedObject[] gsonTypedObjectArray) {
        this.units = gsonTypedObjectArray;
    }

    public final void setUsersTracks(GsonUserTrack[] gsonUserTrackArray) {
        this.usersTracks = gsonUserTrackArray;
    }
}

/*
 * Base block of six content arrays: tracks, playlists, albums, radios, users and artists, each of
 * which may be null. isEmpty treats a null array and a zero-length array alike. GsonMusicPageData
 * overrides isEmpty and still calls this version for the six arrays it inherits.
 */
package ru.pelraro.moosic.api.model;

public class GsonMusicBlock {
    private GsonAlbum[] albums;
    private GsonArtist[] artists;
    private GsonPlaylist[] playlists;
    private GsonRadio[] radios;
    private GsonTrack[] tracks;
    private GsonPerson[] users;

    public final GsonAlbum[] getAlbums() {
        return this.albums;
    }

    public final GsonArtist[] getArtists() {
        return this.artists;
    }

    public final GsonPlaylist[] getPlaylists() {
        return this.playlists;
    }

    public final GsonRadio[] getRadios() {
        return this.radios;
    }

    public final GsonTrack[] getTracks() {
        return this.tracks;
    }

    public final GsonPerson[] getUsers() {
        return this.users;
    }

    // Empty when every list is either missing or has no entries
    public boolean isEmpty() {
        // Checks run in the order tracks, playlists, albums, radios, users, artists, and the first
        // array with at least one element, even a null element, ends the scan with false. Example:
        // tracks null, playlists of length 0 and albums of length 2 give false without looking at
        // radios, users or artists; all six null or empty give true.
        GsonTrack[] gsonTrackArray = this.tracks;
        if (gsonTrackArray == null || gsonTrackArray.length == 0) {
            GsonPlaylist[] gsonPlaylistArray = this.playlists;
            if (gsonPlaylistArray == null || gsonPlaylistArray.length == 0) {
                GsonAlbum[] gsonAlbumArray = this.albums;
                if (gsonAlbumArray == null || gsonAlbumArray.length == 0) {
                    GsonRadio[] gsonRadioArray = this.radios;
                    if (gsonRadioArray == null || gsonRadioArray.length == 0) {
                        GsonPerson[] gsonPersonArray = this.users;
                        if (gsonPersonArray == null || gsonPersonArray.length == 0) {
                            GsonArtist[] gsonArtistArray = this.artists;
                            if (gsonArtistArray == null || gsonArtistArray.length == 0) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each setter stores the given array reference as is, so later changes to that array show
     * through the matching getter.
     */
    public final void setAlbums(GsonAlbum[] gsonAlbumArray) {
        this.albums = gsonAlbumArray;
    }

    public final void setArtists(GsonArtist[] gsonArtistArray) {
        this.artists = gsonArtistArray;
    }

    public final void setPlaylists(GsonPlaylist[] gsonPlaylistArray) {
        this.playlists = gsonPlaylistArray;
    }

    public final void setRadios(GsonRadio[] gsonRadioArray) {
        this.radios = gsonRadioArray;
    }

    public final void setTracks(GsonTrack[] gsonTrackArray) {
        this.tracks = gsonTrackArray;
    }

    public final void setUsers(GsonPerson[] gsonPersonArray) {
        this.users = gsonPersonArray;
    }
}

/*
 * Lists the entity kinds: six radio kinds first, then promoOffer through custom.
 */
package ru.pelraro.moosic.api.model;

public enum GsonEntityType {
    radioPersonal,
    radioArtist,
    radioTag,
    radioAlbum,
    radioTrack,
    radioPlaylist,
    promoOffer,
    user,
    artist,
    album,
    playlist,
    custom
}

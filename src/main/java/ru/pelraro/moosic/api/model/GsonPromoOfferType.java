/*
 * Offer kinds: artist, album, playlist, special project, and an unknown catch-all.
 */
package ru.pelraro.moosic.api.model;

public enum GsonPromoOfferType {
    artistOffer,
    albumOffer,
    playlistOffer,
    specialProjectOffer,
    unknown
}

/*
 * Describes one promotional offer: banner texts, colours, a cover, an offer type and four target
 * slots, album, artist, playlist and special project. The four target getters throw while their
 * field is unset, so calling the getter for a slot that was never filled fails rather than
 * returning null. getOfferType itself may return null. Banner title and text colour start as empty
 * strings and their setters refuse null, while the other banner strings and the description stay
 * nullable.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPromoOffer extends GsonBaseEntry {
    /**
     * Public fields without defaults: null until assigned directly or through a setter, and read
     * through getters that throw while still null.
     */
    public GsonAlbum album;
    public GsonArtist artist;
    private String bannerDescription;
    private String bannerSubtitle;
    private String bannerType;
    private String description;
    /**
     * Left null when not supplied; GsonPromoOfferType has an unknown constant, but nothing here
     * puts it in place of null.
     */
    private GsonPromoOfferType offerType;
    public GsonPlaylist playlist;
    public GsonSpecialProjectId specialProject;
    /**
     * Created at construction, final and without a setter, so getCover returns this same object
     * every time.
     */
    private final GsonPhoto cover = new GsonPhoto();
    /**
     * The empty-string defaults mean these two getters return non-null text even when nothing was
     * set; their setters keep that by rejecting null.
     */
    private String textColor = "";
    private String bannerTitle = "";

    /**
     * Throws the uninitialized-property exception when album is null; the return after it is not
     * reached.
     */
    public final GsonAlbum getAlbum() {
        GsonAlbum album = this.album;
        if (album != null) {
            return album;
        }
        Intrinsics.throwUninitializedPropertyAccessException("album");
        return null;
    }

    public final GsonArtist getArtist() {
        GsonArtist artist = this.artist;
        if (artist != null) {
            return artist;
        }
        Intrinsics.throwUninitializedPropertyAccessException("artist");
        return null;
    }

    public final String getBannerDescription() {
        return this.bannerDescription;
    }

    public final String getBannerSubtitle() {
        return this.bannerSubtitle;
    }

    public final String getBannerTitle() {
        return this.bannerTitle;
    }

    public final String getBannerType() {
        return this.bannerType;
    }

    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final String getDescription() {
        return this.description;
    }

    public final GsonPromoOfferType getOfferType() {
        return this.offerType;
    }

    public final GsonPlaylist getPlaylist() {
        GsonPlaylist playlist = this.playlist;
        if (playlist != null) {
            return playlist;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlist");
        return null;
    }

    public final GsonSpecialProjectId getSpecialProject() {
        GsonSpecialProjectId specialProject = this.specialProject;
        if (specialProject != null) {
            return specialProject;
        }
        Intrinsics.throwUninitializedPropertyAccessException("specialProject");
        return null;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    /**
     * Rejects null, so a target set through a setter cannot be cleared back to unset that way.
     */
    public final void setAlbum(GsonAlbum album) {
        Intrinsics.checkNotNullParameter(album, "<set-?>");
        this.album = album;
    }

    public final void setArtist(GsonArtist artist) {
        Intrinsics.checkNotNullParameter(artist, "<set-?>");
        this.artist = artist;
    }

    public final void setBannerDescription(String bannerDescription) {
        this.bannerDescription = bannerDescription;
    }

    public final void setBannerSubtitle(String bannerSubtitle) {
        this.bannerSubtitle = bannerSubtitle;
    }

    /**
     * Null is refused here so getBannerTitle keeps returning non-null text.
     */
    public final void setBannerTitle(String bannerTitle) {
        Intrinsics.checkNotNullParameter(bannerTitle, "<set-?>");
        this.bannerTitle = bannerTitle;
    }

    public final void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setOfferType(GsonPromoOfferType offerType) {
        this.offerType = offerType;
    }

    public final void setPlaylist(GsonPlaylist playlist) {
        Intrinsics.checkNotNullParameter(playlist, "<set-?>");
        this.playlist = playlist;
    }

    public final void setSpecialProject(GsonSpecialProjectId specialProject) {
        Intrinsics.checkNotNullParameter(specialProject, "<set-?>");
        this.specialProject = specialProject;
    }

    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, "<set-?>");
        this.textColor = textColor;
    }
}

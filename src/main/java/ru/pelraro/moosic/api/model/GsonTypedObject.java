/*
 * Holds one entity that may be any of many kinds, such as album, artist, playlist, several radio
 * variants, tags, track or user. It carries a type field plus one slot per kind. Each
 * kind-specific slot is a public field that starts null; its getter throws
 * UninitializedPropertyAccessException when the slot is null, and its setter rejects null. Nothing
 * here ties type to which slot is filled, so a caller that reads a slot without knowing it was set
 * risks that exception. title, description and type are plain nullable properties, and cover is
 * created once with the object.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonTypedObject {
    public GsonAlbum album;
    public GsonArtist artist;
    private String description;
    /**
     * cover is final and built at construction, so getCover never returns null. There is no
     * setter; changes go through the returned object.
     */
    private final GsonPhoto cover = new GsonPhoto();
    public GsonPlaylist playlist;
    public GsonPromoOffer promoOffer;
    /**
     * The six GsonRadio slots share one type but are independent: setting one leaves the other
     * five null, and their getters keep throwing.
     */
    public GsonRadio radioAlbum;
    public GsonRadio radioArtist;
    public GsonRadio radioPersonal;
    public GsonRadio radioPlaylist;
    public GsonRadio radioTag;
    public GsonRadio radioTrack;
    public GsonCustomMusicUnitResource resource;
    public GsonTag tag;
    /**
     * tags is separate from the single tag slot, and both may be set at once.
     */
    public GsonTag[] tags;
    private String title;
    public GsonTrack track;
    /**
     * type has no default and setType accepts null, so getType may return null even when a slot is
     * filled.
     */
    private GsonEntityType type;
    public GsonPerson user;

    /**
     * Throws UninitializedPropertyAccessException naming "album" while the field is null. The
     * return after the throw is never reached.
     */
    public final GsonAlbum getAlbum() {
        GsonAlbum gsonAlbum = this.album;
        if (gsonAlbum != null) {
            return gsonAlbum;
        }
        Intrinsics.throwUninitializedPropertyAccessException("album");
        return null;
    }

    public final GsonArtist getArtist() {
        GsonArtist gsonArtist = this.artist;
        if (gsonArtist != null) {
            return gsonArtist;
        }
        Intrinsics.throwUninitializedPropertyAccessException("artist");
        return null;
    }

    /**
     * Returns the object created at construction; it is never null.
     */
    public final GsonPhoto getCover() {
        return this.cover;
    }

    public final String getDescription() {
        return this.description;
    }

    public final GsonPlaylist getPlaylist() {
        GsonPlaylist gsonPlaylist = this.playlist;
        if (gsonPlaylist != null) {
            return gsonPlaylist;
        }
        Intrinsics.throwUninitializedPropertyAccessException("playlist");
        return null;
    }

    public final GsonPromoOffer getPromoOffer() {
        GsonPromoOffer gsonPromoOffer = this.promoOffer;
        if (gsonPromoOffer != null) {
            return gsonPromoOffer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("promoOffer");
        return null;
    }

    /**
     * Each radio getter names its own field in the exception, here "radioAlbum", so the message
     * shows which variant was read unset.
     */
    public final GsonRadio getRadioAlbum() {
        GsonRadio gsonRadio = this.radioAlbum;
        if (gsonRadio != null) {
            return gsonRadio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioAlbum");
        return null;
    }

    public final GsonRadio getRadioArtist() {
        GsonRadio gsonRadio = this.radioArtist;
        if (gsonRadio != null) {
            return gsonRadio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioArtist");
        return null;
    }

    public final GsonRadio getRadioPersonal() {
        GsonRadio gsonRadio = this.radioPersonal;
        if (gsonRadio != null) {
            return gsonRadio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioPersonal");
        return null;
    }

    public final GsonRadio getRadioPlaylist() {
        GsonRadio gsonRadio = this.radioPlaylist;
        if (gsonRadio != null) {
            return gsonRadio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioPlaylist");
        return null;
    }

    public final GsonRadio getRadioTag() {
        GsonRadio gsonRadio = this.radioTag;
        if (gsonRadio != null) {
            return gsonRadio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioTag");
        return null;
    }

    public final GsonRadio getRadioTrack() {
        GsonRadio gsonRadio = this.radioTrack;
        if (gsonRadio != null) {
            return gsonRadio;
        }
        Intrinsics.throwUninitializedPropertyAccessException("radioTrack");
        return null;
    }

    /**
     * Throws naming "resource" while the field is null. Nothing else in this class fills it.
     */
    public final GsonCustomMusicUnitResource getResource() {
        GsonCustomMusicUnitResource gsonCustomMusicUnitResource = this.resource;
        if (gsonCustomMusicUnitResource != null) {
            return gsonCustomMusicUnitResource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resource");
        return null;
    }

    public final GsonTag getTag() {
        GsonTag gsonTag = this.tag;
        if (gsonTag != null) {
            return gsonTag;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tag");
        return null;
    }

    /**
     * An empty array is returned as is; only a null field throws.
     */
    public final GsonTag[] getTags() {
        GsonTag[] gsonTagArr = this.tags;
        if (gsonTagArr != null) {
            return gsonTagArr;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tags");
        return null;
    }

    /**
     * May return null, since title has no default and setTitle accepts null.
     */
    public final String getTitle() {
        return this.title;
    }

    public final GsonTrack getTrack() {
        GsonTrack gsonTrack = this.track;
        if (gsonTrack != null) {
            return gsonTrack;
        }
        Intrinsics.throwUninitializedPropertyAccessException("track");
        return null;
    }

    public final GsonEntityType getType() {
        return this.type;
    }

    public final GsonPerson getUser() {
        GsonPerson gsonPerson = this.user;
        if (gsonPerson != null) {
            return gsonPerson;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user");
        return null;
    }

    /**
     * Kotlin's parameter check rejects null before the assignment, so a slot set through its
     * setter cannot be cleared that way. Only a direct write to the public field can reset it to
     * null.
     */
    public final void setAlbum(GsonAlbum gsonAlbum) {
        Intrinsics.checkNotNullParameter(gsonAlbum, "<set-?>");
        this.album = gsonAlbum;
    }

    public final void setArtist(GsonArtist gsonArtist) {
        Intrinsics.checkNotNullParameter(gsonArtist, "<set-?>");
        this.artist = gsonArtist;
    }

    /**
     * Unlike the slot setters, this accepts null.
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setPlaylist(GsonPlaylist gsonPlaylist) {
        Intrinsics.checkNotNullParameter(gsonPlaylist, "<set-?>");
        this.playlist = gsonPlaylist;
    }

    public final void setPromoOffer(GsonPromoOffer gsonPromoOffer) {
        Intrinsics.checkNotNullParameter(gsonPromoOffer, "<set-?>");
        this.promoOffer = gsonPromoOffer;
    }

    /**
     * As with the other radio setters, this changes only its own slot.
     */
    public final void setRadioAlbum(GsonRadio gsonRadio) {
        Intrinsics.checkNotNullParameter(gsonRadio, "<set-?>");
        this.radioAlbum = gsonRadio;
    }

    public final void setRadioArtist(GsonRadio gsonRadio) {
        Intrinsics.checkNotNullParameter(gsonRadio, "<set-?>");
        this.radioArtist = gsonRadio;
    }

    public final void setRadioPersonal(GsonRadio gsonRadio) {
        Intrinsics.checkNotNullParameter(gsonRadio, "<set-?>");
        this.radioPersonal = gsonRadio;
    }

    public final void setRadioPlaylist(GsonRadio gsonRadio) {
        Intrinsics.checkNotNullParameter(gsonRadio, "<set-?>");
        this.radioPlaylist = gsonRadio;
    }

    public final void setRadioTag(GsonRadio gsonRadio) {
        Intrinsics.checkNotNullParameter(gsonRadio, "<set-?>");
        this.radioTag = gsonRadio;
    }

    public final void setRadioTrack(GsonRadio gsonRadio) {
        Intrinsics.checkNotNullParameter(gsonRadio, "<set-?>");
        this.radioTrack = gsonRadio;
    }

    public final void setResource(GsonCustomMusicUnitResource gsonCustomMusicUnitResource) {
        Intrinsics.checkNotNullParameter(gsonCustomMusicUnitResource, "<set-?>");
        this.resource = gsonCustomMusicUnitResource;
    }

    public final void setTag(GsonTag gsonTag) {
        Intrinsics.checkNotNullParameter(gsonTag, "<set-?>");
        this.tag = gsonTag;
    }

    /**
     * Rejects a null array but accepts an empty one, which getTags then returns without throwing.
     */
    public final void setTags(GsonTag[] gsonTagArr) {
        Intrinsics.checkNotNullParameter(gsonTagArr, "<set-?>");
        this.tags = gsonTagArr;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTrack(GsonTrack gsonTrack) {
        Intrinsics.checkNotNullParameter(gsonTrack, "<set-?>");
        this.track = gsonTrack;
    }

    /**
     * Accepts null and does not check that a matching slot is filled.
     */
    public final void setType(GsonEntityType gsonEntityType) {
        this.type = gsonEntityType;
    }

    public final void setUser(GsonPerson gsonPerson) {
        Intrinsics.checkNotNullParameter(gsonPerson, "<set-?>");
        this.user = gsonPerson;
    }
}

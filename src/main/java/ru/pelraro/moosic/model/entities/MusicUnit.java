/*
 * A persistent unit in the "MusicUnits" table that links to other content through long foreign-key
 * columns: page, cover, album, person, artist, playlist, dynamic playlist, special project, track,
 * music tag and genre block. It also holds display data such as title, type, banner texts,
 * description, position and text colour. The numeric id comes from Entity, and the entity type is
 * taken from the MusicUnitId default. title and type are non-null properties that throw when read
 * unset. resourceType and promoType start as unknown, and textColor starts as white.
 */
package ru.pelraro.moosic.model.entities;

import android.graphics.Color;

import ru.pelraro.moosic.api.model.GsonCustomMusicUnitResource;
import ru.pelraro.moosic.api.model.GsonEntityType;
import ru.pelraro.moosic.api.model.GsonPromoOfferType;

import unnamed.Column;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Entity;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DbTable;

@DbTable(name = "MusicUnits")
public class MusicUnit
		extends Entity
		implements RadioRoot, MusicUnitId
{
	@Column(name = "page")
	@ForeignKey(table = "HomeMusicPages")
    private long pageId;
	@Column(name = "cover")
	@ForeignKey(table = "Photos")
    private long coverId;
	@Column(name = "album")
	@ForeignKey(table = "Albums")
    private long albumId;
	@Column(name = "person")
	@ForeignKey(table = "Persons")
    private long personId;
	@Column(name = "artist")
	@ForeignKey(table = "Artists")
    private long artistId;
	@Column(name = "playlist")
	@ForeignKey(table = "Playlists")
    private long playlistId;
	@Column(name = "dynamicPlaylist")
	@ForeignKey(table = "DynamicPlaylists")
    private long dynamicPlaylistId;
	@Column(name = "specialProject")
	@ForeignKey(table = "SpecialProjects")
    private long specialProjectId;
	@Column(name = "track")
	@ForeignKey(table = "Tracks")
    private long trackId;
	/**
	 * Unlike its neighbours, this name has no Id suffix, yet it holds a MusicTags key in the same
	 * way.
	 */
	@Column(name = "musicTag")
	@ForeignKey(table = "MusicTags")
    private long musicTag;
	@Column(name = "genreBlock")
	@ForeignKey(table = "GenresBlocks")
    private long genreBlockId;
    private String serverId;
    /**
     * Public and unset at first; getTitle throws while it is still null.
     */
    public String title;
    public GsonEntityType type;
    /**
     * Starts as unknown and its setter refuses null, so the getter returns null only if the field
     * is written directly.
     */
    private GsonCustomMusicUnitResource.Type resourceType = GsonCustomMusicUnitResource.Type.unknown;
    private GsonPromoOfferType promoType = GsonPromoOfferType.unknown;
    private String bannerType;
    private String bannerSubtitle;
    private String bannerDescription;
    private String description;
    private int position;
    /**
     * Color.WHITE is the opaque white ARGB int 0xFFFFFFFF, which is -1 as a signed int.
     */
    private int textColor = Color.WHITE;

    @Override
    public String getEntityType() {
        return MusicUnitId.DefaultImpls.getEntityType(this);
    }
    /**
     * Every music unit reports itself as radio capable, whatever its type or links.
     */
    @Override
    public boolean isRadioCapable() {
        return true;
    }
    /**
     * Passes mask 1, so the synthetic constructor ignores the 0 and uses 0L as the id.
     */
    public MusicUnit() {
        this(0, 1, null);
    }

    public MusicUnit(long id) {
        super(id);
    }

    // bit 1 of mask means the id argument was omitted
    public MusicUnit(long id, int mask, DefaultConstructorMarker marker) {
        // For example, (42, 0, null) keeps id 42 and (42, 1, null) gives 0L. Bits other than 1
        // have no effect.
        this((mask & 1) != 0 ? 0L : id);
    }

    public final long getPageId() {
        return pageId;
    }

    public final void setPageId(long value) {
        pageId = value;
    }

    public final long getCoverId() {
        return coverId;
    }

    public final void setCoverId(long value) {
        coverId = value;
    }

    public final long getAlbumId() {
        return albumId;
    }

    public final void setAlbumId(long value) {
        albumId = value;
    }

    public final long getPersonId() {
        return personId;
    }

    public final void setPersonId(long value) {
        personId = value;
    }

    public final long getArtistId() {
        return artistId;
    }

    public final void setArtistId(long value) {
        artistId = value;
    }

    public final long getPlaylistId() {
        return playlistId;
    }

    public final void setPlaylistId(long value) {
        playlistId = value;
    }

    public final long getDynamicPlaylistId() {
        return dynamicPlaylistId;
    }

    public final void setDynamicPlaylistId(long value) {
        dynamicPlaylistId = value;
    }

    public final long getSpecialProjectId() {
        return specialProjectId;
    }

    public final void setSpecialProjectId(long value) {
        specialProjectId = value;
    }

    public final long getTrackId() {
        return trackId;
    }

    public final void setTrackId(long value) {
        trackId = value;
    }

    public final long getMusicTag() {
        return musicTag;
    }

    public final void setMusicTag(long value) {
        musicTag = value;
    }

    public final long getGenreBlockId() {
        return genreBlockId;
    }

    public final void setGenreBlockId(long value) {
        genreBlockId = value;
    }

    @Override
    public String getServerId() {
        return serverId;
    }

    @Override
    public void setServerId(String value) {
        serverId = value;
    }

    /**
     * An unset title goes to Intrinsics.throwUninitializedPropertyAccessException("title"). The null return is reached only if that call
     * returns.
     */
    public final String getTitle() {
        String title = this.title;
        if (title != null) {
            return title;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        title = value;
    }

    /**
     * Uses the same unset check as getTitle but reports the property name "type".
     */
    public final GsonEntityType getType() {
        GsonEntityType type = this.type;
        if (type != null) {
            return type;
        }
        Intrinsics.throwUninitializedPropertyAccessException("type");
        return null;
    }

    /**
     * This setter and the ones for title, resourceType and promoType reject null through
     * Intrinsics. The banner and description setters accept null.
     */
    public final void setType(GsonEntityType value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        type = value;
    }

    public final GsonCustomMusicUnitResource.Type getResourceType() {
        return resourceType;
    }

    public final void setResourceType(GsonCustomMusicUnitResource.Type value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        resourceType = value;
    }

    public final GsonPromoOfferType getPromoType() {
        return promoType;
    }

    public final void setPromoType(GsonPromoOfferType value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        promoType = value;
    }

    public final String getBannerType() {
        return bannerType;
    }

    public final void setBannerType(String value) {
        bannerType = value;
    }

    public final String getBannerSubtitle() {
        return bannerSubtitle;
    }

    public final void setBannerSubtitle(String value) {
        bannerSubtitle = value;
    }

    public final String getBannerDescription() {
        return bannerDescription;
    }

    public final void setBannerDescription(String value) {
        bannerDescription = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        description = value;
    }

    /**
     * Starts at 0 and is stored with no range check.
     */
    public final int getPosition() {
        return position;
    }

    public final void setPosition(int value) {
        position = value;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int value) {
        textColor = value;
    }
}

package unnamed;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonAlbum;
import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.api.model.GsonGenre;
import ru.pelraro.moosic.api.model.GsonPerson;
import ru.pelraro.moosic.api.model.GsonPhoto;
import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.api.model.GsonRadio;
import ru.pelraro.moosic.api.model.GsonTag;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.Genre;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;

/**
 * Merges the server's Gson DTOs into the stored entities: the entity takes the DTO's server id,
 * fields and flags, its photos and tags are merged and linked by id, and the row is saved (a row
 * with the same server id is updated). For albums, artists and playlists the flag {@code full}
 * says the DTO is the entity's full record, fetched on its own: only then are its artist links
 * replaced by the DTO's, since list entries carry a trimmed artist list. A merge runs inside the
 * caller's transaction.
 */
public final class ContentMerger {
    public static final ContentMerger instance = new ContentMerger();
    public static final ContentMerger INSTANCE = instance;

    private ContentMerger() {
    }

    /** The stored photo with the DTO's url, or a new one; Photo.EMPTY when the DTO has no url. */
    public final Photo mergePhoto(MusicDatabase appData, GsonPhoto src) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        if (src == null || src.getUrl() == null || src.getUrl().isEmpty()) {
            return Photo.getEMPTY();
        }
        PhotoDao dao = appData.getPhotoDao();
        Photo photo = dao.find(src);
        if (photo == null) {
            photo = new Photo();
            photo.setUrl(src.getUrl());
            photo.setServerId(dao.uniqueName(FileUtils2.INSTANCE.toFileName(src.getUrl())));
        }
        String accent = src.getAccentColor();
        if (accent != null && !accent.isEmpty()) {
            photo.setAccentColor(parseColor(accent));
            photo.setAccentColorReady(true);
        } else if (photo.get_id() == 0L) {
            // Without a colour from the server the accent is worked out from the image later.
            photo.setAccentColorReady(false);
        }
        dao.save(photo);
        return photo;
    }

    public final MusicTag mergeTag(MusicDatabase appData, GsonTag src) {
        MusicTagDao dao = appData.getMusicTagDao();
        MusicTag tag = dao.findByDto(src);
        if (tag == null) {
            tag = new MusicTag();
        }
        tag.setServerId(src.apiId);
        tag.setName(src.getName());
        tag.setDescription(src.getDescription());
        tag.setRelevantArtistsNames(joinNames(src.getRelevantArtistsNames()));
        tag.setCoverId(mergePhoto(appData, src.getCover()).get_id());
        dao.resolveId(tag);
        return tag;
    }

    private List<MusicTag> mergeTags(MusicDatabase appData, GsonTag[] src) {
        List<MusicTag> tags = new ArrayList<>();
        if (src != null) {
            for (GsonTag tag : src) {
                tags.add(mergeTag(appData, tag));
            }
        }
        return tags;
    }

    public final void merge(MusicDatabase appData, MusicTrack dst, GsonTrack src) {
        mergeTrack(appData, dst, src);
    }

    /** A track's artists always come whole, so its artist links are replaced on every merge. */
    public final void mergeTrack(MusicDatabase appData, MusicTrack dst, GsonTrack src) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(dst, "dst");
        Intrinsics.checkNotNullParameter(src, "src");
        dst.setServerId(src.apiId);
        dst.setName(src.getName());
        dst.setArtistName(src.getArtistDisplayName());
        dst.setDuration(src.getDuration() * 1000L);
        dst.setUrl(src.getFile());
        dst.setUrlHls(src.getHls());
        dst.setSize(src.getSize());
        dst.setShareHash(src.getShareHash());
        if (src.getAlbum() != null) {
            dst.setAlbumServerId(src.getAlbum().apiId);
        }
        if (src.getPermissions() != null && src.getPermissions().getReason() != null) {
            dst.setTrackPermission(trackPermission(src.getPermissions().getReason()));
        } else {
            dst.setTrackPermission(MusicTrack.TrackPermission.AVAILABLE);
        }
        EnumFlags<MusicTrack.Flags> flags = dst.getFlags();
        flags.setFlag(MusicTrack.Flags.LIKED, src.isLiked());
        flags.setFlag(MusicTrack.Flags.MY, src.isAdded());
        flags.setFlag(MusicTrack.Flags.HAS_TEXT, src.getHasText());
        flags.setFlag(MusicTrack.Flags.LEGAL, src.isLegal());
        flags.setFlag(MusicTrack.Flags.HQ, src.isHq());
        flags.setFlag(MusicTrack.Flags.EXPLICIT, src.isExplicit());
        flags.setFlag(MusicTrack.Flags.RADIO_CAPABLE, src.isRadioCapable());
        dst.setCoverId(mergePhoto(appData, src.getCover()).get_id());
        appData.getTrackDao().resolveId(dst);
        if (src.getArtists() != null) {
            LinkTable links = appData.getTrackArtistLink();
            links.deleteByParent(dst);
            GsonArtist[] artists = src.getArtists();
            for (int i = 0; i < artists.length; i++) {
                Artist artist = findOrCreate(appData.getArtistDao().findByDto(artists[i]));
                mergeTrimmedArtist(appData, artist, artists[i]);
                links.insert(links.createLink(dst, artist, i));
            }
        }
    }

    private static Artist findOrCreate(Artist artist) {
        return artist == null ? new Artist() : artist;
    }

    private static MusicTrack.TrackPermission trackPermission(String serverName) {
        for (MusicTrack.TrackPermission permission : MusicTrack.TrackPermission.Companion.getVALUES()) {
            if (permission.getServerName().equals(serverName)) {
                return permission;
            }
        }
        return MusicTrack.TrackPermission.UNAVAILABLE;
    }

    /** The artist fields that a trimmed entry (inside a track, album or playlist) carries. */
    public final void mergeTrimmedArtist(MusicDatabase appData, Artist dst, GsonArtist src) {
        dst.setServerId(src.apiId);
        dst.setName(src.getName());
        if (src.getAvatar() != null) {
            dst.setAvatarId(mergePhoto(appData, src.getAvatar()).get_id());
        }
        appData.getArtistDao().resolveId(dst);
    }

    public final void merge(MusicDatabase appData, Artist dst, GsonArtist src) {
        mergeArtist(appData, dst, src, false);
    }

    public final void merge(MusicDatabase appData, Artist dst, GsonArtist src, boolean full) {
        mergeArtist(appData, dst, src, full);
    }

    public final void mergeArtist(MusicDatabase appData, Artist dst, GsonArtist src) {
        mergeArtist(appData, dst, src, false);
    }

    public final void mergeArtist(MusicDatabase appData, Artist dst, GsonArtist src, boolean full) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(dst, "dst");
        Intrinsics.checkNotNullParameter(src, "src");
        dst.setServerId(src.apiId);
        dst.setName(src.getName());
        dst.setBiography(src.getBio());
        dst.setShareHash(src.getShareHash());
        dst.setAddedAt(src.getAddedAt());
        dst.setLastAlbumId(src.getLastAlbumId());
        dst.setRelevantArtistsNames(joinNames(src.getRelevantArtistsNames()));
        if (src.getCounts() != null) {
            dst.setAlbums(src.getCounts().getAlbum());
            dst.setLikes(src.getCounts().getLike());
            dst.setPlaybacks(src.getCounts().getPlay());
        }
        if (src.isLiked() != null) {
            dst.getFlags().setFlag(Artist.Flags.LIKED, src.isLiked());
        }
        dst.getFlags().setFlag(Artist.Flags.RADIO_CAPABLE, src.isRadioCapable());
        dst.setAvatarId(mergePhoto(appData, src.getAvatar()).get_id());
        if (src.getTags() != null) {
            dst.setTags(mergeTags(appData, src.getTags()));
        }
        appData.getArtistDao().resolveId(dst);
    }

    public static final void mergeArtistWithDefaults(ContentMerger merger, MusicDatabase appData, Artist dst, GsonArtist src, boolean full, int mask, Object marker) {
        merger.mergeArtist(appData, dst, src, (mask & 8) != 0 ? false : full);
    }

    public static final void mergeArtist$default(ContentMerger merger, MusicDatabase appData, Artist dst, GsonArtist src, boolean full, int mask, Object marker) {
        mergeArtistWithDefaults(merger, appData, dst, src, full, mask, marker);
    }

    public final void merge(MusicDatabase appData, Album dst, GsonAlbum src) {
        mergeAlbum(appData, dst, src, false);
    }

    public final void merge(MusicDatabase appData, Album dst, GsonAlbum src, boolean full) {
        mergeAlbum(appData, dst, src, full);
    }

    public final void mergeAlbum(MusicDatabase appData, Album dst, GsonAlbum src) {
        mergeAlbum(appData, dst, src, false);
    }

    /** A stored album whose server update time changed is marked TRACKLIST_OUTDATED. */
    public final void mergeAlbum(MusicDatabase appData, Album dst, GsonAlbum src, boolean full) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(dst, "dst");
        Intrinsics.checkNotNullParameter(src, "src");
        if (dst.get_id() > 0L && dst.getUpdatedAt() != src.getUpdatedAt()) {
            dst.getFlags().setFlag(Album.Flags.TRACKLIST_OUTDATED, true);
        }
        dst.setServerId(src.apiId);
        dst.setName(src.getName());
        dst.setDescription(src.getDescription());
        dst.setArtistName(src.getArtistDisplayName());
        dst.setYear(src.getYear());
        dst.setShareHash(src.getShareHash());
        dst.setUpdatedAt(src.getUpdatedAt());
        dst.setAddedAt(src.getAddedAt());
        if (src.getCounts() != null) {
            dst.setTracks(src.getCounts().getTrack());
            dst.setLikes(src.getCounts().getLike());
            dst.setPlaybacks(src.getCounts().getPlay());
        }
        if (src.getPermissions() != null && src.getPermissions().getReason() != null) {
            dst.setAlbumPermission(albumPermission(src.getPermissions().getReason()));
        }
        EnumFlags<Album.Flags> flags = dst.getFlags();
        if (src.isLiked() != null) {
            flags.setFlag(Album.Flags.LIKED, src.isLiked());
        }
        flags.setFlag(Album.Flags.EXPLICIT, src.isExplicit());
        flags.setFlag(Album.Flags.RADIO_CAPABLE, src.isRadioCapable());
        if (src.getTypes() != null) {
            List<GsonAlbum.AlbumTypes> types = src.getTypes();
            flags.setFlag(Album.Flags.COMPILATION, types.contains(GsonAlbum.AlbumTypes.compilation));
            flags.setFlag(Album.Flags.SINGLE, types.contains(GsonAlbum.AlbumTypes.single));
            flags.setFlag(Album.Flags.ALBUM, types.contains(GsonAlbum.AlbumTypes.album));
            flags.setFlag(Album.Flags.REMIX, types.contains(GsonAlbum.AlbumTypes.remix));
            flags.setFlag(Album.Flags.EP, types.contains(GsonAlbum.AlbumTypes.ep));
            flags.setFlag(Album.Flags.BUNDLE, types.contains(GsonAlbum.AlbumTypes.bundle));
            flags.setFlag(Album.Flags.MAXISINGLE, types.contains(GsonAlbum.AlbumTypes.maxisingle));
        }
        dst.setCoverId(mergePhoto(appData, src.getCover()).get_id());
        if (src.getTags() != null) {
            dst.setTags(mergeTags(appData, src.getTags()));
        }
        appData.getAlbumRepository().resolveId(dst);
        if (full && src.getArtists() != null) {
            linkArtists(appData, appData.getAlbumArtistLink(), dst, src.getArtists());
        }
    }

    private static Album.AlbumPermission albumPermission(String serverName) {
        for (Album.AlbumPermission permission : Album.AlbumPermission.values()) {
            if (permission.getServerName().equals(serverName)) {
                return permission;
            }
        }
        return Album.AlbumPermission.UNAVAILABLE;
    }

    public static final void mergeAlbumWithDefaults(ContentMerger merger, MusicDatabase appData, Album dst, GsonAlbum src, boolean full, int mask, Object marker) {
        merger.mergeAlbum(appData, dst, src, (mask & 8) != 0 ? false : full);
    }

    public static final void mergeAlbum$default(ContentMerger merger, MusicDatabase appData, Album dst, GsonAlbum src, boolean full, int mask, Object marker) {
        mergeAlbumWithDefaults(merger, appData, dst, src, full, mask, marker);
    }

    public final void merge(MusicDatabase appData, Playlist dst, GsonPlaylist src) {
        mergePlaylist(appData, dst, src, false);
    }

    public final void merge(MusicDatabase appData, Playlist dst, GsonPlaylist src, boolean full) {
        mergePlaylist(appData, dst, src, full);
    }

    public final void mergePlaylist(MusicDatabase appData, Playlist dst, GsonPlaylist src) {
        mergePlaylist(appData, dst, src, false);
    }

    /** A stored playlist whose server update time changed is marked TRACKLIST_OUTDATED. */
    public final void mergePlaylist(MusicDatabase appData, Playlist dst, GsonPlaylist src, boolean full) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(dst, "dst");
        Intrinsics.checkNotNullParameter(src, "src");
        EnumFlags<Playlist.Flags> flags = dst.getFlags();
        if (dst.get_id() > 0L && dst.getUpdatedAt() != src.getUpdatedAt()) {
            flags.setFlag(Playlist.Flags.TRACKLIST_OUTDATED, true);
        }
        dst.setServerId(src.apiId);
        dst.setName(src.getName());
        dst.setDescription(src.getDescription());
        dst.setShareHash(src.getShareHash());
        dst.setDuration(src.getDuration());
        dst.setUpdatedAt(src.getUpdatedAt());
        dst.setAddedAt(src.getAddedAt());
        if (src.getMatchPercentage() != null) {
            dst.setMatchPlaylistPercentage(src.getMatchPercentage());
        }
        if (src.getCounts() != null) {
            dst.setTracks(src.getCounts().getTrack());
            dst.setLikes(src.getCounts().getLike());
            dst.setPlaybacks(src.getCounts().getPlay());
        }
        if (src.isLiked() != null) {
            flags.setFlag(Playlist.Flags.LIKED, src.isLiked());
        }
        flags.setFlag(Playlist.Flags.DEFAULT, src.isDefault());
        flags.setFlag(Playlist.Flags.DOWNLOADS, src.isDownloads());
        flags.setFlag(Playlist.Flags.FAVORITE, src.isFavorite());
        flags.setFlag(Playlist.Flags.OLD_BOOM, src.isOldBoom());
        flags.setFlag(Playlist.Flags.ENHANCED, src.isEnhanced());
        flags.setFlag(Playlist.Flags.RADIO_CAPABLE, src.isRadioCapable());
        flags.setFlag(Playlist.Flags.CAN_PARSE_LINKS, src.getCanParseDescriptionLink());
        flags.setFlag(Playlist.Flags.CELEBRITY_PLAYLIST, src.getCelebrity());
        dst.setCoverId(mergePhoto(appData, src.getCover()).get_id());
        dst.setSpecialCoverId(mergePhoto(appData, src.getSpecialCover()).get_id());
        if (src.getOwner() != null) {
            Person owner = appData.getPersonDataSource().findByDto(src.getOwner());
            if (owner == null) {
                owner = new Person();
            }
            mergePerson(appData, owner, src.getOwner());
            dst.setOwnerId(owner.get_id());
        }
        if (src.getTags() != null) {
            dst.setTags(mergeTags(appData, src.getTags()));
        }
        appData.getPlaylistDao().resolveId(dst);
        if (full && src.getArtists() != null) {
            linkArtists(appData, appData.getPlaylistArtistsLink(), dst, src.getArtists());
        }
    }

    public static final void mergePlaylistWithDefaults(ContentMerger merger, MusicDatabase appData, Playlist dst, GsonPlaylist src, boolean full, int mask, Object marker) {
        merger.mergePlaylist(appData, dst, src, (mask & 8) != 0 ? false : full);
    }

    public static final void mergePlaylist$default(ContentMerger merger, MusicDatabase appData, Playlist dst, GsonPlaylist src, boolean full, int mask, Object marker) {
        mergePlaylistWithDefaults(merger, appData, dst, src, full, mask, marker);
    }

    private void linkArtists(MusicDatabase appData, LinkTable links, ServerBasedEntityId parent, GsonArtist[] artists) {
        links.deleteByParent(parent);
        for (int i = 0; i < artists.length; i++) {
            Artist artist = findOrCreate(appData.getArtistDao().findByDto(artists[i]));
            mergeTrimmedArtist(appData, artist, artists[i]);
            links.insert(links.createLink(parent, artist, i));
        }
    }

    /**
     * Merges a parent's whole list: its links are replaced by the DTOs in order, each DTO merged
     * into its stored entity (found by server id) or a new one.
     */
    public final <G extends GsonBaseEntry, I extends ServerBasedEntityId, E extends I> void mergeItems(
            ServerBasedEntityRepository<G, I, E> dao, LinkTable links, EntityId parent, G[] src,
            Function3<? super MusicDatabase, ? super E, ? super G, ?> merge) {
        links.deleteByParent(parent);
        mergeItemsRange(dao, links, parent, src, 0, true, merge);
    }

    /**
     * Merges one page of a parent's list that starts at offset: the i-th DTO is merged into its
     * entity and linked at offset + i. On the last page the links after it are dropped.
     */
    public final <G extends GsonBaseEntry, I extends ServerBasedEntityId, E extends I> void mergeItemsRange(
            ServerBasedEntityRepository<G, I, E> dao, LinkTable links, EntityId parent, G[] src, int offset,
            boolean isLastPage, Function3<? super MusicDatabase, ? super E, ? super G, ?> merge) {
        int count = src == null ? 0 : src.length;
        for (int i = 0; i < count; i++) {
            E entity = dao.findByDto(src[i]);
            if (entity == null) {
                entity = dao.createEmpty();
            }
            merge.invoke(dao.getAppData(), entity, src[i]);
            links.insert(links.createLink(parent, entity, offset + i));
        }
        if (isLastPage) {
            links.deleteFromPosition(parent, offset + count);
        }
    }

    /** mergeItemsRange for a page of tracks. */
    public final void linkTracksRange(LinkTable links, EntityId parent, GsonTrack[] tracks, int offset, boolean isLastPage) {
        MusicDatabase appData = links.getAppData();
        mergeItemsRange(appData.getTrackDao(), links, parent, tracks, offset, isLastPage, (db, track, dto) -> {
            mergeTrack(db, track, dto);
            return Unit.INSTANCE;
        });
    }

    /** A parent's whole track list. */
    public final void linkTracksAll(LinkTable links, EntityId parent, GsonTrack[] tracks) {
        linkTracksRange(links, parent, tracks, 0, true);
    }

    /** The user's own albums, each merged into its stored album or a new one. */
    public final void saveAlbums(MusicDatabase appData, Collection<GsonAlbum> src) {
        for (GsonAlbum dto : src) {
            Album album = appData.getAlbumRepository().findByDto(dto);
            mergeAlbum(appData, album == null ? new Album() : album, dto);
        }
    }

    public final void saveArtists(MusicDatabase appData, Collection<GsonArtist> src) {
        for (GsonArtist dto : src) {
            mergeArtist(appData, findOrCreate(appData.getArtistDao().findByDto(dto)), dto);
        }
    }

    public final void savePlaylists(MusicDatabase appData, Collection<GsonPlaylist> src) {
        for (GsonPlaylist dto : src) {
            Playlist playlist = appData.getPlaylistDao().findByDto(dto);
            mergePlaylist(appData, playlist == null ? new Playlist() : playlist, dto);
        }
    }

    public final void merge(MusicDatabase appData, Person dst, GsonPerson src) {
        mergePerson(appData, dst, src);
    }

    public final void mergePerson(MusicDatabase appData, Person dst, GsonPerson src) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(dst, "dst");
        Intrinsics.checkNotNullParameter(src, "src");
        dst.setServerId(src.apiId);
        dst.setFirstName(src.getFirstName());
        dst.setLastName(src.getLastName());
        dst.setGender(src.getGender());
        dst.setShareHash(src.getShareHash());
        dst.setOauthSource(src.getOauthSource());
        if (src.getPrivateAccount() != null) {
            dst.getFlags().setFlag(Person.Flags.PRIVATE, src.getPrivateAccount());
        }
        dst.setAvatarId(mergePhoto(appData, src.getAvatar()).get_id());
        dst.setCoverId(mergePhoto(appData, src.getCover()).get_id());
        appData.getPersonDataSource().resolveId(dst);
    }

    /** A radio's root is the one entity that its DTO names; that entity is merged first. */
    public final void merge(MusicDatabase appData, Radio dst, GsonRadio src) {
        mergeRadio(appData, dst, src);
    }

    public final void mergeRadio(MusicDatabase appData, Radio dst, GsonRadio src) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(dst, "dst");
        Intrinsics.checkNotNullParameter(src, "src");
        dst.setServerId(src.apiId);
        if (src.getTrack() != null) {
            MusicTrack track = appData.getTrackDao().findByDto(src.getTrack());
            if (track == null) {
                track = new MusicTrack();
            }
            mergeTrack(appData, track, src.getTrack());
            dst.setRootTrackId(track.get_id());
            dst.setName(track.getName());
            dst.setCoverId(track.getCoverId());
        } else if (src.getAlbum() != null) {
            Album album = appData.getAlbumRepository().findByDto(src.getAlbum());
            if (album == null) {
                album = new Album();
            }
            mergeAlbum(appData, album, src.getAlbum(), false);
            dst.setRootAlbumId(album.get_id());
            dst.setName(album.getName());
            dst.setCoverId(album.getCoverId());
        } else if (src.getArtist() != null) {
            Artist artist = findOrCreate(appData.getArtistDao().findByDto(src.getArtist()));
            mergeArtist(appData, artist, src.getArtist(), false);
            dst.setRootArtistId(artist.get_id());
            dst.setName(artist.getName());
            dst.setCoverId(artist.getAvatarId());
        } else if (src.getPlaylist() != null) {
            Playlist playlist = appData.getPlaylistDao().findByDto(src.getPlaylist());
            if (playlist == null) {
                playlist = new Playlist();
            }
            mergePlaylist(appData, playlist, src.getPlaylist(), false);
            dst.setRootPlaylistId(playlist.get_id());
            dst.setName(playlist.getName());
            dst.setCoverId(playlist.getCoverId());
        } else if (src.getTag() != null) {
            MusicTag tag = mergeTag(appData, src.getTag());
            dst.setRootTagId(tag.get_id());
            dst.setName(tag.getName());
            dst.setCoverId(tag.getCoverId());
        } else if (src.getUser() != null) {
            Person person = appData.getPersonDataSource().findByDto(src.getUser());
            if (person == null) {
                person = new Person();
            }
            mergePerson(appData, person, src.getUser());
            dst.setRootPersonId(person.get_id());
            dst.setCoverId(person.getAvatarId());
        }
        appData.getRadioDataSource().resolveId(dst);
    }

    public final void merge(MusicDatabase appData, Genre dst, GsonGenre src) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(dst, "dst");
        Intrinsics.checkNotNullParameter(src, "src");
        dst.setServerId(src.apiId);
        dst.setTitle(src.getTitle());
        dst.setGradientFirstColor(parseColor(src.getGradientFirstColor()));
        dst.setGradientSecondColor(parseColor(src.getGradientSecondColor()));
        dst.setIconId(mergePhoto(appData, src.getIcon()).get_id());
        appData.getGenreDao().resolveId(dst);
    }

    /** The server writes colours as hex, with or without '#'; an unreadable one is 0. */
    private static int parseColor(String color) {
        if (color == null || color.isEmpty()) {
            return 0;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    private static String joinNames(String[] names) {
        return names == null ? null : String.join(", ", names);
    }
}

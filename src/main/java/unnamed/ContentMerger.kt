package unnamed

import android.graphics.Color
import ru.pelraro.moosic.api.model.GsonAlbum
import ru.pelraro.moosic.api.model.GsonArtist
import ru.pelraro.moosic.api.model.GsonBaseEntry
import ru.pelraro.moosic.api.model.GsonFeedScreenItem
import ru.pelraro.moosic.api.model.GsonGenre
import ru.pelraro.moosic.api.model.GsonGenreBlock
import ru.pelraro.moosic.api.model.GsonHomeScreenPageIndex
import ru.pelraro.moosic.api.model.GsonMusicBlock
import ru.pelraro.moosic.api.model.GsonMusicPageResponse
import ru.pelraro.moosic.api.model.GsonPerson
import ru.pelraro.moosic.api.model.GsonPhoto
import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.api.model.GsonPlaylistType
import ru.pelraro.moosic.api.model.GsonMatchedPlaylist
import ru.pelraro.moosic.api.model.GsonRadio
import ru.pelraro.moosic.api.model.GsonRadioCluster
import ru.pelraro.moosic.api.model.GsonTag
import ru.pelraro.moosic.api.model.GsonTrack
import ru.pelraro.moosic.api.model.GsonUserTrack
import ru.pelraro.moosic.api.model.GsonTypedObject
import ru.pelraro.moosic.api.model.GsonUpdatesFeedEvent
import ru.pelraro.moosic.model.entities.Album
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.AuthorType
import ru.pelraro.moosic.model.entities.DynamicPlaylist
import ru.pelraro.moosic.model.entities.FeedMusicPage
import ru.pelraro.moosic.model.entities.Flags
import ru.pelraro.moosic.model.entities.Genre
import ru.pelraro.moosic.model.entities.GenreBlock
import ru.pelraro.moosic.model.entities.HomeMusicPage
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.MusicTag
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.MusicTrack
import ru.pelraro.moosic.model.entities.Person
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.Photo
import ru.pelraro.moosic.model.entities.Playlist
import ru.pelraro.moosic.model.entities.MatchedPlaylistData
import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.SpecialProject
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock
import ru.pelraro.moosic.model.entities.UpdatesFeedEventType
import ru.pelraro.moosic.model.entities.UpdatesFeedRecommendBlockType
import ru.pelraro.moosic.model.entities.links.AbsLink
import ru.pelraro.moosic.model.types.EntityId
import ru.pelraro.moosic.model.types.ServerBasedEntityId
import ru.pelraro.moosic.model.types.profile.Profile

/**
 * Merges the server's Gson DTOs into the stored entities: the entity takes the DTO's server id,
 * fields and flags, its photos and tags are merged and linked by id, and the row is saved (a row
 * with the same server id is updated). For albums, artists and playlists the flag `full` says the
 * DTO is the entity's full record, fetched on its own: only then are its artist links replaced by
 * the DTO's, since list entries carry a trimmed artist list. A merge runs inside the caller's
 * transaction. Java reaches the one instance as `instance` or `INSTANCE`.
 */
object ContentMerger {
    @JvmField
    val instance: ContentMerger = this

    /** The stored photo with the DTO's url, or a new one; Photo.EMPTY when the DTO has no url. */
    fun mergePhoto(appData: MusicDatabase, src: GsonPhoto?): Photo {
        val url = src?.url
        if (url.isNullOrEmpty()) return Photo.getEMPTY()
        val dao = appData.photoDao
        val photo = dao.find(src) ?: Photo().apply {
            this.url = url
            serverId = dao.uniqueName(FileUtils2.INSTANCE.toFileName(url))
        }
        val accent = src.accentColor
        if (!accent.isNullOrEmpty()) {
            photo.accentColor = parseColor(accent)
            photo.accentColorReady = true
        } else if (photo._id == 0L) {
            // Without a colour from the server the accent is worked out from the image later.
            photo.accentColorReady = false
        }
        dao.save(photo)
        return photo
    }

    fun mergeTag(appData: MusicDatabase, src: GsonTag): MusicTag {
        val dao = appData.musicTagDao
        val tag = dao.findByDto(src) ?: MusicTag()
        tag.serverId = src.apiId
        tag.name = src.name
        tag.description = src.description
        tag.relevantArtistsNames = src.relevantArtistsNames?.joinToString(", ")
        tag.coverId = mergePhoto(appData, src.cover)._id
        dao.resolveId(tag)
        return tag
    }

    private fun mergeTags(appData: MusicDatabase, src: Array<GsonTag>): List<MusicTag> = src.map { mergeTag(appData, it) }

    fun merge(appData: MusicDatabase, dst: MusicTrack, src: GsonTrack) = mergeTrack(appData, dst, src)

    /** A track's artists always come whole, so its artist links are replaced on every merge. */
    fun mergeTrack(appData: MusicDatabase, dst: MusicTrack, src: GsonTrack) {
        dst.serverId = src.apiId
        dst.name = src.name
        dst.artistName = src.artistDisplayName
        dst.duration = src.duration * 1000L
        dst.url = src.file
        dst.urlHls = src.hls
        dst.size = src.size
        // When the server last described the track: TrackPermissionHelper trusts a track updated in the last 15 minutes.
        dst.updatedAt = App2.getTimeSource().now()
        dst.shareHash = src.shareHash
        // The album row the track's menu opens: the stored one, else a new row of the trimmed album's id and name, which
        // the album's page loads.
        src.album?.let { dst.albumServerId = it.apiId; dst.albumId = (appData.albumRepository.findByDto(it) ?: Album().apply { serverId = it.apiId; name = it.name; appData.albumRepository.resolveId(this) })._id }
        val reason = src.permissions?.reason
        dst.trackPermission = if (reason == null) MusicTrack.TrackPermission.AVAILABLE
            else MusicTrack.TrackPermission.values().firstOrNull { it.serverName == reason } ?: MusicTrack.TrackPermission.UNAVAILABLE
        val flags = dst.flags
        flags.setFlag(MusicTrack.Flags.LIKED, src.isLiked())
        flags.setFlag(MusicTrack.Flags.MY, src.isAdded())
        flags.setFlag(MusicTrack.Flags.HAS_TEXT, src.hasText)
        flags.setFlag(MusicTrack.Flags.LEGAL, src.isLegal())
        flags.setFlag(MusicTrack.Flags.HQ, src.isHq())
        flags.setFlag(MusicTrack.Flags.EXPLICIT, src.isExplicit())
        flags.setFlag(MusicTrack.Flags.RADIO_CAPABLE, src.isRadioCapable())
        dst.coverId = mergePhoto(appData, src.cover)._id
        appData.trackDao.resolveId(dst)
        src.artists?.let { linkArtists(appData, appData.trackArtistLink, dst, it) }
    }

    /** The artist fields that a trimmed entry (inside a track, album or playlist) carries. */
    fun mergeTrimmedArtist(appData: MusicDatabase, dst: Artist, src: GsonArtist) {
        dst.serverId = src.apiId
        dst.name = src.name
        src.avatar?.let { dst.avatarId = mergePhoto(appData, it)._id }
        appData.artistDao.resolveId(dst)
    }

    fun merge(appData: MusicDatabase, dst: Artist, src: GsonArtist) = mergeArtist(appData, dst, src, false)

    fun merge(appData: MusicDatabase, dst: Artist, src: GsonArtist, full: Boolean) = mergeArtist(appData, dst, src, full)

    fun mergeArtist(appData: MusicDatabase, dst: Artist, src: GsonArtist) = mergeArtist(appData, dst, src, false)

    fun mergeArtist(appData: MusicDatabase, dst: Artist, src: GsonArtist, full: Boolean) {
        dst.serverId = src.apiId
        dst.name = src.name
        dst.biography = src.bio
        dst.shareHash = src.shareHash
        dst.addedAt = src.addedAt
        dst.lastAlbumId = src.lastAlbumId
        dst.relevantArtistsNames = src.relevantArtistsNames?.joinToString(", ")
        src.counts?.let {
            dst.albums = it.album
            dst.likes = it.like
            dst.playbacks = it.play
        }
        src.isLiked()?.let { dst.flags.setFlag(Artist.Flags.LIKED, it) }
        dst.flags.setFlag(Artist.Flags.RADIO_CAPABLE, src.isRadioCapable())
        dst.avatarId = mergePhoto(appData, src.avatar)._id
        src.tags?.let { dst.setTags(mergeTags(appData, it)) }
        appData.artistDao.resolveId(dst)
    }

    @JvmStatic
    fun mergeArtistWithDefaults(merger: ContentMerger, appData: MusicDatabase, dst: Artist, src: GsonArtist, full: Boolean, mask: Int, marker: Any?) =
        merger.mergeArtist(appData, dst, src, if (mask and 8 != 0) false else full)

    @JvmStatic
    fun `mergeArtist$default`(merger: ContentMerger, appData: MusicDatabase, dst: Artist, src: GsonArtist, full: Boolean, mask: Int, marker: Any?) =
        mergeArtistWithDefaults(merger, appData, dst, src, full, mask, marker)

    fun merge(appData: MusicDatabase, dst: Album, src: GsonAlbum) = mergeAlbum(appData, dst, src, false)

    fun merge(appData: MusicDatabase, dst: Album, src: GsonAlbum, full: Boolean) = mergeAlbum(appData, dst, src, full)

    fun mergeAlbum(appData: MusicDatabase, dst: Album, src: GsonAlbum) = mergeAlbum(appData, dst, src, false)

    /** An album whose server update time differs from the stored one (a new album: never loaded) is marked TRACKLIST_OUTDATED. */
    fun mergeAlbum(appData: MusicDatabase, dst: Album, src: GsonAlbum, full: Boolean) {
        val flags = dst.flags
        if (dst.updatedAt != src.updatedAt) flags.setFlag(Album.Flags.TRACKLIST_OUTDATED, true)
        dst.serverId = src.apiId
        dst.name = src.name
        dst.description = src.description
        dst.artistName = src.artistDisplayName
        dst.year = src.year
        dst.shareHash = src.shareHash
        dst.updatedAt = src.updatedAt
        dst.addedAt = src.addedAt
        src.counts?.let {
            dst.tracks = it.track
            dst.likes = it.like
            dst.playbacks = it.play
        }
        val reason = src.permissions?.reason
        dst.albumPermission = if (reason == null) Album.AlbumPermission.AVAILABLE
            else Album.AlbumPermission.values().firstOrNull { it.serverName == reason } ?: Album.AlbumPermission.UNAVAILABLE
        src.isLiked()?.let { flags.setFlag(Album.Flags.LIKED, it) }
        flags.setFlag(Album.Flags.EXPLICIT, src.isExplicit())
        flags.setFlag(Album.Flags.RADIO_CAPABLE, src.isRadioCapable())
        src.types?.let { types ->
            flags.setFlag(Album.Flags.COMPILATION, GsonAlbum.AlbumTypes.compilation in types)
            flags.setFlag(Album.Flags.SINGLE, GsonAlbum.AlbumTypes.single in types)
            flags.setFlag(Album.Flags.ALBUM, GsonAlbum.AlbumTypes.album in types)
            flags.setFlag(Album.Flags.REMIX, GsonAlbum.AlbumTypes.remix in types)
            flags.setFlag(Album.Flags.EP, GsonAlbum.AlbumTypes.ep in types)
            flags.setFlag(Album.Flags.BUNDLE, GsonAlbum.AlbumTypes.bundle in types)
            flags.setFlag(Album.Flags.MAXISINGLE, GsonAlbum.AlbumTypes.maxisingle in types)
        }
        dst.coverId = mergePhoto(appData, src.cover)._id
        src.tags?.let { dst.setTags(mergeTags(appData, it)) }
        appData.albumRepository.resolveId(dst)
        val artists = src.artists
        if (full && artists != null) linkArtists(appData, appData.albumArtistLink, dst, artists)
    }

    @JvmStatic
    fun mergeAlbumWithDefaults(merger: ContentMerger, appData: MusicDatabase, dst: Album, src: GsonAlbum, full: Boolean, mask: Int, marker: Any?) =
        merger.mergeAlbum(appData, dst, src, if (mask and 8 != 0) false else full)

    @JvmStatic
    fun `mergeAlbum$default`(merger: ContentMerger, appData: MusicDatabase, dst: Album, src: GsonAlbum, full: Boolean, mask: Int, marker: Any?) =
        mergeAlbumWithDefaults(merger, appData, dst, src, full, mask, marker)

    fun merge(appData: MusicDatabase, dst: Playlist, src: GsonPlaylist) = mergePlaylist(appData, dst, src, false)

    fun merge(appData: MusicDatabase, dst: Playlist, src: GsonPlaylist, full: Boolean) = mergePlaylist(appData, dst, src, full)

    fun mergePlaylist(appData: MusicDatabase, dst: Playlist, src: GsonPlaylist) = mergePlaylist(appData, dst, src, false)

    /** A playlist whose server update time differs from the stored one (a new playlist: never loaded) is marked TRACKLIST_OUTDATED. */
    fun mergePlaylist(appData: MusicDatabase, dst: Playlist, src: GsonPlaylist, full: Boolean) {
        val flags = dst.flags
        if (dst.updatedAt != src.updatedAt) flags.setFlag(Playlist.Flags.TRACKLIST_OUTDATED, true)
        dst.serverId = src.apiId
        dst.name = src.name
        dst.description = src.description
        dst.shareHash = src.shareHash
        dst.duration = src.duration * 1000L
        dst.updatedAt = src.updatedAt
        dst.addedAt = src.addedAt
        src.matchPercentage?.let { dst.matchPlaylistPercentage = it }
        src.counts?.let {
            dst.tracks = it.track
            dst.likes = it.like
            dst.playbacks = it.play
        }
        src.isLiked()?.let { flags.setFlag(Playlist.Flags.LIKED, it) }
        flags.setFlag(Playlist.Flags.DEFAULT, src.isDefault())
        flags.setFlag(Playlist.Flags.DOWNLOADS, src.isDownloads())
        flags.setFlag(Playlist.Flags.FAVORITE, src.isFavorite())
        flags.setFlag(Playlist.Flags.OLD_BOOM, src.isOldBoom())
        flags.setFlag(Playlist.Flags.ENHANCED, src.isEnhanced())
        flags.setFlag(Playlist.Flags.RADIO_CAPABLE, src.isRadioCapable())
        flags.setFlag(Playlist.Flags.CAN_PARSE_LINKS, src.canParseDescriptionLink)
        flags.setFlag(Playlist.Flags.CELEBRITY_PLAYLIST, src.celebrity)
        dst.coverId = mergePhoto(appData, src.cover)._id
        dst.specialCoverId = mergePhoto(appData, src.specialCover)._id
        src.owner?.let { gsonOwner ->
            val owner = appData.personDataSource.findByDto(gsonOwner) ?: Person()
            mergePerson(appData, owner, gsonOwner)
            dst.ownerId = owner._id
        }
        src.tags?.let { dst.setTags(mergeTags(appData, it)) }
        appData.playlistDao.resolveId(dst)
        val artists = src.artists
        if (full && artists != null) linkArtists(appData, appData.playlistArtistsLink, dst, artists)
    }

    @JvmStatic
    fun mergePlaylistWithDefaults(merger: ContentMerger, appData: MusicDatabase, dst: Playlist, src: GsonPlaylist, full: Boolean, mask: Int, marker: Any?) =
        merger.mergePlaylist(appData, dst, src, if (mask and 8 != 0) false else full)

    @JvmStatic
    fun `mergePlaylist$default`(merger: ContentMerger, appData: MusicDatabase, dst: Playlist, src: GsonPlaylist, full: Boolean, mask: Int, marker: Any?) =
        mergePlaylistWithDefaults(merger, appData, dst, src, full, mask, marker)

    /** The parent's artist links become the DTO's artists, in the DTO's order. */
    private fun linkArtists(appData: MusicDatabase, links: LinkTable<*, *, *, *, *>, parent: ServerBasedEntityId, artists: Array<GsonArtist>) {
        @Suppress("UNCHECKED_CAST")
        val table = links as LinkTable<EntityId, EntityId, EntityId, EntityId, AbsLink<EntityId, EntityId>>
        table.deleteByParent(parent)
        artists.forEachIndexed { i, gsonArtist ->
            val artist = appData.artistDao.findByDto(gsonArtist) ?: Artist()
            mergeTrimmedArtist(appData, artist, gsonArtist)
            table.insert(table.createLink(parent, artist, i))
        }
    }

    /** The parent's links become the items, merged, in the items' order. */
    fun <G : GsonBaseEntry, E : ServerBasedEntityId> mergeItems(repo: ServerBasedEntityRepository<G, *, E>, links: LinkTable<*, *, *, *, *>, parent: EntityId, items: Array<out G>, merge: Function3<MusicDatabase, E, G, *>) =
        mergeItemsRange(repo, links, parent, items, 0, true, merge)

    /** mergeItems under the name that its Java callers use. */
    fun <G : GsonBaseEntry, E : ServerBasedEntityId> mergeLinkedItems(repo: ServerBasedEntityRepository<G, *, E>, links: LinkTable<*, *, *, *, *>, parent: EntityId, items: Array<out G>, merge: Function3<MusicDatabase, E, G, *>) =
        mergeItemsRange(repo, links, parent, items, 0, true, merge)

    /**
     * One page of the parent's links: the items, each merged into its stored row (or a new one),
     * take positions offset, offset + 1 ... in place of the links there; the last page also drops
     * every link after it, so an empty last page cuts the list at offset.
     */
    fun <G : GsonBaseEntry, E : ServerBasedEntityId> mergeItemsRange(repo: ServerBasedEntityRepository<G, *, E>, links: LinkTable<*, *, *, *, *>, parent: EntityId, items: Array<out G>, offset: Int, isLast: Boolean, merge: Function3<MusicDatabase, E, G, *>) {
        @Suppress("UNCHECKED_CAST")
        val table = links as LinkTable<EntityId, EntityId, EntityId, EntityId, AbsLink<EntityId, EntityId>>
        val appData = repo.appData
        table.database.delete(table.tableName, "parent=? and position>=? and position<?",
            arrayOf(parent._id.toString(), offset.toString(), (offset + items.size).toString()))
        items.forEachIndexed { i, item ->
            @Suppress("UNCHECKED_CAST")
            val row = (repo.findByDto(item) ?: repo.createEmpty()) as E
            merge.invoke(appData, row, item)
            // The link keeps what the item says of its place (a chart track's move, a playlist track's shown names).
            table.insert(table.createLink(parent, row, offset + i).apply { addFields(item, offset + i) })
        }
        if (isLast) table.deleteFromPosition(parent, offset + items.size)
    }

    fun linkTracksRange(links: LinkTable<*, *, *, *, *>, parent: EntityId, tracks: Array<out GsonTrack>, offset: Int, isLast: Boolean) =
        mergeItemsRange(links.appData.trackDao, links, parent, tracks, offset, isLast) { appData: MusicDatabase, track: MusicTrack, src: GsonTrack ->
            mergeTrack(appData, track, src)
        }

    fun linkTracksAll(links: LinkTable<*, *, *, *, *>, parent: EntityId, tracks: Array<out GsonTrack>) =
        linkTracksRange(links, parent, tracks, 0, true)

    /** linkTracksRange under the name that AlbumRepository uses. */
    fun mergeTracks(links: LinkTable<*, *, *, *, *>, parent: EntityId, tracks: Array<out GsonTrack>, offset: Int, isLast: Boolean) =
        linkTracksRange(links, parent, tracks, offset, isLast)

    /** The user's own albums, artists and playlists: each merged into its stored row or a new one. */
    fun saveAlbums(appData: MusicDatabase, src: Collection<GsonAlbum>) =
        src.forEach { mergeAlbum(appData, appData.albumRepository.findByDto(it) ?: Album(), it) }

    fun saveArtists(appData: MusicDatabase, src: Collection<GsonArtist>) =
        src.forEach { mergeArtist(appData, appData.artistDao.findByDto(it) ?: Artist(), it) }

    fun savePlaylists(appData: MusicDatabase, src: Collection<GsonPlaylist>) =
        src.forEach { mergePlaylist(appData, appData.playlistDao.findByDto(it) ?: Playlist(), it) }

    /** Each user's last listened track is the (merged) track that the server sends beside the user. */
    fun linkLastListenTracks(appData: MusicDatabase, src: Array<out GsonUserTrack>) = src.forEach {
        val person = appData.personDataSource.findByDto(it.user)!!
        person.lastListenTrack = appData.trackDao.findByDto(it.track)!!._id
        appData.personDataSource.resolveId(person)
    }

    fun merge(appData: MusicDatabase, dst: Person, src: GsonPerson) = mergePerson(appData, dst, src)

    fun mergePerson(appData: MusicDatabase, dst: Person, src: GsonPerson) {
        dst.serverId = src.apiId
        dst.firstName = src.firstName
        dst.lastName = src.lastName
        dst.gender = src.gender
        dst.shareHash = src.shareHash
        dst.oauthSource = src.oauthSource ?: ""
        src.privateAccount?.let { dst.flags.setFlag(Person.Flags.PRIVATE, it) }
        dst.avatarId = mergePhoto(appData, src.avatar)._id
        dst.coverId = mergePhoto(appData, src.cover)._id
        appData.personDataSource.resolveId(dst)
    }

    /** A radio's root is the one entity that its DTO names; that entity is merged first. */
    fun merge(appData: MusicDatabase, dst: Radio, src: GsonRadio) = mergeRadio(appData, dst, src)

    fun mergeRadio(appData: MusicDatabase, dst: Radio, src: GsonRadio) {
        dst.serverId = src.apiId
        val track = src.track
        val album = src.album
        val artist = src.artist
        val playlist = src.playlist
        val tag = src.tag
        val user = src.user
        when {
            track != null -> {
                val row = appData.trackDao.findByDto(track) ?: MusicTrack()
                mergeTrack(appData, row, track)
                dst.rootTrackId = row._id
                dst.name = row.name
                dst.coverId = row.coverId
            }
            album != null -> {
                val row = appData.albumRepository.findByDto(album) ?: Album()
                mergeAlbum(appData, row, album, false)
                dst.rootAlbumId = row._id
                dst.name = row.name
                dst.coverId = row.coverId
            }
            artist != null -> {
                val row = appData.artistDao.findByDto(artist) ?: Artist()
                mergeArtist(appData, row, artist, false)
                dst.rootArtistId = row._id
                dst.name = row.name
                dst.coverId = row.avatarId
            }
            playlist != null -> {
                val row = appData.playlistDao.findByDto(playlist) ?: Playlist()
                mergePlaylist(appData, row, playlist, false)
                dst.rootPlaylistId = row._id
                dst.name = row.name
                dst.coverId = row.coverId
            }
            tag != null -> {
                val row = mergeTag(appData, tag)
                dst.rootTagId = row._id
                dst.name = row.name
                dst.coverId = row.coverId
            }
            user != null -> {
                val row = appData.personDataSource.findByDto(user) ?: Person()
                mergePerson(appData, row, user)
                dst.rootPersonId = row._id
                dst.coverId = row.avatarId
            }
        }
        appData.radioDataSource.resolveId(dst)
    }

    fun merge(appData: MusicDatabase, dst: Genre, src: GsonGenre) {
        dst.serverId = src.apiId
        dst.title = src.title
        dst.gradientFirstColor = parseColor(src.gradientFirstColor)
        dst.gradientSecondColor = parseColor(src.gradientSecondColor)
        dst.iconId = mergePhoto(appData, src.icon)._id
        appData.genreDao.resolveId(dst)
    }

    /**
     * A block of the genre's page: it is stored under the genre with the DTO's type and title,
     * expandable when the server has more, and its albums, artists, playlists and tracks are linked
     * in the DTO's order.
     */
    fun mergeGenreBlock(appData: MusicDatabase, genre: Genre, dst: GenreBlock, src: GsonGenreBlock) {
        dst.genreId = genre._id
        dst.type = src.type
        dst.title = src.title
        dst.flags.setFlag(MusicPage.Flags.EXPANDABLE, src.hasMore)
        dst.flags.set(MusicPage.Flags.READY)
        appData.genreBlockDao.save(dst)
        src.albums?.let { mergeItems(appData.albumRepository, appData.genreBlockAlbumLink, dst, it, ::merge) }
        src.artists?.let { mergeItems(appData.artistDao, appData.genreBlockArtistLink, dst, it, ::merge) }
        src.playlists?.let { mergeItems(appData.playlistDao, appData.genreBlockPlaylistLink, dst, it, ::merge) }
        src.tracks?.let { linkTracksAll(appData.genreBlockTrackLink, dst, it) }
    }

    /** The personal radio's clusters and the current one, kept in the profile's radio config. */
    fun saveRadioClusters(appData: MusicDatabase, currentClusterId: String, clusters: List<GsonRadioCluster>) {
        val profile = App2.getProfileVersion()
        profile.edit().use {
            profile.personalRadioConfig.radioClusters = clusters.map(RadioClusterMapper(appData))
            profile.personalRadioConfig.currentClusterId = currentClusterId
        }
    }

    /**
     * A feed post: its text, time, author (the server's type read as an AuthorType, NONE when
     * unknown) and image are stored on the page, and its albums, playlists and tracks are linked
     * in the DTO's order.
     */
    fun mergeFeedPage(appData: MusicDatabase, dst: FeedMusicPage, src: GsonFeedScreenItem) {
        dst.serverId = src.apiId
        dst.text = src.text ?: ""
        dst.created = src.created
        dst.externalPostId = src.externalPostId
        src.author?.let { author ->
            dst.authorName = author.name
            dst.authorUrl = author.url
            dst.authorType = AuthorType.values().firstOrNull { it.name.equals(author.type, ignoreCase = true) } ?: AuthorType.NONE
            dst.avatarId = mergePhoto(appData, author.avatar)._id
        }
        src.image?.let { image ->
            dst.imageId = mergePhoto(appData, image)._id
            dst.imageWidth = image.width
            dst.imageHeight = image.height
        }
        dst.flags.set(MusicPage.Flags.READY)
        appData.feedMusicPageDao.save(dst)
        src.albums?.let { mergeItems(appData.albumRepository, appData.feedPageAlbumLink, dst, it, ::merge) }
        src.playlists?.let { mergeItems(appData.playlistDao, appData.feedPagePlaylistLink, dst, it, ::merge) }
        src.tracks?.let { linkTracksAll(appData.feedPageTrackLink, dst, it) }
    }

    /** The server writes colours as hex, with or without '#'; an unreadable one is 0. */
    private fun parseColor(color: String?): Int {
        if (color.isNullOrEmpty()) return 0
        return try {
            Color.parseColor(if (color.startsWith("#")) color else "#$color")
        } catch (e: IllegalArgumentException) {
            0
        }
    }
    /**
     * A home page of the index: its source, type and place are stored, and it stays unfilled (not
     * READY) until fillHomePage fills it.
     */
    fun mergePageIndex(appData: MusicDatabase, dst: HomeMusicPage, src: GsonHomeScreenPageIndex, order: Int) {
        dst.source = src.source!!
        dst.type = src.type!!
        dst.order = order
        appData.homePageDao.save(dst)
    }

    /**
     * A home page from its response: the page takes its type's title and subtitle, and the items of
     * its block (the response itself, or its cluster's content or its compilation) are linked in
     * the response's order; a chart's tracks go to the chart links, and genres are linked too. The
     * page is saved READY with its tracklist ready; each filled cluster page is counted in the
     * profile.
     */
    fun fillHomePage(appData: MusicDatabase, profile: Profile.V6, page: HomeMusicPage, src: GsonMusicPageResponse) {
        val data = src.data
        val resources = App2.getApp().resources
        page.title = page.type.getTitle(resources, data)
        page.subtitle = page.type.getSubtitle(resources, data)
        page.flags.setFlag(MusicPage.Flags.EXPANDABLE, page.type.expandable)
        page.flags.set(MusicPage.Flags.READY)
        page.flags.set(MusicPage.Flags.TRACKLIST_READY)
        appData.homePageDao.save(page)
        val block: GsonMusicBlock = data.cluster?.content ?: data.compilation ?: data
        block.albums?.let { mergeItems(appData.albumRepository, appData.homePageAlbumLink, page, it, ::merge) }
        block.artists?.let { mergeItems(appData.artistDao, appData.homePageArtistLink, page, it, ::merge) }
        block.playlists?.let { mergeItems(appData.playlistDao, appData.homePagePlaylistLink, page, it, ::merge) }
        block.radios?.let { mergeItems(appData.radioDataSource, appData.homePageRadioLink, page, it, ::merge) }
        block.users?.let { mergeItems(appData.personDataSource, appData.homePagePersonLink, page, it, ::merge) }
        data.usersTracks?.let { usersTracks ->
            mergeItems(appData.personDataSource, appData.homePagePersonLink, page, usersTracks.map { it.user }.toTypedArray(), ::merge)
            linkTracksAll(appData.homePageTrackLink, page, usersTracks.map { it.track }.toTypedArray())
            linkLastListenTracks(appData, usersTracks)
        }
        block.tracks?.let { linkTracksAll(appData.homePageTrackLink, page, it) }
        data.chart?.albums?.let { mergeItems(appData.albumRepository, appData.homePageAlbumLink, page, it, ::merge) }
        data.chart?.tracks?.let { linkTracksAll(appData.chartTrackLink, page, it) }
        data.genres?.let { mergeItems(appData.genreDataSource, appData.homePageGenreLink, page, it, ::merge) }
        data.celebrityPlaylists?.let { mergeMatchedPlaylists(appData, MatchedPlaylistData.MatchedPlaylistType.CELEBRITY_PLAYLIST, it) }
        data.ugcPromoPlaylists?.let { mergeMatchedPlaylists(appData, MatchedPlaylistData.MatchedPlaylistType.UGC_PROMO, it) }
        data.units?.let { units ->
            appData.musicUnitDao.database.delete("MusicUnits", "page=?", arrayOf(page._id.toString()))
            units.forEachIndexed { i, src -> mergeUnit(appData, page, src, i) }
        }
        if (page.type.isCluster) {
            profile.edit().use { profile.homeScreen.clustersCounter++ }
        }
    }

    /**
     * The matched playlists of a home page (listeners' or celebrities'), which its block and full list read: each
     * with its playlist, author, cover, match and first tracks.
     */
    private fun mergeMatchedPlaylists(appData: MusicDatabase, type: MatchedPlaylistData.MatchedPlaylistType, src: Array<GsonMatchedPlaylist>) {
        for (item in src) {
            val gsonPlaylist = item.playlist ?: continue
            val playlist = (appData.playlistDao.findByDto(gsonPlaylist) ?: Playlist()).also { merge(appData, it, gsonPlaylist) }
            appData.matchedPlaylistDataDao.database.delete("MatchedPlaylists", "serverId=?", arrayOf(gsonPlaylist.apiId))
            val dst = MatchedPlaylistData()
            dst.serverId = gsonPlaylist.apiId
            dst.type = type
            dst.playlistId = playlist._id
            dst.matchPercentage = item.matchPercentage ?: 0
            item.author?.let { dst.authorName = it.name; dst.authorAvatarId = mergePhoto(appData, it.avatar)._id }
            dst.carouselCoverId = mergePhoto(appData, item.cover)._id
            appData.matchedPlaylistDataDao.save(dst)
            item.tracks?.let { linkTracksAll(appData.matchedPlaylistTrackLink, dst, it) }
        }
    }

    /**
     * A dynamic playlist (the weekly new releases), kept in DynamicPlaylists, where its card, its row and its page
     * read it; a new update time marks its tracks outdated.
     */
    private fun mergeDynamicPlaylist(appData: MusicDatabase, src: GsonPlaylist): DynamicPlaylist {
        val dst = appData.dynamicPlaylistDao.findByDto(src) ?: DynamicPlaylist()
        if (dst.updatedAt != src.updatedAt) dst.flags.setFlag(DynamicPlaylist.Flags.TRACKLIST_OUTDATED, true)
        dst.serverId = src.apiId
        dst.name = src.name
        dst.description = src.description
        dst.updatedAt = src.updatedAt
        src.counts?.let { dst.tracks = it.track }
        src.dynamicPlaylistType?.let { dst.type = it }
        dst.coverId = mergePhoto(appData, src.cover)._id
        appData.dynamicPlaylistDao.resolveId(dst)
        return dst
    }

    /**
     * A unit of a home page (the feat block's cards), stored at its place: its type, title and cover, the album,
     * artist, playlist or user it names, and for a promo offer its kind, banner texts and special project.
     */
    private fun mergeUnit(appData: MusicDatabase, page: HomeMusicPage, src: GsonTypedObject, position: Int) {
        val dst = MusicUnit()
        dst.pageId = page._id
        dst.position = position
        src.type?.let { dst.type = it }
        dst.title = src.title
        dst.description = src.description
        dst.coverId = mergePhoto(appData, src.cover)._id
        val offer = src.promoOffer
        (src.album ?: offer?.album)?.let { dst.albumId = (appData.albumRepository.findByDto(it) ?: Album()).also { a -> merge(appData, a, it) }._id }
        (src.artist ?: offer?.artist)?.let { dst.artistId = (appData.artistDao.findByDto(it) ?: Artist()).also { a -> merge(appData, a, it) }._id }
        (src.playlist ?: offer?.playlist)?.let {
            if (it.type == GsonPlaylistType.dynamic) dst.dynamicPlaylistId = mergeDynamicPlaylist(appData, it)._id
            else dst.playlistId = (appData.playlistDao.findByDto(it) ?: Playlist()).also { p -> merge(appData, p, it) }._id
        }
        src.user?.let { dst.personId = (appData.personDataSource.findByDto(it) ?: Person()).also { p -> merge(appData, p, it) }._id }
        if (offer != null) {
            offer.offerType?.let { dst.promoType = it }
            dst.bannerType = offer.bannerType
            dst.bannerSubtitle = offer.bannerSubtitle
            dst.bannerDescription = offer.bannerDescription
            offer.specialProject?.let {
                val project = appData.projectDao.findByServerId(it.apiId) ?: SpecialProject()
                project.serverId = it.apiId
                appData.projectDao.save(project)
                dst.specialProjectId = project._id
            }
        }
        appData.musicUnitDao.save(dst)
    }

    /**
     * An event of the updates feed, stored as a new block: its type, time and author (an artist is
     * merged and kept by id, a user or group by name and link), the recommend block's texts, link
     * and closeability, the updated playlist by id, and its tracks, playlists and albums linked in
     * the event's order.
     */
    fun mergeUpdatesFeedEvent(appData: MusicDatabase, src: GsonUpdatesFeedEvent) {
        val dst = UpdatesFeedEventBlock()
        dst.serverId = src.apiId
        dst.type = UpdatesFeedEventType.values().firstOrNull { it.type == src.type } ?: UpdatesFeedEventType.UNDEFINED
        dst.created = src.created
        src.author?.let { author ->
            dst.authorType = AuthorType.values().firstOrNull { it.name.equals(author.type, ignoreCase = true) } ?: AuthorType.NONE
            author.artist?.let {
                val artist = appData.artistDao.findByDto(it) ?: Artist()
                mergeTrimmedArtist(appData, artist, it)
                dst.authorId = artist._id
                dst.authorName = artist.name
                dst.avatarId = artist.avatarId
            }
            author.group?.let {
                dst.authorName = it.name
                dst.authorUrl = it.musicSocialLink
                dst.avatarId = mergePhoto(appData, it.avatar)._id
            }
            author.user?.let {
                dst.authorName = if (it.lastName.isNullOrBlank()) it.firstName else it.firstName + " " + it.lastName
                dst.authorUrl = it.musicSocialLink
                dst.avatarId = mergePhoto(appData, it.avatar)._id
            }
        }
        src.recommendBlock?.let { block ->
            dst.title = block.title
            dst.bodyText = block.body
            dst.linkText = block.link?.text
            dst.linkUrl = block.link?.url
            dst.recommendBlockType = UpdatesFeedRecommendBlockType.values().firstOrNull { it.name.equals(block.type, ignoreCase = true) }
                ?: UpdatesFeedRecommendBlockType.NONE
            dst.flags.setFlag(Flags.CLOSEABLE, block.isClosable)
        }
        src.playlist?.let {
            val playlist = appData.playlistDao.findByDto(it) ?: Playlist()
            mergePlaylist(appData, playlist, it)
            dst.playlistId = playlist._id
        }
        appData.updatesFeedEventBlockDao.save(dst)
        src.tracks?.let { linkTracksAll(appData.updatesFeedEventTrackLink, dst, it) }
        src.playlists?.let { mergeItems(appData.playlistDao, appData.updatesFeedEventPlaylistLink, dst, it, ::merge) }
        src.albums?.let { mergeItems(appData.albumRepository, appData.updatesFeedEventAlbumLink, dst, it, ::merge) }
    }

    /**
     * A person's top list: its playlist and album units are merged and linked at the unit's index,
     * so that the two link tables read back as one list in the server's order.
     */
    fun linkPersonUnits(appData: MusicDatabase, person: PersonId, units: Array<GsonTypedObject>) {
        val playlists = appData.personTopPlaylistLink
        val albums = appData.personTopAlbumsLink
        playlists.deleteByParent(person)
        albums.deleteByParent(person)
        units.forEachIndexed { i, unit ->
            unit.playlist?.let {
                val playlist = appData.playlistDao.findByDto(it) ?: Playlist()
                mergePlaylist(appData, playlist, it)
                playlists.insert(playlists.createLink(person, playlist, i))
            }
            unit.album?.let {
                val album = appData.albumRepository.findByDto(it) ?: Album()
                mergeAlbum(appData, album, it)
                albums.insert(albums.createLink(person, album, i))
            }
        }
    }
}

/*
 * Keeps radio data in the local database in step with the music API. syncRadios stores the
 * recommended artists and tags for the radio screen. loadRadio resolves a root entity into a Radio
 * and returns it through a callback. onTracklistChanged fetches more tracks for an existing radio.
 * Each request runs in a medium-priority executor task that calls the API synchronously, throws on
 * a non-200 code or a null body, and merges the result through ContentMerger. The paging cursor
 * nextAfter and the personal radio clusters are updated from every radio response that is
 * processed.
 */
package unnamed

import com.uma.musicvl.R
import java.io.IOException
import java.net.HttpURLConnection
import ru.pelraro.moosic.api.model.GsonRadioResponse
import ru.pelraro.moosic.model.entities.AlbumId
import ru.pelraro.moosic.model.entities.Artist
import ru.pelraro.moosic.model.entities.ArtistId
import ru.pelraro.moosic.model.entities.MusicTag
import ru.pelraro.moosic.model.entities.MusicTagId
import ru.pelraro.moosic.model.entities.MusicUnit
import ru.pelraro.moosic.model.entities.PersonId
import ru.pelraro.moosic.model.entities.PlaylistId
import ru.pelraro.moosic.model.entities.Radio
import ru.pelraro.moosic.model.entities.RadioId
import ru.pelraro.moosic.model.entities.RadioRootId
import ru.pelraro.moosic.model.entities.ServerBasedEntity
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.types.ServerBasedEntityId
import ru.pelraro.moosic.model.types.TrackState
import ru.pelraro.moosic.service.BodyIsNullException
import retrofit2.HttpException

/**
 * Receives tracklist change events for radios as a TracklistNotifier and exposes changeEvents for
 * listeners that redraw when the recommendations change.
 */
class RadioContentManager : TracklistNotifier<RadioId>() {
    interface RadioChangeListener {
        fun onRadioChanged()
    }
	/**
	 * Holds response.extra?.after from the last processed radio response, or null when the
	 * response has none. Both task types pass it as the cursor to getRadioByUser. It is written
	 * and read from executor threads, so it is marked volatile.
	 */
	@Volatile private var nextAfter: String? = null

    /**
     * Invoking changeEvents(Unit) reaches each handler through notifyHandler, which calls
     * onRadioChanged. The onFinished step of syncRadios fires it.
     */
    val changeEvents = object : SenderBoundHandler<RadioChangeListener, RadioContentManager, Unit>(this) {
        override fun notifyHandler(handler: RadioChangeListener, sender: RadioContentManager, args: Unit) {
            handler.onRadioChanged()
        }
    }

    /**
     * Matches each server artist to a local artist by server id and merges the server data into
     * it. The local ids are stored in response order. Example: the response lists [A, B] and the
     * local B has _id 7, so ls[1] becomes 7. Removing each match from the map means one local
     * artist is never reused for a second response entry, so a duplicate gets a fresh Artist().
     */
    private fun loadRecommendedArtists(database: MusicDatabase) {
        val mi = App2.getMusicApi().radioArtistProfiles.execute()
        if (mi.code() != HttpURLConnection.HTTP_OK) {
            throw HttpException(mi)
        }
        val response = mi.body() ?: throw BodyIsNullException()
        val artists = response.data.artists
        val ls = LongArray(artists.size)
        // associateBy keeps the last artist for each key, so several local artists without a
        // server id collapse under the single null key.
        val map = database.artistDao.listAll().associateBy(ArtistServerIdSelector).toMutableMap()
        for ((index, gsonArtist) in artists.withIndex()) {
			val artist = map.remove(gsonArtist.apiId) ?: Artist()
			ContentMerger.instance.mergeArtist(database, artist, gsonArtist)
			ls[index] = artist._id
        }

        // The id array is written inside an edit() scope that use closes even if the assignment
        // throws.
        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().radioScreen.artistsRecommendedForRadio = ls
        }
    }

    /**
     * Same flow as the artists, but mergeTag takes only the response tag and returns the stored
     * tag, and its _id fills ls in response order.
     */
    private fun loadRecommendedTags(database: MusicDatabase) {
        val mi = App2.getMusicApi().radioTagProfile.execute()
        if (mi.code() != HttpURLConnection.HTTP_OK) {
            throw HttpException(mi)
        }
        val response = mi.body() ?: throw BodyIsNullException()
        val tags = response.data.tags
        val ls = LongArray(tags.size)
        val map = database.musicTagDao.listAll().associateBy(TagServerIdSelector).toMutableMap()
        for ((i, gsonTag) in tags.withIndex()) {
			map.remove(gsonTag.apiId)
			val tag = ContentMerger.instance.mergeTag(database, gsonTag)
			ls[i] = tag._id
        }
        App2.getProfileVersion().edit().use {
            App2.getProfileVersion().radioScreen.tagsRecommendedForRadio = ls
        }
    }


    /**
     * Clusters are saved only when the response carries both the cluster list and a current
     * cluster id. nextAfter is overwritten on every call, so a response without extra or after
     * resets the user radio paging to null.
     */
    private fun processPersonalRadio(database: MusicDatabase, response: GsonRadioResponse) {
        val clusters = response.data.radio.clusters
        val currentClusterId = response.data.radio.currentClusterId
        if (clusters != null && currentClusterId != null) {
            ContentMerger.instance.saveRadioClusters(database, currentClusterId, clusters)
            Logger2.logVerboseMessage("RadioContentManager.processPersonalRadio", response.data.radio.currentClusterId.toString())
        }
		nextAfter = response.extra?.after
    }

    /**
     * The radio's local id is put into the task name for logging. The fetched tracks are announced
     * later through the task's onFinished.
     */
    override fun onTracklistChanged(tracklist: RadioId) {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(
            RadioTracksSyncTask(
                tracklist,
                this,
                "RadioContentManager.requestTracks " + tracklist._id
            )
        )
    }

    /**
     * Any root type outside the supported set is logged, and callback(null) runs at once on the
     * caller's thread. Every other type gets its callback later, from RadioLoadTask.onFinally on
     * the executor side.
     */
    fun loadRadio(radioRootId: RadioRootId, silent: Boolean, callback: (Radio?) -> Unit) {
        when {
            // A root is rejected only if it is none of the six id kinds and also not a MusicUnit.
            !(radioRootId is TrackId || radioRootId is PlaylistId
                    || radioRootId is ArtistId || radioRootId is AlbumId
                    || radioRootId is MusicTagId || radioRootId is PersonId)
                    && radioRootId !is MusicUnit -> {
                CrashReporter.INSTANCE.logException(Exception("Unsupported type of radio root object: $radioRootId"), true)
                callback(null)
                return
            }
        }

        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM)
            .execute(RadioLoadTask(silent, radioRootId, this, callback))
    }

    /**
     * Each load has its own try block, so a failed artist request does not stop the tag request.
     * IO errors are only printed, HTTP 404 is dropped, and every other error is reported.
     * lastSyncTs is stamped whether or not the loads succeeded, and listeners are then notified in
     * onFinished.
     */
    fun syncRadios() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(object : BackgroundTask("syncRadios") {
            override fun execute(database: MusicDatabase) {
                try {
                    loadRecommendedArtists(database)
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (h: HttpException) {
                    if (h.code() == 404) {
                        // 404 is ignored
                    } else {
                        CrashReporter.INSTANCE.recordCrash(h)
                    }
                } catch (e: Exception) {
                    CrashReporter.INSTANCE.recordCrash(e)
                }

				try {
					loadRecommendedTags(database)
				} catch (e: IOException) {
					e.printStackTrace()
				} catch (h: HttpException) {
					if (h.code() == 404) {
						// 404 is ignored
					} else {
						CrashReporter.INSTANCE.recordCrash(h)
					}
				} catch (e: Exception) {
					CrashReporter.INSTANCE.recordCrash(e)
				}

                App2.getProfileVersion().edit().use {
                    App2.getProfileVersion().radioScreen.lastSyncTs = App2.getTimeSource().currentTime()
                }
            }

            override fun onFinished() {
                changeEvents(Unit)
            }
        })
    }

    /**
     * Fetches another batch of tracks for a radio that already exists and links them after the
     * tracks it already has.
     */
    class RadioTracksSyncTask(
        private val radioId: RadioId,
        private val manager: RadioContentManager,
        name: String
    ) : BackgroundTask(name) {
        override fun execute(database: MusicDatabase) {
            // The id is used directly when it is already a Radio. Otherwise the radio is loaded
            // from the database, and a missing radio ends the task quietly.
            val radio = radioId as? Radio ?: database.radioDataSource.getByEntity(radioId) ?: return

            // The first positive root id wins, checked in a fixed order: track, playlist, artist,
            // tag, album, person, music unit. Example: rootArtistId 5 with rootTagId 9 requests
            // the artist radio. A missing local entity or server id fails on !! with a
            // NullPointerException.
            val y: retrofit2.Call<GsonRadioResponse> = when {
				radio.rootTrackId > 0 -> {
					val trackServerId = (database.trackDao.getById(radio.rootTrackId))!!.serverId
					App2.getMusicApi().getRadioByTrack(trackServerId!!)
				}
				radio.rootPlaylistId > 0 -> {
					val playlistServerId = (database.playlistDao.getById(radio.rootPlaylistId))!!.serverId
					App2.getMusicApi().getRadioByPlaylist(playlistServerId!!)
				}
				radio.rootArtistId > 0 -> {
					val artistServerId = (database.artistDao.getById(radio.rootArtistId))!!.serverId
					App2.getMusicApi().getRadioByArtist(artistServerId!!)
				}
				radio.rootTagId > 0 -> {
					val gsonTagId = (database.musicTagDao.getById(radio.rootTagId))!!.serverId
					App2.getMusicApi().getRadioByTag(gsonTagId!!)
				}
				radio.rootAlbumId > 0 -> {
					val albumServerId = (database.albumRepository.getById(radio.rootAlbumId))!!.serverId
					App2.getMusicApi().getRadioByAlbum(albumServerId!!)
				}
				radio.rootPersonId > 0 -> {
					// The current profile's person gets the personal radio for the stored cluster.
					// Any other user gets a radio with no last-listened track and the shared
					// nextAfter cursor.
					if (radio.rootPersonId == App2.getProfileVersion().person._id) {
						App2.getMusicApi().getRadioPersonal(App2.getProfileVersion().personalRadioConfig.currentClusterId)
					} else {
						val person = database.personDataSource.getById(radio.rootPersonId)!!
						App2.getMusicApi().getRadioByUser(person.serverId!!, null, manager.nextAfter)
					}
				}
				radio.rootMusicUnitId > 0 -> {
					val tags = database.musicTagDao.queryForMusicUnit(MusicUnit(radio.rootMusicUnitId))
						App2.getMusicApi().getRadioTags(tags.map(RadioTracksTagSelector).toSet())
				}
				else -> throw Exception("WTF?! $radio")
			}
            val mi = y.execute()
            if (mi.code() != HttpURLConnection.HTTP_OK) {
                throw HttpException(mi)
            }
            val response = mi.body() ?: throw BodyIsNullException()

			// Cluster and cursor updates and the track linking share one transaction, which is
			// committed only after every step in it has finished without throwing.
			database.beginTransaction().use {
				manager.processPersonalRadio(database, response)
			    // The count of tracks in every state is passed to linkTracksRange along with the
			    // new tracks. For example, 20 already linked tracks give a count of 20.
			    val i = radioId.tracksCount(TrackState.ALL)
				ContentMerger.instance.linkTracksRange(database.radioTrackLink, radioId, response.data.radio.tracks, i, true)
				it.commit()
			}
        }

        /**
         * Listeners get the radio id whether or not new tracks were linked.
         */
        override fun onFinished() {
            manager.getNotifier().invoke(radioId)
        }
    }

    /**
     * Turns a root id into a stored Radio. result stays null on every early return or failure, and
     * onFinally always hands result to the callback.
     */
    class RadioLoadTask(
        silent: Boolean,
        private val radioRootId: RadioRootId,
        private val manager: RadioContentManager,
        private val callback: (Radio?) -> Unit
    ) : NetworkTask(silent) {
        private var result: Radio? = null
        override fun onFinally() {
            super.onFinally()
            callback(result)
        }

        override fun doRequest(database: MusicDatabase) {
            // An id without a server id falls back to the stored entity of the matching kind. A
            // missing entity or server id returns early, so the callback receives null.
            var serverId = radioRootId.serverId
            if (serverId == null) {
                // fall back to the server id of the locally stored entity
                val dao = when (radioRootId) {
                    is TrackId -> database.trackDao
                    is PlaylistId -> database.playlistDao
                    is ArtistId -> database.artistDao
                    is AlbumId -> database.albumRepository
                    is MusicTagId -> database.musicTagDao
                    is PersonId -> database.personDataSource
                    else -> throw Exception("WTF?! $radioRootId")
                }
                @Suppress("UNCHECKED_CAST")
                val entity = (dao as EntityStorage<RadioRootId, *>).getByEntity(radioRootId) as ServerBasedEntityId?
                serverId = if (entity != null) (entity as ServerBasedEntity).serverId else null
                if (serverId == null) {
                    return
                }
            }
            // Picks the endpoint by root kind. A PersonId equal to the current profile person
            // requests the personal radio with the stored cluster.
            val y: retrofit2.Call<GsonRadioResponse> = when (radioRootId) {
				is TrackId -> App2.getMusicApi().getRadioByTrack(serverId)
				is PlaylistId -> App2.getMusicApi().getRadioByPlaylist(serverId)
				is ArtistId -> App2.getMusicApi().getRadioByArtist(serverId)
				is AlbumId -> App2.getMusicApi().getRadioByAlbum(serverId)
				is MusicTagId -> App2.getMusicApi().getRadioByTag(serverId)
				is PersonId -> if (App2.getProfileVersion().person == radioRootId) {
					App2.getMusicApi().getRadioPersonal(
						App2.getProfileVersion().personalRadioConfig.currentClusterId
					)
				} else {
					// An unknown local person aborts the load. The server id of the person's
					// last-listened track is sent when that track is stored locally, and null
					// otherwise.
					val person = database.personDataSource.getByEntity(radioRootId) ?: return
					App2.getMusicApi().getRadioByUser(serverId,
						(database.trackDao.getById(person.lastListenTrack))?.serverId,
						manager.nextAfter)

				}
				is MusicUnit -> App2.getMusicApi().getRadioTags(
						database.musicTagDao.queryForMusicUnit(radioRootId).map(RadioLoadTagSelector).toSet()
					)
				else -> throw Exception("WTF?! $radioRootId")
			}

            val mi = y.execute()
            if (mi.code() != HttpURLConnection.HTTP_OK) {
                throw HttpException(mi)
            }
            val response = mi.body() ?: throw BodyIsNullException()
            // A radio the server DTO maps to locally is reused. Otherwise a new Radio is built for
            // the root. A stored radio (_id > 0) is saved as it is, while a new one gets its name
            // and cover from the root entity. Example: an artist root gets the mix_by string with
            // the artist's name and the artist's avatarId as its cover.
            val radio = database.radioDataSource.findByDto(response.data.radio) ?: Radio(radioRootId)
            database.beginTransaction().use {
                if (radio._id > 0) {
                    database.radioDataSource.save(radio)
                } else {
                    val coverId: Long;
                    when (radioRootId) {
                        is TrackId -> {
                            // Returning here skips the commit and leaves result null.
                            val track = (database.trackDao.getByEntity(radioRootId)) ?: return
                            radio.name = App2.getApp().getResources().getString(R.string.mix_by, track.name)
                            coverId = track.coverId
                        }
                        is PlaylistId -> {
                            val playlist = (database.playlistDao.getByEntity(radioRootId)) ?: return
                            radio.name = App2.getApp().getResources().getString(R.string.mix_by, playlist.name)
                            coverId = playlist.coverId

                        }
                        is ArtistId -> {
                            val artist = (database.artistDao.getByEntity(radioRootId)) ?: return
                            radio.name = App2.getApp().getResources().getString(R.string.mix_by, artist.name)
                            coverId = artist.avatarId
                        }
                        is AlbumId -> {
                            val album = (database.albumRepository.getByEntity(radioRootId)) ?: return
                            radio.name = App2.getApp().getResources().getString(R.string.mix_by, album.name)
                            coverId = album.coverId
                        }
                        is MusicTagId -> {
                            val tag = (database.musicTagDao.getByEntity(radioRootId)) ?: return
                            radio.name = App2.getApp().getResources().getString(R.string.mix_by, tag.name)
                            coverId = tag.coverId
                        }
                        is PersonId -> {
                            val person = (database.personDataSource.getByEntity(radioRootId)) ?: return
                            val name: String;
                            // The current profile person gets the personal_mix string. Other
                            // people keep their full name.
                            if (person == App2.getProfileVersion().person) {
                                name = App2.getApp().getResources().getString(R.string.personal_mix)
                            } else {
                                name = person.fullName
                            }
                            radio.name = name
                            coverId = person.avatarId
                        }

                        is MusicUnit -> {
                            radio.name = radioRootId.title
                            coverId = radioRootId.coverId
                        }

                        else -> throw Exception("WTF?! $radioRootId")
                    }
                    radio.coverId = coverId
                }
                // After naming, the response updates clusters and the cursor, merges the radio
                // fields, and links the whole track list through linkTracksAll before the commit.
                manager.processPersonalRadio(database, response)
                val merger = ContentMerger.instance
				merger.mergeRadio(database, radio, response.data.radio)
                merger.linkTracksAll(database.radioTrackLink, radio, response.data.radio.tracks)
                it.commit()
            }
            // Set only after the transaction block ends normally, so any early return inside it
            // keeps the callback's value null.
            result = radio
        }
    }

    /**
     * All four selectors return the entity's serverId. They are passed as key selectors when
     * artists and tags are matched by server id and when a music unit's tags are turned into a
     * server id set.
     */
    object ArtistServerIdSelector : (Artist) -> String? {
        override fun invoke(it: Artist): String? = it.serverId
    }

    object TagServerIdSelector : (MusicTag) -> String? {
        override fun invoke(it: MusicTag): String? = it.serverId
    }

    /**
     * Maps the music unit's tags to the set of server ids sent to getRadioTags. A tag without a
     * server id adds null to the set.
     */
    object RadioTracksTagSelector : (MusicTag) -> String? {
        override fun invoke(it: MusicTag): String? = it.serverId
    }
    object RadioLoadTagSelector : (MusicTag) -> String? {
        override fun invoke(it: MusicTag): String? = it.serverId
    }
}

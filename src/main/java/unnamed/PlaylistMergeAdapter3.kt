/*
 * Wraps ContentMerger.merge for playlists so it can be passed as a (MusicDatabase, Playlist,
 * GsonPlaylist) function.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.model.entities.Playlist

private class PlaylistMergeAdapter3(private val contentMerger: ContentMerger)
    : (MusicDatabase, Playlist, GsonPlaylist) -> Unit by contentMerger::merge

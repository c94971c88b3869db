/*
 * Exposes ContentMerger.merge for playlists as a three-argument function value, forwarding every
 * call.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.model.entities.Playlist

private class PlaylistMergeAdapter(private val contentMerger: ContentMerger)
    : (MusicDatabase, Playlist, GsonPlaylist) -> Unit by contentMerger::merge

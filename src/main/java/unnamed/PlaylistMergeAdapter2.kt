/*
 * Exposes ContentMerger.merge for playlists as a function value; invoking it forwards all three
 * arguments.
 */
package unnamed

import ru.pelraro.moosic.api.model.GsonPlaylist
import ru.pelraro.moosic.model.entities.Playlist

private class PlaylistMergeAdapter2(private val contentMerger: ContentMerger)
    : (MusicDatabase, Playlist, GsonPlaylist) -> Unit by contentMerger::merge

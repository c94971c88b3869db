/*
 * Presents the user's downloads playlist as a tracklist of type MY_DOWNLOADS, with its source path
 * built from that playlist's server id.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;


public final class MyDownloadsPlaylistTracks extends PlaylistTracklistImpl {
    private final Tracklist.Type tracklistType = Tracklist.Type.MY_DOWNLOADS;

    @Override
    public String getTracklistSource() {
        String serverId = App2.getDatabase().getPlaylistDao().getMyDownloads().getServerId();
        // Looked up anew on each call; a null server id gives /playlist//tracks/.
        return "/playlist/" + (serverId == null ? "" : serverId) + "/tracks/";
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return this.tracklistType;
    }
}

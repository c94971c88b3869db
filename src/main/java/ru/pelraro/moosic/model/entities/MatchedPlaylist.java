/*
 * Playlist tracklist enriched with match details (percentage, type, author name and cover colour)
 * that are held only in memory. Tracklist type, scope and the boolean indexOf are overridden to
 * use MatchedPlaylistId's defaults, and asEntity returns this object itself, typed as
 * MatchedPlaylist.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracksScope;

import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public class MatchedPlaylist extends PlaylistTracklistImpl implements MatchedPlaylistId {
    /**
     * These four fields are transient, so Java serialization leaves them out; new instances start
     * with an empty author name, a cover colour of -1, a match of 0 and the UNKNOWN type.
     */
    private transient String authorName = "";
    private transient int coverColor = -1;
    private transient int matchPercentage;
    private transient MatchedPlaylistData.MatchedPlaylistType matchedPlaylistType = MatchedPlaylistData.MatchedPlaylistType.UNKNOWN;

    public final int getMatchPercentage() {
        return this.matchPercentage;
    }

    public final void setMatchPercentage(int matchPercentage) {
        this.matchPercentage = matchPercentage;
    }

    public final MatchedPlaylistData.MatchedPlaylistType getMatchedPlaylistType() {
        return this.matchedPlaylistType;
    }

    public final void setMatchedPlaylistType(MatchedPlaylistData.MatchedPlaylistType matchedPlaylistType) {
        Intrinsics.checkNotNullParameter(matchedPlaylistType, "<set-?>");
        this.matchedPlaylistType = matchedPlaylistType;
    }

    public final int getCoverColor() {
        return this.coverColor;
    }

    public final void setCoverColor(int coverColor) {
        this.coverColor = coverColor;
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final void setAuthorName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.authorName = value;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return MatchedPlaylistId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return MatchedPlaylistId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isRepeat, long trackId) {
        return MatchedPlaylistId.DefaultImpls.indexOf(this, appData, isRepeat, trackId);
    }

    @Override
    public MatchedPlaylist asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }
}

/*
 * Persists one block of a genre page as a GenresBlocks row, links it to its genre by row id and
 * orders it by position, and serves as its own tracklist. Readiness and clickability are read from
 * the MusicPage flags READY and EXPANDABLE. Only new_single blocks get a tracklist source; it is
 * built by looking up the genre's server id through the app-wide GenreDao. Every other block type
 * gets an empty source.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import ru.pelraro.moosic.api.model.GsonGenreBlockType;
import ru.pelraro.moosic.model.types.Tracklist;

import unnamed.MusicDatabase;
import unnamed.Column;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DbTable;

@DbTable(name = "GenresBlocks")
public final class GenreBlock extends MusicPage implements GenreBlockId {
    /**
     * Row id of the owning genre, stored in column "genre"; getGenreServerId and getSource look it
     * up on each call.
     */
    @Column(name = "genre")
    private long genreId;
    private int position;
    private GsonGenreBlockType type = GsonGenreBlockType.unknown;

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkParameterIsNotNull(appData, "appData");
        return this;
    }

    @Override
    public String getEntityType() {
        return GenreBlockId.DefaultImpls.getEntityType(this);
    }

    public final long getGenreId() {
        return this.genreId;
    }

    public final String getGenreServerId() {
        Genre table = App2.getDatabase().getGenreDao().getById(this.genreId);
        // Null when no genre row has this id.
        return table != null ? table.getServerId() : null;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean getReady() {
        // Ready only when the READY flag is set, unlike FeedMusicPage, which is always ready.
        return getFlags().contains(MusicPage.Flags.READY);
    }

    public final String getSource() {
        Genre table = App2.getDatabase().getGenreDao().getById(this.genreId);
        // Empty when the genre row is missing. Otherwise, with genre server id "rock", the result
        // is "/genre/rock/block/" followed by the type's string form and "/content/".
        return table == null ? "" : "/genre/" + table.getServerId() + "/block/" + this.type + "/content/";
    }

    @Override
    public String getTracklistSource() {
        // Only new_single blocks expose a source; every other type returns "" without querying the
        // genre.
        if (this.type == GsonGenreBlockType.new_single) {
            return getSource();
        }
        return "";
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return GenreBlockId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return GenreBlockId.DefaultImpls.getTracksLinksTable(this);
    }

    public final GsonGenreBlockType getType() {
        return this.type;
    }

    public final boolean isClickable() {
        // Clickable means the EXPANDABLE flag is set.
        return getFlags().contains(MusicPage.Flags.EXPANDABLE);
    }

    @Override
    public String name() {
        return getTitle();
    }

    public final void setGenreId(long genreId) {
        this.genreId = genreId;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setType(GsonGenreBlockType type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }
}

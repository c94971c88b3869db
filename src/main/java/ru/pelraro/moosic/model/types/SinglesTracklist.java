/*
 * Tracklist of one artist's single tracks, built from a loaded Artist. It inherits the id-based
 * queries from SinglesTracklistIdImpl, using the artist as the ArtistId. It adds what needs the
 * artist's data: the ready flag, the server-path source and the display name. Unlike its parent,
 * it keeps its own settable _id, seeded from the artist's id.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.Artist;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;

public final class SinglesTracklist extends SinglesTracklistIdImpl implements EntityBasedTracklist {
    private final Artist artist;
    private long _id;
    private final String entityType;

    public SinglesTracklist(Artist artist) {
        super(artist);
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.artist = artist;
        this.entityType = "ArtistsSingleTracksLinks";
        // Copied once here; later set_id calls change only this tracklist's id, not the artist's.
        this._id = artist.get_id();
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState state, ListeningSource listeningSource, String source) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, state, listeningSource, source);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean isMy, ListeningSource listeningSource, String source) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, isMy, listeningSource, source);
    }

    public final boolean isMy() {
        return false;
    }

    @Override
    public String getEntityType() {
        return this.entityType;
    }

    public final Artist getArtist() {
        return this.artist;
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    public boolean getReady() {
        // Ready only once the artist carries the SINGLES_TRACKLIST_READY flag.
        return this.artist.getFlags().contains(Artist.Flags.SINGLES_TRACKLIST_READY);
    }

    @Override
    public String getTracklistSource() {
        // For example, an artist with server id 42 gives /artist/42/single_tracks/.
        return "/artist/" + this.artist.getServerId() + "/single_tracks/";
    }

    public String getTracksLinksTable() {
        return App2.getDatabase().getArtistSingleTrackLink().getTableName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SinglesTracklist) {
            if (Intrinsics.areEqual(getEntityType(), ((SinglesTracklist) o).getEntityType())) {
                // Ids of zero or below count as unsaved, so two distinct objects with such ids are
                // never equal, even when their ids match.
                if (get_id() <= 0 || ((SinglesTracklist) o).get_id() <= 0) {
                    return false;
                }
                return get_id() == ((SinglesTracklist) o).get_id();
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Built from the mutable _id, so the hash changes whenever set_id changes the id.
        return Long.hashCode(get_id()) * getEntityType().hashCode();
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long value) {
        this._id = value;
    }

    public String name() {
        // Formats the single_tracklist resource with the artist's name.
        String albumTypeLabel = App2.getApp().getResources().getString(R.string.single_tracklist, this.artist.getName());
        Intrinsics.checkNotNullExpressionValue(albumTypeLabel, "app().resources.getStrin…e_tracklist, artist.name)");
        return albumTypeLabel;
    }
}

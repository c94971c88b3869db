/*
 * Models the downloadable tracklist of the user's own tracks by one artist, built on
 * MyArtistTracklistIdImpl with the Artist entity as its id. Readiness and ownership are fixed to
 * true. The download-in-progress state lives in the artist's flags and is copied to the database
 * when it changes. Download queue calls go to the download track repository. Player queueing and
 * download state come from DownloadableTracklist.DefaultImpls.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;

import unnamed.DownloadState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import kotlin.Unit;

public final class MyArtistTracklist extends MyArtistTracklistIdImpl implements DownloadableTracklist {
    private final Artist artist;
    private final boolean ready;
    private final boolean isMy;

    public MyArtistTracklist(Artist artist) {
        // The null check can only follow super(artist) because Java requires the super call first.
        // The parent constructor checks the same argument itself.
        super(artist);
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.artist = artist;
        this.ready = true;
        this.isMy = true;
    }

    public final Artist getArtist() {
        return this.artist;
    }

    @Override
    public ArtistId getArtistId() {
        return this.artist;
    }

    @Override
    public boolean getDownloadInProgress() {
        return this.artist.getFlags().contains(Artist.Flags.DOWNLOAD_IN_PROGRESS);
    }

    @Override
    public DownloadState getDownloadState() {
        return DownloadableTracklist.DefaultImpls.getDownloadState(this);
    }

    @Override
    public boolean getReady() {
        return this.ready;
    }

    @Override
    public String getTracklistSource() {
        // A fixed path that does not depend on the artist, unlike the recommended tracklist, whose
        // path includes the artist's server id.
        return "/user/tracks/";
    }

    @Override
    public boolean isMy() {
        return this.isMy;
    }

    @Override
    public void addToDownloadQueue(MusicDatabase appData, String filterQuery) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        // filterQuery is not passed on; the repository receives only this tracklist.
        appData.getDownloadTrackRepository().enqueueArtistTracks(this);
    }

    @Override
    public void removeFromDownloadQueue(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        appData.getDownloadTrackRepository().clearTracklistDownloads(this);
    }

    @Override
    public void setDownloadInProgress(boolean value) {
        // The database write and the state event happen only when setFlag returns true. Otherwise
        // the in-memory flag call is the only effect.
        if (this.artist.getFlags().setFlag(Artist.Flags.DOWNLOAD_IN_PROGRESS, value)) {
            App2.getDatabase().getArtistDao().setFlag(this.artist, Artist.Flags.DOWNLOAD_IN_PROGRESS, value);
            // Fires the tracklist store's state event with Unit, after the database write, so that
            // listeners see the new flag.
            App2.getDataManager().getTracklistStore().getStateEvent().invoke(Unit.INSTANCE);
        }
    }

    @Override
    public String name() {
        return this.artist.getName();
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, TrackState trackState, ListeningSource listeningSource, String filterQuery) {
        return DownloadableTracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, trackState, listeningSource, filterQuery);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, boolean filterUnavailable, ListeningSource listeningSource, String filterQuery) {
        return DownloadableTracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, filterUnavailable, listeningSource, filterQuery);
    }
}

/*
 * Keeps an album's name and an EnumFlags of Album.Flags as its only state of its own; getReady,
 * isRadioCapable, isMy and getDownloadInProgress each read one flag from that set. The
 * download-state and queue methods pass this to DownloadableEntityBasedTracklist.DefaultImpls.
 * setDownloadInProgress is the one method that also writes back to the album repository and
 * notifies the tracklist store.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.Unit;

import ru.pelraro.moosic.model.types.DownloadableEntityBasedTracklist;
import ru.pelraro.moosic.model.types.TrackState;

import unnamed.App2;
import unnamed.DownloadState;
import unnamed.EnumFlags;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;

/**
 * An album as a tracklist for list views (AlbumListItemView and AlbumView extend it): the album's
 * id, server id, name and flags, read from the album's columns; its tracklist behaviour is
 * AlbumIdImpl's, and it plays, downloads and starts a radio as the album does.
 */
public class AlbumTracklistImpl extends AlbumIdImpl implements DownloadableEntityBasedTracklist, RadioRoot {
    /**
     * Starts as an empty string, so name() returns "" rather than null for an album whose name was
     * never set.
     */
    private String name = "";
    /**
     * Final and changed in place, so the set returned by getFlags is the same one the flag checks
     * below read.
     */
    private final EnumFlags<Album.Flags> flags = new EnumFlags<>(Album.Flags.class);

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final EnumFlags<Album.Flags> getFlags() {
        return flags;
    }

    @Override
    public boolean getReady() {
        return flags.contains(Album.Flags.TRACKLIST_READY);
    }

    @Override
    public String getTracklistSource() {
        // Built from the server id: a server id of "77" gives "/album/77/tracks/".
        return "/album/" + getServerId() + "/tracks/";
    }

    @Override
    public String name() {
        return getName();
    }

    @Override
    public boolean isRadioCapable() {
        return flags.contains(Album.Flags.RADIO_CAPABLE);
    }

    @Override
    public boolean isMy() {
        return flags.contains(Album.Flags.LIKED);
    }

    @Override
    public DownloadState getDownloadState() {
        return DownloadableEntityBasedTracklist.DefaultImpls.getDownloadState(this);
    }

    @Override
    public boolean getDownloadInProgress() {
        return flags.contains(Album.Flags.DOWNLOAD_IN_PROGRESS);
    }

    @Override
    public void setDownloadInProgress(boolean inProgress) {
        // The repository write and the state event happen only when setFlag returns true, and the
        // database is updated before the event is invoked.
        if (flags.setFlag(Album.Flags.DOWNLOAD_IN_PROGRESS, inProgress)) {
            App2.getDatabase().getAlbumRepository().setFlag(this, Album.Flags.DOWNLOAD_IN_PROGRESS, inProgress);
            App2.getDataManager().getTracklistStore().getStateEvent().invoke(Unit.INSTANCE);
        }
    }

    @Override
    public void removeFromDownloadQueue(MusicDatabase appData) {
        DownloadableEntityBasedTracklist.DefaultImpls.removeFromDownloadQueue(this, appData);
    }

    @Override
    public void addToDownloadQueue(MusicDatabase appData, String label) {
        DownloadableEntityBasedTracklist.DefaultImpls.addToDownloadQueue(this, appData, label);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState trackState, ListeningSource listeningSource, String label) {
        return DownloadableEntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, trackState, listeningSource, label);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean onlyMy, ListeningSource listeningSource, String label) {
        return DownloadableEntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, onlyMy, listeningSource, label);
    }
}

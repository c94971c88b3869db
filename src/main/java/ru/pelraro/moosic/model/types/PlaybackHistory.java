/*
 * Represents the user's playback history as one shared tracklist, reachable only through INSTANCE
 * because the constructor is private. It fixes its type to PLAYBACK_HISTORY, its scope to the
 * shared Playback scope object, and its source path. It builds its own descriptor and reads its
 * display name from app resources on every call. Queueing, indexing, listing, counting, duration,
 * size, reload and the id are all handed, with this instance, to Tracklist.DefaultImpls.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import android.content.res.Resources;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;

public final class PlaybackHistory implements Tracklist {
    /**
     * Created once when the class is initialized; every caller shares this object, and the class
     * holds no instance fields.
     */
    public static final PlaybackHistory INSTANCE = new PlaybackHistory();

    private PlaybackHistory() {
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState trackState, ListeningSource listeningSource, String str) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, trackState, listeningSource, str);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean z, ListeningSource listeningSource, String str) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, z, listeningSource, str);
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    /**
     * Builds a new descriptor on each call from the tracklist type and the id 0L instead of using
     * the interface default. Two calls give separate objects made from the same two values.
     */
    @Override
    public TracklistDescriptorImpl getDescriptor() {
        Tracklist.Type tracklistType = getTracklistType();
        return new TracklistDescriptorImpl(tracklistType, 0L);
    }

    @Override
    public boolean getReady() {
        return true;
    }

    @Override
    public String getTracklistSource() {
        return "/user/last/listen/";
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return Tracklist.Type.PLAYBACK_HISTORY;
    }

    /**
     * Returns the shared Playback scope object, so all callers see the same scope instance.
     */
    @Override
    public TracksScope getTracksScope() {
        return TracksScope.Playback.INSTANCE;
    }

    /**
     * No id is stored in this class; the value comes from the interface default applied to this
     * instance.
     */
    @Override
    public long get_id() {
        return Tracklist.DefaultImpls.get_id(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long j) {
        return Tracklist.DefaultImpls.indexOf(this, appData, trackState, j);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean z, long j) {
        return Tracklist.DefaultImpls.indexOf(this, appData, z, j);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return Tracklist.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState trackState, int i, int i2) {
        return Tracklist.DefaultImpls.listItems(this, appData, str, trackState, i, i2);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean z, int i, int i2) {
        return Tracklist.DefaultImpls.listItems(this, appData, str, z, i, i2);
    }

    /**
     * Reads the localized name through the application's Resources on every call, so the text
     * follows the current configuration. A null result from getString fails the Kotlin expression
     * check instead of being returned.
     */
    @Override
    public String name() {
        Resources resources = App2.getApp().getResources();
        String string = resources.getString(R.string.playback_history_tracklist_name);
        Intrinsics.checkNotNullExpressionValue(string, "app().resources.getStrin…k_history_tracklist_name)");
        return string;
    }

    @Override
    public Tracklist reload() {
        return Tracklist.DefaultImpls.reload(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int i, int i2, TrackState trackState) {
        return Tracklist.DefaultImpls.tracks(this, appData, i, i2, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return Tracklist.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public int tracksCount(boolean z, String str) {
        return Tracklist.DefaultImpls.tracksCount(this, z, str);
    }

    @Override
    public long tracksDuration(TrackState trackState, String str) {
        return Tracklist.DefaultImpls.tracksDuration(this, trackState, str);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return Tracklist.DefaultImpls.tracksSize(this, trackState, str);
    }
}

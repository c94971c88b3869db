/*
 * Presents the active profile's whole track collection as one shared, downloadable tracklist.
 * Identity, readiness and the downloading flag are not stored here; each is read from the current
 * profile state through App2 on every call. Counting, paging, index lookup, player queueing and
 * the descriptor delegate to DownloadableTracklist.DefaultImpls, with this object as the receiver.
 * Downloads go through the database's download repository. The whole collection is enqueued by one
 * dedicated call, and it is cleared like any other tracklist. Changing the downloading flag edits
 * the profile store and then invokes the tracklist store's state event.
 */
package ru.pelraro.moosic.model.types;

import kotlin.io.CloseableKt;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;


import unnamed.CloseableList;
import unnamed.DownloadState;
import unnamed.ListeningSource;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;
import kotlin.Unit;
import unnamed.VersionedStore;
import unnamed.App2;

public final class AllMyTracks implements DownloadableTracklist {
    /**
     * The private constructor leaves this as the only instance, and every caller shares it.
     */
    public static final AllMyTracks INSTANCE = new AllMyTracks();
    /**
     * getTracksScope returns this same AllMy scope object on every call.
     */
    private static final TracksScope tracksScope = TracksScope.AllMy.INSTANCE;

    private AllMyTracks() {
    }

    @Override
    public long get_id() {
        // The id comes from the current profile person and is read anew on each call. It therefore
        // tracks whichever profile getProfileVersion returns at that moment.
        return App2.getProfileVersion().getPerson().get_id();
    }

    /**
     * Does nothing, because get_id always derives the id from the profile. Any value passed here
     * is discarded.
     */
    public void set_id(long j) {
    }

    @Override
    public String name() {
        // The display name comes from the all_tracks string resource. The check throws if the
        // lookup returned null.
        String string = App2.getApp().getString(R.string.all_tracks);
        Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.all_tracks)");
        return string;
    }

    /**
     * This override and the other delegating ones pass this as the receiver to
     * DownloadableTracklist.DefaultImpls, so the shared logic runs against the profile-derived id
     * and the fixed scope.
     */
    @Override
    public long tracksSize(TrackState state, String str) {
        return DownloadableTracklist.DefaultImpls.tracksSize(this, state, str);
    }

    @Override
    public int tracksCount(TrackState state, String str) {
        return DownloadableTracklist.DefaultImpls.tracksCount(this, state, str);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String str) {
        return DownloadableTracklist.DefaultImpls.isNotEmpty(this, state, str);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return DownloadableTracklist.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
        return DownloadableTracklist.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState state, int offset, int limit) {
        return DownloadableTracklist.DefaultImpls.listItems(this, appData, str, state, offset, limit);
    }

    @Override
    public boolean getReady() {
        // The list counts as ready only once a content sync has stored a positive timestamp. A
        // timestamp of 0 means no sync yet, and the list then reports false.
        return App2.getProfileVersion().getLastContentSyncTs() > 0L;
    }

    @Override
    public void addToDownloadQueue(MusicDatabase appData, String sourceScreen) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        // Uses the repository's dedicated whole-collection enqueue instead of enqueueTracklist.
        // sourceScreen is accepted but not passed on.
        appData.getDownloadTrackRepository().enqueueAllMyTracks();
    }

    @Override
    public void removeFromDownloadQueue(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        // Clearing is keyed on this tracklist object, the same repository call the entity-based
        // default uses.
        appData.getDownloadTrackRepository().clearTracklistDownloads(this);
    }

    @Override
    public AllMyTracks asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        // The object is already the concrete entity, so it returns itself without a database read.
        // appData is only null-checked.
        return this;
    }

    @Override
    public Type getTracklistType() {
        return Type.ALL_MY;
    }

    @Override
    public DownloadState getDownloadState() {
        return DownloadableTracklist.DefaultImpls.getDownloadState(this);
    }

    @Override
    public boolean getDownloadInProgress() {
        // The flag lives in the profile's my-music state, not in this singleton.
        return App2.getProfileVersion().getMyMusic().getAllMyTracklistDownloading();
    }

    @Override
    public void setDownloadInProgress(boolean value) {
        // When the value is unchanged, the method skips both the edit and the state event, so
        // repeated calls with the same value notify nobody.
        if (App2.getProfileVersion().getMyMusic().getAllMyTracklistDownloading() != value) {
            // The setter runs while this editor is open. closeFinally closes it on both paths; on
            // failure it attaches any close error to the original throwable, which is then
            // rethrown.
            VersionedStore.Editor edit = App2.getProfileVersion().edit();
            Unit unit;
            try {
                App2.getProfileVersion().getMyMusic().setAllMyTracklistDownloading(value);
                unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(edit, th);
                }
            }
            CloseableKt.closeFinally(edit, null);
            // Reached only on success, because the catch branch rethrows. Listeners are notified
            // after the editor has been closed.
            App2.getDataManager().getTracklistStore().getStateEvent().invoke(unit);
        }
    }

    @Override
    public boolean isMy() {
        // Always reports itself as one of the user's own lists.
        return true;
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return DownloadableTracklist.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getTracklistSource() {
        // The source path is a fixed string, independent of the profile id.
        return "/user/tracks/";
    }

    @Override
    public Tracklist reload() {
        return DownloadableTracklist.DefaultImpls.reload(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return tracksScope;
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean reversed, ListeningSource sourceScreen, String str) {
        // The two addToPlayerQueue overloads differ in how they select tracks. One uses a reversed
        // flag and the other a TrackState; both return the int produced by the shared default.
        return DownloadableTracklist.DefaultImpls.addToPlayerQueue(this, appData, reversed, sourceScreen, str);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState state, ListeningSource sourceScreen, String str) {
        return DownloadableTracklist.DefaultImpls.addToPlayerQueue(this, appData, state, sourceScreen, str);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean reversed, long trackId) {
        return DownloadableTracklist.DefaultImpls.indexOf(this, appData, reversed, trackId);
    }

    @Override
    public int tracksCount(boolean reversed, String str) {
        return DownloadableTracklist.DefaultImpls.tracksCount(this, reversed, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean reversed, int offset, int limit) {
        return DownloadableTracklist.DefaultImpls.listItems(this, appData, str, reversed, offset, limit);
    }

    @Override
    public long tracksDuration(TrackState state, String str) {
        return DownloadableTracklist.DefaultImpls.tracksDuration(this, state, str);
    }
}

/*
 * Each user action runs as a NetworkTask on the MEDIUM priority executor. The server call comes
 * first, local flag and playlist changes follow only when it answered with an accepted status, and
 * onFinally then fires the notifiers. Refreshes go through refreshTracks, which gathers distinct
 * server ids, fetches them in one call and merges the answers into already stored tracks inside
 * one transaction. The two synchronous sync methods throw on failure and notify nobody. Listeners
 * reach changes through the two SenderBoundHandler fields.
 */
package ru.pelraro.moosic.service;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import ru.pelraro.moosic.api.model.GsonResponse;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTrackResponse;
import ru.pelraro.moosic.api.model.GsonTracksResponse;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.profile.Profile;
import unnamed.ApiException3;
import unnamed.App2;
import unnamed.BackgroundTask;
import unnamed.ContentMerger;
import unnamed.CursorBackedList;
import unnamed.MusicDatabase;
import unnamed.NetworkTask;
import unnamed.PriorityExecutors;
import unnamed.SenderBoundHandler;
import unnamed.ThemedMessage;
import unnamed.TrackDao;
import unnamed.TracklistSourceParams;

/**
 * The user's tracks: adds them to and removes them from My Music (the like on the server, and here
 * the LIKED and MY flags and the link in the person's default playlist), loads and refreshes them
 * from the server, and tells the screens when a track or the track lists change.
 */
public final class TrackContentManager {
    /**
     * The TrackId received may be a MusicTrack, since removeTrack and updateTracksAsync pass the
     * tracks themselves.
     */
    public interface TrackIdHandler {
        void onTrackChanged(TrackId trackId);
    }

    /**
     * The reason separates an added or removed track from a META refresh of track data.
     */
    public interface TracklistUpdateHandler {
        void onTracklistUpdated(Tracklist.UpdateReason reason);
    }

    /**
     * Bound to this manager as sender. invoke(trackId) reaches the handlers' onTrackChanged
     * through notifyHandler.
     */
    private final SenderBoundHandler<TrackIdHandler, TrackContentManager, TrackId> trackIdNotifier =
            new SenderBoundHandler<TrackIdHandler, TrackContentManager, TrackId>(this) {
        @Override
        protected void notifyHandler(TrackIdHandler handler, TrackContentManager sender, TrackId args) {
            handler.onTrackChanged(args);
        }
    };

    private final SenderBoundHandler<TracklistUpdateHandler, TrackContentManager, Tracklist.UpdateReason> tracklistNotifier =
            new SenderBoundHandler<TracklistUpdateHandler, TrackContentManager, Tracklist.UpdateReason>(this) {
        @Override
        protected void notifyHandler(TracklistUpdateHandler handler, TrackContentManager sender, Tracklist.UpdateReason args) {
            handler.onTracklistUpdated(args);
        }
    };

    public final SenderBoundHandler<TrackIdHandler, TrackContentManager, TrackId> getTrackIdNotifier() {
        return this.trackIdNotifier;
    }

    public final SenderBoundHandler<TracklistUpdateHandler, TrackContentManager, Tracklist.UpdateReason> getTracklistNotifier() {
        return this.tracklistNotifier;
    }

    /**
     * Lets other code announce a track change through the same notifier the tasks here use. A null
     * trackId throws before anything is sent.
     */
    public final void notifyTrackChanged(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        this.trackIdNotifier.invoke(trackId);
    }

    public final void addTrackToMyMusic(TrackId trackId, TracklistSourceParams statInfo) {
        // Same as the three-argument form with no source playlist, so the like request sends null
        // in its place.
        addTrackToMyMusic(trackId, statInfo, null);
    }

    /**
     * Likes the track on the server, with the playlist it was added from, then marks it LIKED and
     * MY. A 208 (already liked) counts as success.
     */
    public final void addTrackToMyMusic(final TrackId trackId, final TracklistSourceParams statInfo, final PlaylistId playlistId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        Intrinsics.checkNotNullParameter(statInfo, "statInfo");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new NetworkTask(false) {
            @Override
            protected void doRequest(MusicDatabase appData) throws Exception {
                // The confirmation is shown before the request, so it appears even when the server
                // then refuses.
                new ThemedMessage(R.string.added_to_my_music).show();
                String serverId = trackId.getServerId();
                // A track without a server id throws here, before any request, and no local flag
                // changes.
                Intrinsics.checkNotNull(serverId);
                Response<GsonResponse> response = getMusicApi().likeTrack(serverId,
                        playlistId != null ? playlistId.getServerId() : null,
                        statInfo.getTitle(), statInfo.getSubtitle(), statInfo.getDescription()).execute();
                // Any other status, such as 201 or 204, aborts the task before the local changes
                // below.
                if (response.code() != 200 && response.code() != 208) {
                    throw new ApiException3(response);
                }
                // The flags are written only after the server accepted the like, so a refused
                // request leaves local state as it was.
                appData.getTrackDao().setTrackFlag(trackId, MusicTrack.Flags.LIKED, true);
                appData.getTrackDao().setTrackFlag(trackId, MusicTrack.Flags.MY, true);
                // The like is the track's link in the person's default playlist, one of the own playlists whose links
                // keep a track MY (PlaylistRepository.removeTrackLink).
                Playlist liked = appData.getPlaylistDao().getDefaultPlaylist(App2.getProfileVersion().getPerson());
                // getByEntity returns a general entity, hence the cast. A track with no stored row
                // still gets both flags set but no playlist link.
                MusicTrack track = (MusicTrack) appData.getTrackDao().getByEntity(trackId);
                if (liked != null && track != null) {
                    // The source playlistId is passed along with the link.
                    App2.getDataManager().getAppServices().getPlaylistRepository().addTrackToPlaylist(appData, liked, track, null, playlistId);
                }
            }

            @Override
            protected void onFinally() {
                // Both notifiers fire after doRequest, with the track itself and an AddTrack
                // reason.
                trackIdNotifier.invoke(trackId);
                tracklistNotifier.invoke(new Tracklist.UpdateReason.AddTrack(trackId));
            }
        });
    }

    /**
     * Takes the like off on the server, then clears the track's LIKED and MY flags and unlinks it from the default
     * playlist, which keeps it MY while another own playlist holds it.
     */
    public final void removeTrackFromMyMusic(final TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new NetworkTask(false) {
            @Override
            protected void doRequest(MusicDatabase appData) throws Exception {
                // Shown ahead of the request, as on the add path.
                new ThemedMessage(R.string.removed_from_my_music).show();
                String serverId = trackId.getServerId();
                Intrinsics.checkNotNull(serverId);
                Response<GsonResponse> response = getMusicApi().unlikeTrack(serverId).execute();
                // 208 is accepted as on the like path, so unliking a track that is not liked still
                // clears it locally.
                if (response.code() != 200 && response.code() != 208) {
                    throw new ApiException3(response);
                }
                // The flags are cleared before the unlink below, so whatever the repository does
                // to MY during the unlink decides the final state.
                appData.getTrackDao().setTrackFlag(trackId, MusicTrack.Flags.LIKED, false);
                appData.getTrackDao().setTrackFlag(trackId, MusicTrack.Flags.MY, false);
                Playlist liked = appData.getPlaylistDao().getDefaultPlaylist(App2.getProfileVersion().getPerson());
                // Unlike adding, no stored track is needed: the unlink works from the TrackId.
                if (liked != null) {
                    App2.getDataManager().getAppServices().getPlaylistRepository().removeTrack(appData, liked, trackId, null);
                }
            }

            @Override
            protected void onFinally() {
                trackIdNotifier.invoke(trackId);
                // Mirrors the add path, with a RemoveTrack reason.
                tracklistNotifier.invoke(new Tracklist.UpdateReason.RemoveTrack(trackId));
            }
        });
    }

    /** Takes a downloaded track that is not in My Music out of the user's downloads. */
    public final void removeTrack(MusicDatabase appData, MusicTrack track) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(track, "track");
        // Purely local: there is no server call and only IN_DOWNLOADS changes, so MY and LIKED
        // stay as they were.
        appData.getTrackDao().setTrackFlag(track, MusicTrack.Flags.IN_DOWNLOADS, false);
        // Only the track notifier fires; the tracklist notifier is not invoked.
        this.trackIdNotifier.invoke(track);
    }

    /**
     * Default-arguments entry: bit 2 of mask replaces onLoaded with null, and no other bit is
     * checked. For example, mask 2 with a callback runs loadTrackInfo(trackId, null). The marker
     * is not read.
     */
    public static void loadTrackInfo$default(TrackContentManager manager, TrackId trackId, Function1 onLoaded, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onLoaded = null;
        }
        manager.loadTrackInfo(trackId, onLoaded);
    }

    /**
     * Fetches the track from the server and stores it, then hands the stored track to onLoaded.
     * The track's handlers hear of it whether or not the load succeeded.
     */
    public final void loadTrackInfo(final TrackId trackId, final Function1<? super MusicTrack, Unit> onLoaded) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new NetworkTask(false) {
            @Override
            protected void doRequest(MusicDatabase appData) throws Exception {
                String serverId = trackId.getServerId();
                Intrinsics.checkNotNull(serverId);
                Response<GsonTrackResponse> response = getMusicApi().getTrack(serverId).execute();
                // Only 200 counts here. 208, accepted on the like paths, fails a fetch.
                if (response.code() != 200) {
                    throw new ApiException3(response);
                }
                GsonTrackResponse body = response.body();
                // A 200 without a body throws, so onLoaded is never called without a fetched
                // track.
                if (body == null) {
                    throw new BodyIsNullException();
                }
                // The stored row is looked up by server id so the merge updates it. If there is
                // none, a fresh MusicTrack is filled instead.
                MusicTrack track = appData.getTrackDao().findByServerId(serverId);
                if (track == null) {
                    track = new MusicTrack();
                }
                // Commit is reached only after mergeTrack returns, and close runs in finally
                // either way.
                MusicDatabase.Transaction transaction = appData.beginTransaction();
                try {
                    ContentMerger.INSTANCE.mergeTrack(appData, track, body.getData().getTrack());
                    transaction.commit();
                } finally {
                    transaction.close();
                }
                // onLoaded runs inside doRequest after the commit, with the merged track. A null
                // callback is skipped.
                if (onLoaded != null) {
                    onLoaded.invoke(track);
                }
            }

            @Override
            protected void onFinally() {
                // Only this track is announced; no tracklist update is sent for a single-track
                // load.
                trackIdNotifier.invoke(trackId);
            }
        });
    }

    /** Refreshes the given tracks from the server in the background. */
    public final void updateTracksAsync(MusicDatabase appData, final List<? extends MusicTrack> tracks) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        // Runs as a BackgroundTask labelled update_tracks. refreshTracks failures are thrown into
        // that task rather than caught here.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("update_tracks", appData) {
            @Override
            protected void execute(MusicDatabase appData) throws java.io.IOException, ApiException3, BodyIsNullException {
                refreshTracks(appData, tracks);
            }

            @Override
            protected void onFinished() {
                // Every track passed is announced, including ones without a server id that
                // refreshTracks skipped, followed by one META update for the lists.
                for (MusicTrack track : tracks) {
                    trackIdNotifier.invoke(track);
                }
                tracklistNotifier.invoke(Tracklist.UpdateReason.META.INSTANCE);
            }
        });
    }

    /** Refreshes every track of the user's My Music from the server; ones no longer added lose MY. */
    public final void syncTracks(MusicDatabase appData, Person person) throws java.io.IOException, ApiException3, BodyIsNullException {
        Intrinsics.checkNotNullParameter(appData, "appData");
        // The cursor is copied into a list and closed before any network call, so it is not held
        // open during the request.
        CursorBackedList<MusicTrack> myTracks = appData.getTrackDao().listTracksWithFlag(MusicTrack.Flags.MY);
        List<MusicTrack> tracks = new ArrayList<>();
        try {
            for (MusicTrack track : myTracks) {
                tracks.add(track);
            }
        } finally {
            myTracks.close();
        }
        // Everything after the copy is refreshTracks, so an empty My Music returns without a
        // request.
        refreshTracks(appData, tracks);
    }

    /**
     * Puts the tracks downloaded on this device that are not yet in the user's downloads into the
     * downloads playlist on the server, then marks them IN_DOWNLOADS.
     */
    public final void syncLocalDownloads(MusicDatabase appData, Profile.V6 profile) throws java.io.IOException, ApiException3 {
        Intrinsics.checkNotNullParameter(appData, "appData");
        List<String> fileIds = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        CursorBackedList<MusicTrack> downloaded = appData.getTrackDao().listDownloadedTracks();
        try {
            for (MusicTrack track : downloaded) {
                // Tracks already IN_DOWNLOADS or without a server id are skipped. fileIds and ids
                // grow together, so one index names the same track in both lists.
                if (!track.getFlags().contains(MusicTrack.Flags.IN_DOWNLOADS) && track.getServerId() != null) {
                    fileIds.add(track.getServerId());
                    ids.add(track.get_id());
                }
            }
        } finally {
            downloaded.close();
        }
        // With nothing to add, no request is made.
        if (fileIds.isEmpty()) {
            return;
        }
        // The lists are matched by position, so the unknown sources are empty strings, not left out.
        List<String> none = Collections.nCopies(fileIds.size(), "");
        // One batch call covers all collected tracks, with the same list of empty strings for each
        // of the four source fields.
        Response<GsonResponse> response = App2.getMusicApi().addTracksBatch(fileIds, none, none, none, none).execute();
        // Only 200 counts. On failure no track is marked, so the next sync collects and sends them
        // again.
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        // Marks the tracks by local id, using the ids collected alongside the server ids.
        appData.getTrackDao().setTracksFlag(ids, MusicTrack.Flags.IN_DOWNLOADS, true);
    }

    private void refreshTracks(MusicDatabase appData, List<? extends MusicTrack> tracks) throws java.io.IOException, ApiException3, BodyIsNullException {
        // A set, so a server id shared by several tracks is requested once. For example, three
        // tracks with ids a, a and b send {a, b}.
        Set<String> fileIds = new HashSet<>();
        for (MusicTrack track : tracks) {
            if (track.getServerId() != null) {
                fileIds.add(track.getServerId());
            }
        }
        // With no server ids, the method returns normally without a request.
        if (fileIds.isEmpty()) {
            return;
        }
        Response<GsonTracksResponse> response = App2.getMusicApi().getTracksByFileIds(fileIds).execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonTracksResponse body = response.body();
        if (body == null) {
            throw new BodyIsNullException();
        }
        TrackDao trackDao = appData.getTrackDao();
        MusicDatabase.Transaction transaction = appData.beginTransaction();
        try {
            // Answers are matched back by apiId. A returned track with no stored row is skipped
            // rather than inserted, and a requested track missing from the answer is left
            // unchanged.
            for (GsonTrack gsonTrack : body.getData().getTracksEx()) {
                MusicTrack track = trackDao.findByServerId(gsonTrack.apiId);
                if (track != null) {
                    ContentMerger.INSTANCE.mergeTrack(appData, track, gsonTrack);
                }
            }
            // Commit is reached only after every merge returned, and close runs in finally either
            // way.
            transaction.commit();
        } finally {
            transaction.close();
        }
    }
}

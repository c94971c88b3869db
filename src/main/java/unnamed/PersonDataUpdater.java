/*
 * Keeps person-related data in the local database in step with the music API and tells listeners
 * when each part changes. The public entry points schedule BackgroundTask subclasses on the MEDIUM
 * executor. Those tasks call the static load methods, which run the private fetch methods. Each
 * fetch makes a blocking request, checks the status and body, and then writes inside a database
 * transaction. Afterwards the tasks fire one of the five channels built in the constructor. Error
 * handling differs between fetches: fetchTracks and fetchPersonTracks record a non-200 status and
 * return, fetchUserPlaylists resets its request and returns when the call fails, and the rest
 * throw.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.api.model.GsonArtistsResponse;
import ru.pelraro.moosic.api.model.GsonMusicPageResponse;
import ru.pelraro.moosic.api.model.GsonPaginationInfo;
import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.api.model.GsonPlaylistData;
import ru.pelraro.moosic.api.model.GsonPlaylistResponse;
import ru.pelraro.moosic.api.model.GsonPlaylistsResponse;
import ru.pelraro.moosic.api.model.GsonTracksResponse;
import ru.pelraro.moosic.api.model.GsonTypedObject;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

/**
 * The getNotifier channel used by the tasks and the onTracklistChanged hook come from the
 * TracklistNotifier base, keyed by PersonId.
 */
public final class PersonDataUpdater extends TracklistNotifier<PersonId> {
    /**
     * Carries a person id and an UpdateReason. PersonInfoTask and ProfileInfoTask fire it with
     * META when they finish.
     */
    private final EventListenerBase<UpdateListener, PersonId, Tracklist.UpdateReason> updateNotifier;
    /**
     * Fired by PersonDataTask after the default playlist load, and by PersonTracksTask after a
     * track reload.
     */
    private final SenderBoundHandler<PersonHandler, PersonDataUpdater, PersonId> personListeners;
    /**
     * Fired after each music page load in PersonDataTask, in both branches.
     */
    private final SenderBoundHandler<PersonTracksHandler, PersonDataUpdater, PersonId> tracklistListeners;
    /**
     * Receives the PagedRequest itself, so handlers get the request's paging state as left by the
     * last load.
     */
    private final SenderBoundHandler<PlaylistsHandler, PersonDataUpdater, PagedRequest<PersonId>> playlistsListeners;
    /**
     * Fired at the end of every PersonDataTask run that does not throw.
     */
    private final SenderBoundHandler<ArtistsHandler, PersonDataUpdater, PersonId> artistsListeners;

    public interface PersonTracksHandler {
        void onPersonTracksChanged(PersonId sender);
    }

    /**
     * UpdateReasonNotifier calls this with the reason that was passed to its invoke.
     */
    public interface UpdateListener {
        void onTracklistUpdated(PersonId sender, Tracklist.UpdateReason reason);
    }

    public interface PersonHandler {
        void onPersonChanged(PersonId args);
    }

    public interface PlaylistsHandler {
        void onPlaylistsChanged(PagedRequest<PersonId> args);
    }

    public interface ArtistsHandler {
        void onArtistsChanged(PersonId args);
    }

    /**
     * The static load methods let the task classes reach the private fetch methods. Each one only
     * forwards to the given updater, so exceptions reach the task unchanged.
     */
    public static final void loadArtists(PersonDataUpdater updater, MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        updater.fetchArtists(musicDatabase);
    }

    public static final void loadMusicPage(PersonDataUpdater updater, MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        updater.fetchMusicPage(musicDatabase);
    }

    public static final void loadTracks(PersonDataUpdater updater, MusicDatabase musicDatabase) throws IOException, BodyIsNullException {
        updater.fetchTracks(musicDatabase);
    }

    public static final void loadPersonArtists(PersonDataUpdater updater, PersonId personId, MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        updater.fetchPersonArtists(personId, musicDatabase);
    }

    public static final void loadPersonTracks(PersonDataUpdater updater, PersonId personId, MusicDatabase musicDatabase) throws IOException, BodyIsNullException {
        updater.fetchPersonTracks(personId, musicDatabase);
    }

    /**
     * ORDER is passed through unchanged to the API call. fetchUserPlaylists advances or resets
     * request.
     */
    public static final void loadUserPlaylists(PersonDataUpdater updater, MusicDatabase musicDatabase, PagedRequest request, int ORDER) throws BodyIsNullException, ApiException3 {
        updater.fetchUserPlaylists(musicDatabase, request, ORDER);
    }

    public static final void loadPersonMusicPage(PersonDataUpdater updater, PersonId personId, MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        updater.fetchPersonMusicPage(personId, musicDatabase);
    }

    /**
     * Takes no database, because fetchPlaylist writes through App2.getDatabase() instead.
     */
    public static final void loadPlaylist(PersonDataUpdater updater, PersonId personId) throws IOException, ApiException3 {
        updater.fetchPlaylist(personId);
    }

    /**
     * Replaces the signed-in person's track links with the server's top tracks. A non-200 status
     * is recorded through CrashReporter and the method returns normally. A null body or an I/O
     * failure still propagates to the caller.
     */
    private final void fetchTracks(MusicDatabase musicDatabase) throws IOException, BodyIsNullException {
        final Person person;
        MusicDatabase.Transaction transaction;
        ApiException3 apiError;
        try {
            // execute() is synchronous. The only caller shown runs it from PersonDataTask on a
            // background executor.
            Response<GsonTracksResponse> response = App2.getMusicApi().getMyTopTracks().execute();
            if (response.code() != 200) {
                // Caught by the outer catch below, not thrown to the caller.
                throw new ApiException3(response);
            }

            GsonTracksResponse body = response.body();
            if (body == null) {
                throw new BodyIsNullException();
            }
            // The transaction opens only after the body is checked, so a failed request writes
            // nothing.
            transaction = musicDatabase.beginTransaction();
            try {
                person = App2.getProfileVersion().getPerson();
                ContentMerger.instance.linkTracksAll(musicDatabase.getPersonTrackLink(), person, body.getData().getTracksEx());
                // The flag is set on the profile's Person object, inside the same transaction as
                // the links, before resolveId is called on it.
                person.getFlags().setFlag(Person.Flags.TRACKLIST_READY, true);
                musicDatabase.getPersonDataSource().resolveId(person);

                transaction.commit();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(transaction, e);
                    throw th;
                }
            }
            // Reached only after commit, so the transaction is closed with no cause.
            CloseableKt.closeFinally(transaction, null);
        } catch (ApiException3 ex) {
            apiError = ex;
            CrashReporter.INSTANCE.recordCrash(apiError);
        }
    }

    /**
     * Loads and stores the default playlist of the person whose id arrives as musicDatabase. A
     * null server id, body, data or playlist ends the method without writing. A non-200 status
     * throws ApiException3. No transaction wraps these writes.
     */
    private final void fetchPlaylist(PersonId musicDatabase) throws IOException, ApiException3 {
        String id = musicDatabase.getServerId();

        if (id == null) return;
        Response<GsonPlaylistResponse> response = App2.getMusicApi().getUserDefaultPlaylist(id).execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonPlaylistResponse body = response.body();
        if (body != null) {
            GsonPlaylistData data = body.getData();
            if (data != null) {

                GsonPlaylist gsonPlaylist = data.getPlaylist();
                if(gsonPlaylist != null) {
                    // An existing row is matched by the DTO. When nothing matches, a new Playlist
                    // object becomes the merge target.
                    Playlist playlist = App2.getDatabase().getPlaylistDao().findByDto(
                            gsonPlaylist);
                    if(playlist == null) {
                        playlist = new Playlist();
                    }

                    ContentMerger.instance.mergePlaylist(App2.getDatabase(), playlist,  gsonPlaylist, true);
                    // Tracks are fetched only when the merged playlist still carries
                    // TRACKLIST_OUTDATED, loading the tracks page that starts at 0.
                    if (playlist.getFlags().contains(Playlist.Flags.TRACKLIST_OUTDATED)) {
                        PlaylistRepository playlistRepository = App2.getDataManager().getAppServices().getPlaylistRepository();
                        playlistRepository.loadPlaylistTracksPage(App2.getDatabase(), playlist, 0);
                    }

                }

            }
        }
    }
    /**
     * Loads one page of a person's playlists and stores it at the request's current offset. The
     * request carries the paging state between calls: it is reset when the call or the status
     * fails, updated from the response's pagination info, and advanced by the page size after the
     * merge.
     */
    private final void fetchUserPlaylists(MusicDatabase musicDatabase, PagedRequest<PersonId> request, int ORDER) throws BodyIsNullException, ApiException3 {
        Response<GsonPlaylistsResponse> response;
        MusicDatabase.Transaction transaction;
        try {
            MusicApi api = App2.getMusicApi();
            String serverId = request.getEntityId().getServerId();
            // A null server id throws here. Because this is inside the try, it is handled like a
            // network failure: the request is reset and the method returns.
            Intrinsics.checkNotNull(serverId);
            response = api.getUserPlaylists(serverId, ORDER, request.getNextCursor()).execute();
            Intrinsics.checkNotNullExpressionValue(response, "api().otherUserPlaylists…s.serverOffset).execute()");
        } catch (Exception ex) {
            request.reset();
            return;
        }

        // Проверяем результат запроса
        if (response.code() != 200) {
            request.reset();
            throw new ApiException3(response);
        }

        final GsonPlaylistsResponse body = response.body();
        if (body == null) {
            // Unlike a status failure, a null body leaves the request's state untouched.
            throw new BodyIsNullException();
        }

        GsonPaginationInfo extra = body.extra;
        Intrinsics.checkNotNullExpressionValue(extra, "body.extra");
        // applyPagination runs before the merge below reads getOffset and isExhausted from the
        // request.
        request.applyPagination(extra);
        transaction = musicDatabase.beginTransaction();
        try {
            ContentMerger contentMerger = ContentMerger.instance;
            // The request's offset and whether this is the last page decide which range of stored
            // links this page replaces.
            contentMerger.mergeItemsRange(musicDatabase.getPlaylistDao(), musicDatabase.getPersonPlaylistLink(), request.getEntityId(), body.getData().getPlaylists(), request.getOffset(), request.isExhausted(), new PlaylistMergeFunction(contentMerger));
            // The next page starts after this one: a page of 20 playlists moves the offset by 20.
            request.advanceOffset(body.getData().getPlaylists().length);

            transaction.commit();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // closeFinally closes the transaction with the failure as cause, and the failure
                // is then rethrown. Commit has not run.
                CloseableKt.closeFinally(transaction, th);
            }
        }
        CloseableKt.closeFinally(transaction, null);
    }
    /**
     * Stores the signed-in person's music page by linking the response's typed units to the
     * profile person in one transaction. Status and body failures throw to the caller.
     */
    private final void fetchMusicPage(MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        Response<GsonMusicPageResponse> response = App2.getMusicApi().getTopPlaylists().execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonMusicPageResponse body = response.body();
        if (body == null) {
            throw new BodyIsNullException();
        }
        MusicDatabase.Transaction transaction = musicDatabase.beginTransaction();
        try {
            ContentMerger contentMerger = ContentMerger.instance;
            Person person = App2.getProfileVersion().getPerson();
            GsonTypedObject[] units = body.getData().getUnits();
            // A null units array throws NullPointerException inside the transaction, which is then
            // closed without commit.
            Intrinsics.checkNotNull(units);
            contentMerger.linkPersonUnits(musicDatabase, person, units);

            transaction.commit();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(transaction, th);
            }
        }
        CloseableKt.closeFinally(transaction, null);
    }

    /**
     * Same flow as fetchTracks, but for another person. A non-200 status is recorded and
     * swallowed, while a null server id, a null body or an I/O failure propagate.
     */
    private final void fetchPersonTracks(PersonId personId, MusicDatabase musicDatabase) throws IOException, BodyIsNullException {
        MusicDatabase.Transaction transaction;
        ApiException3 apiError;
        try {
            MusicApi api = App2.getMusicApi();
            String serverId = personId.getServerId();
            Intrinsics.checkNotNull(serverId);
            Response<GsonTracksResponse> response = api.getUserTopTracks(serverId).execute();
            if (response.code() != 200) {
                throw new ApiException3(response);
            }
            GsonTracksResponse body = response.body();
            if (body == null) {
                throw new BodyIsNullException();
            }
            transaction = musicDatabase.beginTransaction();
            try {
                ContentMerger.instance.linkTracksAll(musicDatabase.getPersonTrackLink(), personId, body.getData().getTracksEx());
                // Written by id through the data source, since there is no Person object here to
                // set the flag on.
                musicDatabase.getPersonDataSource().setFlag(personId, Person.Flags.TRACKLIST_READY, true);

                transaction.commit();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(transaction, e);
                    throw th;
                }
            }
            CloseableKt.closeFinally(transaction, null);
        } catch (ApiException3 ex) {
            apiError = ex;
            CrashReporter.INSTANCE.recordCrash(apiError);
        }
    }
    /**
     * Replaces the signed-in person's artist links with the server's top artists.
     * ArtistMergeFunction does the merge for each item inside mergeLinkedItems. All errors throw
     * to the caller.
     */
    private final void fetchArtists(MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        Response<GsonArtistsResponse> response = App2.getMusicApi().getTopArtists().execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonArtistsResponse body = response.body();
        if (body == null) {
            throw new BodyIsNullException();
        }
        MusicDatabase.Transaction transaction = musicDatabase.beginTransaction();
        try {
            ContentMerger contentMerger = ContentMerger.instance;
            // A new function object is created on each call and bound to the shared ContentMerger
            // instance that also runs the link merge.
            contentMerger.mergeLinkedItems(musicDatabase.getArtistDao(), musicDatabase.getPersonArtistLink(), App2.getProfileVersion().getPerson(), body.getData().getArtists(), new ArtistMergeFunction(contentMerger));
            transaction.commit();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(transaction, th);
            }
        }
        CloseableKt.closeFinally(transaction, null);
    }

    /**
     * Works like fetchArtists for the given person. A null server id is rejected before any
     * request is sent.
     */
    private final void fetchPersonArtists(PersonId person, MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        MusicApi api = App2.getMusicApi();
        String serverId = person.getServerId();
        Intrinsics.checkNotNull(serverId);
        Response<GsonArtistsResponse> response = api.getUserTopArtists(serverId).execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonArtistsResponse body = response.body();
        if (body == null) {
            throw new BodyIsNullException();
        }
        MusicDatabase.Transaction transaction = musicDatabase.beginTransaction();
        try {
            ContentMerger contentMerger = ContentMerger.instance;
            contentMerger.mergeLinkedItems(musicDatabase.getArtistDao(), musicDatabase.getPersonArtistLink(), person, body.getData().getArtists(), new PersonArtistMergeFunction(contentMerger));
            transaction.commit();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(transaction, th);
            }
        }
        CloseableKt.closeFinally(transaction, null);
    }

    /**
     * Works like fetchMusicPage, using the given person's top playlists endpoint and linking the
     * units to that person id.
     */
    private final void fetchPersonMusicPage(PersonId personId, MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
        MusicApi api = App2.getMusicApi();
        String serverId = personId.getServerId();
        Intrinsics.checkNotNull(serverId);
        Response<GsonMusicPageResponse> response = api.getUserTopPlaylists(serverId).execute();
        if (response.code() != 200) {
            throw new ApiException3(response);
        }
        GsonMusicPageResponse body = response.body();
        if (body == null) {
            throw new BodyIsNullException();
        }
        MusicDatabase.Transaction transaction = musicDatabase.beginTransaction();
        try {
            ContentMerger contentMerger = ContentMerger.instance;
            GsonTypedObject[] units = body.getData().getUnits();
            Intrinsics.checkNotNull(units);
            contentMerger.linkPersonUnits(musicDatabase, personId, units);
            transaction.commit();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(transaction, th);
            }
        }
        CloseableKt.closeFinally(transaction, null);
    }

    /**
     * Builds the five channels. Each SenderBoundHandler is bound to this updater as sender, and
     * each notifyHandler passes only args to its handler, dropping the sender.
     */
    public PersonDataUpdater() {
        updateNotifier = new UpdateReasonNotifier();
        personListeners = new SenderBoundHandler<PersonHandler, PersonDataUpdater, PersonId>(this) {
            @Override
            protected void notifyHandler(PersonHandler handler, PersonDataUpdater sender, PersonId args) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                Intrinsics.checkNotNullParameter(args, "args");
                handler.onPersonChanged(args);
            }
        };
        tracklistListeners = new SenderBoundHandler<PersonTracksHandler, PersonDataUpdater, PersonId>(this) {
            @Override
            protected void notifyHandler(PersonTracksHandler handler, PersonDataUpdater sender, PersonId args) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                Intrinsics.checkNotNullParameter(args, "args");
                handler.onPersonTracksChanged(args);
            }
        };
        playlistsListeners = new SenderBoundHandler<PlaylistsHandler, PersonDataUpdater, PagedRequest<PersonId>>(this) {
            @Override
            protected void notifyHandler(PlaylistsHandler handler, PersonDataUpdater sender, PagedRequest<PersonId> args) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                Intrinsics.checkNotNullParameter(args, "args");
                handler.onPlaylistsChanged(args);
            }
        };
        artistsListeners = new SenderBoundHandler<ArtistsHandler, PersonDataUpdater, PersonId>(this) {
            @Override
            protected void notifyHandler(ArtistsHandler handler, PersonDataUpdater sender, PersonId args) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                Intrinsics.checkNotNullParameter(args, "args");
                handler.onArtistsChanged(args);
            }
        };
    }

    public final EventListenerBase<UpdateListener, PersonId, Tracklist.UpdateReason> getUpdateNotifier() {
        return this.updateNotifier;
    }

    public final SenderBoundHandler<PersonHandler, PersonDataUpdater, PersonId> getPersonListeners() {
        return this.personListeners;
    }

    public final SenderBoundHandler<PersonTracksHandler, PersonDataUpdater, PersonId> getTracklistListeners() {
        return this.tracklistListeners;
    }
    public final SenderBoundHandler<PlaylistsHandler, PersonDataUpdater, PagedRequest<PersonId>> getPlaylistsListeners() {
        return this.playlistsListeners;
    }

    public final SenderBoundHandler<ArtistsHandler, PersonDataUpdater, PersonId> getArtistsListeners() {
        return this.artistsListeners;
    }

    /**
     * Reloads a person's tracks on the MEDIUM executor whenever their tracklist changes.
     * PersonTracksTask fires the notifier and personListeners when it finishes.
     */
    @Override
    public void onTracklistChanged(PersonId personId) {
        Intrinsics.checkNotNullParameter(personId, "tracklist");
        // PersonTracksTask's constructor looks up the Person right here on the calling thread,
        // before the executor runs the task.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new PersonTracksTask(personId, this));
    }

    /**
     * Loads the page that params points to in the background, then notifies playlistsListeners
     * with the same params from onFinished.
     */
    public final void requestUserPlaylists(PagedRequest<PersonId> params, int ORDER) {
        Intrinsics.checkNotNullParameter(params, "params");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("user_playlists") {

            @Override
            protected void execute(MusicDatabase musicDatabase) throws BodyIsNullException, ApiException3 {
                Intrinsics.checkNotNullParameter(musicDatabase, "appData");
                loadUserPlaylists(PersonDataUpdater.this, musicDatabase, params, ORDER);
            }

            @Override
            protected void onFinished() {
                // Handlers get the same PagedRequest that the load has just advanced, applied
                // pagination to or reset.
                getPlaylistsListeners().invoke(params);
            }
        });
    }

    public final void loadPersonData(PersonId person) {
        Intrinsics.checkNotNullParameter(person, "personId");

        // Runs the full per-person load sequence described in PersonDataTask.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new PersonDataTask(person, this));
    }

    public final void loadPersonInfo(PersonId personId) {
        Intrinsics.checkNotNullParameter(personId, "personId");
        // Fetches profile info for one person. PersonInfoTask fires updateNotifier with META when
        // it finishes.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new PersonInfoTask(personId, this));
    }

    public final void loadProfile() {
        // The profile is captured at this call, so the task syncs that object even if the current
        // profile changes before the task runs.
        Profile.V6 persona = App2.getProfileVersion();
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new ProfileInfoTask(persona,this));
    }
}

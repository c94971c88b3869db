/*
 * Shows a filterable list of playlists that belong to one source entity of eight possible kinds:
 * artist, album, playlist, home page section, genre block, special project block, person or music
 * activity. newInstance stores the entity's id and the ordinal of its SourceType in the fragment
 * arguments. onCreate reads them back, loads the source entity from the database, and restores or
 * builds a PagedRequest. createDataSource then picks a data source for that kind from sourceType,
 * source, params and the current filter text. While resumed, the fragment listens to the service
 * notifier that matches its kind; those callbacks swap in fresh params when the entity ids match
 * and reload the list on the UI thread.
 */
package ru.pelraro.moosic.ui.playlist;

import android.app.Activity;
import android.os.Bundle;

import ru.pelraro.moosic.api.model.MusicPageType;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.GenreBlockId;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.MusicActivity;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.BaseFilterListFragment;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.main.home.compilation.MusicActivityPlaylistsDataSource;

import unnamed.AlbumRepository;
import unnamed.Analytics;
import unnamed.App2;
import unnamed.ArtistManager;
import unnamed.EntityStorage;
import unnamed.ClickTarget;
import unnamed.CrashReporter;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GenreBlockManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicActivitySync;
import kotlin.NoWhenBranchMatchedException;
import unnamed.PagedRequest;
import unnamed.PersonDataUpdater;
import unnamed.PlaylistActionsListener;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistMenuDialog;
import unnamed.PlaylistRepository;
import unnamed.TracklistSourceParams;

/**
 * The class implements the listener interfaces of several services, but onResume registers it with
 * at most one of them, chosen by sourceType. HOME and SPECIAL register with none.
 */
public final class PlaylistListFragment extends BaseFilterListFragment implements PlaylistEventListener, PlaylistActionsListener,
        AlbumRepository.AlbumPageListener, ArtistManager.AlbumPageListener, PlaylistRepository.UpdateListener,
        PersonDataUpdater.PlaylistsHandler, MusicActivitySync.ActivityListener, GenreBlockManager.GenreBlockHandler {
    /**
     * Holds the factory. The constructor taking a DefaultConstructorMarker only delegates to the
     * private one, so the two behave the same.
     */
    public static final Companion COMPANION = new Companion(null);
    /**
     * Set in onCreate from the ordinal stored in the arguments, and read by every lifecycle switch
     * and by most callbacks. Reading it before onCreate has set it throws through
     * Intrinsics.throwUninitializedPropertyAccessException instead of returning null.
     */
    private SourceType sourceType;
    /**
     * The entity loaded in onCreate. For ARTIST, ALBUM, PLAYLIST, HOME, PERSON and
     * COMPILATIONS_AND_ACTIVITIES the lookup must find a row. GENRE_BLOCK and SPECIAL fall back to
     * a freshly constructed empty instance when the lookup returns null.
     */
    private EntityId source;
    /**
     * The current paging state. It is restored from saved state or built around source in
     * onCreate, replaced by notifier callbacks whose entity id matches, and written out in
     * onSaveInstanceState. It is handed to the ARTIST, GENRE_BLOCK, PERSON and
     * COMPILATIONS_AND_ACTIVITIES data sources.
     */
    private PagedRequest<? extends EntityId> params;
    private boolean isDataLoaded;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The chain of instanceof checks picks the first matching kind, so an id object that
         * implements two of these types gets the earlier one. For example, an object that is both
         * an ArtistId and a PlaylistId becomes ARTIST. Any id type not in the chain throws
         * IllegalArgumentException. The qid string may be null; onPlaylistDownloadClick later
         * reads it under extra_qid.
         */
        public final PlaylistListFragment newInstance(EntityId entityId, String str) {
            Intrinsics.checkNotNullParameter(entityId, "id");
            PlaylistListFragment playlistListFragment = new PlaylistListFragment();
            Bundle data = new Bundle();
            // onCreate treats a stored id of 0 as missing, so an entity whose _id is 0 cannot be
            // opened through this factory.
            data.putLong("id", entityId.get_id());
            SourceType type;
            if (entityId instanceof ArtistId) {
                type = SourceType.ARTIST;
            } else if (entityId instanceof AlbumId) {
                type = SourceType.ALBUM;
            } else if (entityId instanceof HomeMusicPageId) {
                type = SourceType.HOME;
            } else if (entityId instanceof GenreBlockId) {
                type = SourceType.GENRE_BLOCK;
            } else if (entityId instanceof SpecialProjectBlockId) {
                type = SourceType.SPECIAL;
            } else if (entityId instanceof PlaylistId) {
                type = SourceType.PLAYLIST;
            } else if (entityId instanceof PersonId) {
                type = SourceType.PERSON;
            } else {
                if (!(entityId instanceof MusicActivityId)) {
                    throw new IllegalArgumentException("unknown source id " + entityId);
                }
                type = SourceType.COMPILATIONS_AND_ACTIVITIES;
            }
            // Only the ordinal is stored, so onCreate maps it back with SourceType.values().
            // Reordering or inserting enum constants would make arguments saved before the change
            // point to a different kind.
            data.putInt("sourceType", type.ordinal());
            data.putString("extra_qid", str);
            playlistListFragment.setArguments(data);
            return playlistListFragment;
        }
    }

    /**
     * Constant order is persisted as an ordinal in the fragment arguments, so new kinds must be
     * appended at the end. Every switch in this class also has to be updated for a new constant.
     */
    public enum SourceType {
        ARTIST,
        ALBUM,
        PLAYLIST,
        HOME,
        GENRE_BLOCK,
        SPECIAL,
        PERSON,
        COMPILATIONS_AND_ACTIVITIES
    }

    @Override
    public void openTracklist(PlaylistTracklistImpl playlistTracklistImpl, ListeningSource listeningSource) {
        // Runs the interface's default behavior for opening a playlist tracklist.
        PlaylistEventListener.super.openTracklist(playlistTracklistImpl, listeningSource);
    }

    @Override
    public void openPlaylistWithStat(PlaylistId playlistId, TracklistSourceParams tracklistSourceParams, PlaylistId parentPlaylistId) {
        // Forwards to the default implementation in PlaylistActionsListener, passing this fragment
        // as the listener.
        PlaylistActionsListener.DefaultImpls.openPlaylistWithStat(this, playlistId, tracklistSourceParams, parentPlaylistId);
    }

    @Override
    public void onPlaylistDownloadClick(PlaylistId playlistId, int i) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        // Source params start from the list's listening source; the index 0 is ignored by
        // getSourceScreen. Title, subtitle and description are added only when the fragment was
        // opened with a qid and lists an artist's playlists. The description is the artist's
        // server id, or null if source is not an ArtistId.
        TracklistSourceParams tracklistSourceParams = new TracklistSourceParams(getSourceScreen(0), null, 0, null, null, null, 62, null);
        String string = requireArguments().getString("extra_qid");
        if (string != null) {
            SourceType sourceType2 = this.sourceType;
            EntityId entityId = null;
            // This null check repeats throughout the class.
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached and the code below always works on a non-null value.
            if (sourceType2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sourceType");
                sourceType2 = null;
            }
            // Every other kind keeps only the listening-source defaults, even when a qid was
            // supplied.
            if (sourceType2 == SourceType.ARTIST) {
                tracklistSourceParams.setTitle(string);
                tracklistSourceParams.setSubtitle("artist");
                EntityId entityId2 = this.source;
                if (entityId2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                } else {
                    entityId = entityId2;
                }
                tracklistSourceParams.setDescription(entityId instanceof ArtistId ? ((ArtistId) entityId).getServerId() : null);
            }
        }
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // handler must only run from UI events while the fragment is on screen.
        androidx.fragment.app.FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        new PlaylistMenuDialog(requireActivity, playlistId, tracklistSourceParams, this).show();
    }

    @Override
    public void onPageLoaded(PagedRequest<AlbumId> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "args");
        PagedRequest<? extends EntityId> pagedRequest2 = this.params;
        if (pagedRequest2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("params");
            pagedRequest2 = null;
        }
        // Requests are matched by the equality of their entity ids, not by identity, so a request
        // built around an equal id loaded separately still counts as the same source.
        if (Intrinsics.areEqual(pagedRequest2.getEntityId(), pagedRequest.getEntityId())) {
            this.params = pagedRequest;
            // getActivity is null once the fragment is detached. In that case params is still
            // updated, but no reload is scheduled.
            Activity activity = getActivity();
            if (activity != null) {
                // runOnUiThread runs reloadData at once when already on the main thread and posts
                // it otherwise, so callbacks from background threads never touch the list
                // directly.
                activity.runOnUiThread(() -> reloadData());
            }
        }
    }

    @Override
    public void onActivity(PagedRequest<MusicActivityId> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        PagedRequest<? extends EntityId> pagedRequest2 = this.params;
        if (pagedRequest2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("params");
            pagedRequest2 = null;
        }
        if (Intrinsics.areEqual(pagedRequest2.getEntityId(), pagedRequest.getEntityId())) {
            this.params = pagedRequest;
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> reloadData());
            }
        }
    }

    @Override
    public void onPlaylistLongClick(PlaylistId playlistId, int i) {
        PlaylistEventListener.Defaults.showPlaylistOptions(this, playlistId, i);
    }

    @Override
    public void onAlbumPage(PagedRequest<ArtistId> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "args");
        PagedRequest<? extends EntityId> pagedRequest2 = this.params;
        if (pagedRequest2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("params");
            pagedRequest2 = null;
        }
        if (Intrinsics.areEqual(pagedRequest2.getEntityId(), pagedRequest.getEntityId())) {
            this.params = pagedRequest;
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> reloadData());
            }
        }
    }

    @Override
    public boolean isLoading() {
        return this.isDataLoaded;
    }

    @Override
    public void onTabSelected(int i) {
        SourceType sourceType2 = this.sourceType;
        if (sourceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceType");
            sourceType2 = null;
        }
        switch (sourceType2) {
            case ARTIST:
                App2.getAnalytics().getMainTapEvents().trackArtistTap(ClickTarget.playlists_full_list, false);
                return;
            case ALBUM:
                App2.getAnalytics().getMainTapEvents().trackAlbumTap(ClickTarget.playlists_full_list, false);
                return;
            case PLAYLIST:
                App2.getAnalytics().getMainTapEvents().trackPlaylistTap(ClickTarget.similar_playlists_full_list, false);
                return;
            case HOME:
                Analytics.MainTapEvents mainTapEvents = App2.getAnalytics().getMainTapEvents();
                EntityId entityId = this.source;
                if (entityId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    entityId = null;
                }
                // The cast needs source to be a HomeMusicPage. It throws ClassCastException if the
                // home page storage returned some other EntityId.
                mainTapEvents.trackCarouselTap(((HomeMusicPage) entityId).getType().getListTap());
                return;
            case GENRE_BLOCK:
                EntityId entityId2 = this.source;
                if (entityId2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    entityId2 = null;
                }
                // onCreate always stores a GenreBlock for this kind, either loaded or freshly
                // constructed. The genre's server id goes along with the event.
                GenreBlock genreBlock = (GenreBlock) entityId2;
                App2.getAnalytics().getMainTapEvents().trackGenresTap(genreBlock.getType().getListTap(), genreBlock.getGenreServerId());
                return;
            case PERSON:
                App2.getAnalytics().getMainTapEvents().trackProfileTap(ClickTarget.user_playlists_full_list);
                return;
            case COMPILATIONS_AND_ACTIVITIES:
                App2.getAnalytics().getMainTapEvents().trackCarouselTap(ClickTarget.marketing_playlists_mood_full_list);
                return;
        }
    }

    @Override
    public void addToQueue(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.removePlaylist(this, playlistId);
    }

    @Override
    public boolean isPlaylistEnabled() {
        return PlaylistEventListener.Defaults.isPlaylistEnabled(this);
    }

    @Override
    public void onGenreBlockLoaded(PagedRequest<GenreBlock> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        EntityId source2 = pagedRequest.getEntityId();
        PagedRequest<? extends EntityId> pagedRequest2 = this.params;
        if (pagedRequest2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("params");
            pagedRequest2 = null;
        }
        if (Intrinsics.areEqual(source2, pagedRequest2.getEntityId())) {
            this.params = pagedRequest;
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> reloadData());
            }
        }
    }

    @Override
    public int getTitleResId() {
        return com.uma.musicvl.R.string.title_playlists;
    }

    @Override
    protected String getTitle() {
        EntityId entityId = this.source;
        if (entityId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("source");
            entityId = null;
        }
        if ((entityId instanceof HomeMusicPage) && ((HomeMusicPage) entityId).getType() == MusicPageType.moderatorCompilation) {
            EntityId entityId2 = this.source;
            if (entityId2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("source");
                entityId2 = null;
            }
            return ((HomeMusicPage) entityId2).getSubtitle();
        }
        if (entityId instanceof MusicActivityId) {
            EntityId entityId3 = this.source;
            if (entityId3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("source");
                entityId3 = null;
            }
            // The kind is checked only as MusicActivityId, but the cast needs the concrete
            // MusicActivity. Any other implementation would throw ClassCastException.
            String title = ((MusicActivity) entityId3).getTitle();
            return title == null ? super.getTitle() : title;
        }
        return super.getTitle();
    }

    @Override
    public void onPlaylistsChanged(PagedRequest<PersonId> pagedRequest) {
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        PagedRequest<? extends EntityId> pagedRequest2 = this.params;
        if (pagedRequest2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("params");
            pagedRequest2 = null;
        }
        if (Intrinsics.areEqual(pagedRequest2.getEntityId(), pagedRequest.getEntityId())) {
            this.params = pagedRequest;
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> reloadData());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        PagedRequest<? extends EntityId> activityParams = null;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Bundle.getLong returns 0 for an absent key, so a missing id and an id of 0 both take the
        // error branch. getInt likewise returns 0 for an absent key, so a missing sourceType reads
        // as ARTIST rather than as null.
        Long valueOf = arguments != null ? Long.valueOf(arguments.getLong("id")) : null;
        Bundle arguments2 = getArguments();
        Integer valueOf2 = arguments2 != null ? Integer.valueOf(arguments2.getInt("sourceType")) : null;
        // On bad arguments, the exception is reported without being thrown, the screen is popped
        // through MainActivity when one is available, and sourceType, source and params stay
        // unset.
        if (valueOf == null || valueOf.longValue() == 0 || valueOf2 == null) {
            CrashReporter.INSTANCE.logException(new IllegalArgumentException("please supply source id"), true);
            MainActivity mainActivity = getMainActivity();
            if (mainActivity != null) {
                mainActivity.onBackPressed();
            }
        } else {
            // values()[i] throws ArrayIndexOutOfBoundsException for an ordinal outside the enum.
            // With eight constants, a stored 8 would fail here.
            SourceType sourceType2 = SourceType.values()[valueOf2.intValue()];
            this.sourceType = sourceType2;
            if (sourceType2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sourceType");
                sourceType2 = null;
            }
            EntityId artistId = null;
            // Loads the source entity from the storage for its kind. Intrinsics.checkNotNull
            // throws NullPointerException when the row is missing, except for GENRE_BLOCK and
            // SPECIAL, which substitute empty instances.
            switch (sourceType2) {
                case ARTIST:
                    artistId = App2.getDatabase().getArtistDao().getViewById(valueOf.longValue());
                    Intrinsics.checkNotNull(artistId);
                    this.source = artistId;
                    break;
                case ALBUM:
                    artistId = App2.getDatabase().getAlbumRepository().getViewById(valueOf.longValue());
                    Intrinsics.checkNotNull(artistId);
                    this.source = artistId;
                    break;
                case PLAYLIST:
                    artistId = App2.getDatabase().getPlaylistDao().getViewById(valueOf.longValue());
                    Intrinsics.checkNotNull(artistId);
                    this.source = artistId;
                    break;
                case HOME:
                    EntityStorage homePagesDao = App2.getDatabase().getHomePageDao();
                    artistId = homePagesDao.getById(valueOf.longValue());
                    Intrinsics.checkNotNull(artistId);
                    this.source = artistId;
                    break;
                case GENRE_BLOCK:
                    GenreBlock genreBlock = App2.getDatabase().getGenreBlockDao().getById(valueOf.longValue());
                    if (genreBlock == null) {
                        genreBlock = new GenreBlock();
                    }
                    artistId = genreBlock;
                    this.source = artistId;
                    break;
                case SPECIAL:
                    SpecialProjectBlock specialProjectBlock = App2.getDatabase().getSpecialProjectBlockDao().getById(valueOf.longValue());
                    if (specialProjectBlock == null) {
                        specialProjectBlock = new SpecialProjectBlock();
                    }
                    artistId = specialProjectBlock;
                    this.source = artistId;
                    break;
                case PERSON:
                    EntityStorage personsDao = App2.getDatabase().getPersonDataSource();
                    artistId = personsDao.getById(valueOf.longValue());
                    Intrinsics.checkNotNull(artistId);
                    this.source = artistId;
                    break;
                case COMPILATIONS_AND_ACTIVITIES:
                    EntityStorage musicActivities = App2.getDatabase().getMusicActivityDao();
                    artistId = musicActivities.getById(valueOf.longValue());
                    Intrinsics.checkNotNull(artistId);
                    this.source = artistId;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Saved state under paged_request_params, the same key onSaveInstanceState writes,
            // takes priority. This keeps the paging progress when the fragment is recreated. A
            // fresh request is built only when none was saved.
            PagedRequest<? extends EntityId> pagedRequest = bundle != null ? (PagedRequest) bundle.getParcelable("paged_request_params") : null;
            if (pagedRequest == null) {
                SourceType sourceType3 = this.sourceType;
                if (sourceType3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sourceType");
                    sourceType3 = null;
                }
                // Each branch casts source to the id type of its kind and wraps it in a new
                // PagedRequest. The unchecked generic casts in createDataSource depend on this
                // pairing.
                switch (sourceType3) {
                    case ARTIST:
                        EntityId entityId = this.source;
                        if (entityId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            entityId = null;
                        }
                        pagedRequest = new PagedRequest<>((ArtistId) entityId);
                        break;
                    case ALBUM:
                        EntityId entityId2 = this.source;
                        if (entityId2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            entityId2 = null;
                        }
                        pagedRequest = new PagedRequest<>((AlbumId) entityId2);
                        break;
                    case PLAYLIST:
                        EntityId entityId3 = this.source;
                        if (entityId3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            entityId3 = null;
                        }
                        pagedRequest = new PagedRequest<>((PlaylistId) entityId3);
                        break;
                    case HOME:
                        EntityId entityId4 = this.source;
                        if (entityId4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            entityId4 = null;
                        }
                        pagedRequest = new PagedRequest<>((HomeMusicPageId) entityId4);
                        break;
                    case GENRE_BLOCK:
                        EntityId entityId5 = this.source;
                        if (entityId5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            entityId5 = null;
                        }
                        pagedRequest = new PagedRequest<>((GenreBlockId) entityId5);
                        break;
                    case SPECIAL:
                        EntityId entityId6 = this.source;
                        if (entityId6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            entityId6 = null;
                        }
                        pagedRequest = new PagedRequest<>((SpecialProjectBlockId) entityId6);
                        break;
                    case PERSON:
                        EntityId entityId7 = this.source;
                        if (entityId7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            entityId7 = null;
                        }
                        pagedRequest = new PagedRequest<>((PersonId) entityId7);
                        break;
                    case COMPILATIONS_AND_ACTIVITIES:
                        EntityId entityId8 = this.source;
                        if (entityId8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("source");
                            entityId8 = null;
                        }
                        pagedRequest = new PagedRequest<>((MusicActivityId) entityId8);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            this.params = pagedRequest;
        }
        // Only on first creation, with no saved state, does a COMPILATIONS_AND_ACTIVITIES list ask
        // MusicActivitySync to load the activity's playlists. Recreated fragments rely on the
        // restored params instead.
        if (bundle == null) {
            SourceType sourceType4 = this.sourceType;
            if (sourceType4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sourceType");
                sourceType4 = null;
            }
            if (sourceType4 == SourceType.COMPILATIONS_AND_ACTIVITIES) {
                EntityStorage musicActivities2 = App2.getDatabase().getMusicActivityDao();
                PagedRequest<? extends EntityId> pagedRequest2 = this.params;
                if (pagedRequest2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("params");
                    pagedRequest2 = null;
                }
                // The activity is looked up again by the id held in params. If it is not found,
                // onCreate returns early and no sync request is sent.
                MusicActivity musicActivity = (MusicActivity) musicActivities2.getById(pagedRequest2.getEntityId().get_id());
                if (musicActivity == null) {
                    return;
                }
                String lastModified = musicActivity.getLastModified();
                // A missing lastModified value is sent as the four-letter text "null", not as a
                // null reference.
                if (lastModified == null) {
                    lastModified = "null";
                }
                // onActivity, registered with this same service's notifier in onResume, is where
                // this fragment accepts updated params for the shown activity.
                MusicActivitySync activitySync = App2.getDataManager().getAppServices().getMusicActivitySync();
                PagedRequest<? extends EntityId> pagedRequest3 = this.params;
                if (pagedRequest3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("params");
                } else {
                    activityParams = pagedRequest3;
                }
                activitySync.loadActivityPlaylists((PagedRequest<MusicActivityId>) activityParams, 20, lastModified);
            }
        }
    }

    @Override
    public void onTracklistMenuClick(PlaylistTracklistImpl playlistTracklistImpl, int i) {
        // Runs the interface's default behavior for a tracklist menu click.
        PlaylistEventListener.super.onTracklistMenuClick(playlistTracklistImpl, i);
    }

    @Override
    public void openPlaylistScreen(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.unlikePlaylist(this, playlistId);
    }

    @Override
    public void onPlaylistSourceClick(PlaylistId playlistId, ListeningSource listeningSource, MusicUnit musicUnit) {
        PlaylistEventListener.Defaults.openPlaylist(this, playlistId, listeningSource, musicUnit);
    }

    @Override
    public void onPlaylistDeleteClick(PlaylistId playlistId, int i) {
        PlaylistEventListener.Defaults.onPlaylistMenuClick(this, playlistId, i);
    }

    @Override
    public void onPlaylistViewClick(PlaylistView playlistView) {
        PlaylistEventListener.Defaults.showPlaylistMenu(this, playlistView);
    }

    @Override
    public void removePlaylist(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.openPlaylistInfo(this, playlistId);
    }

    @Override
    public void onStop() {
        super.onStop();
        SourceType sourceType2 = this.sourceType;
        if (sourceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceType");
            sourceType2 = null;
        }
        switch (sourceType2) {
            case ARTIST:
                App2.getDataManager().getAppServices().getArtistManager().getAlbumPageNotifier().minusAssign(this);
                return;
            case ALBUM:
                App2.getDataManager().getAppServices().getAlbumRepository().getPageNotifier().minusAssign(this);
                return;
            case PLAYLIST:
                App2.getDataManager().getAppServices().getPlaylistRepository().getUpdateNotifier().minusAssign(this);
                return;
            case HOME:
                return;
            case GENRE_BLOCK:
                App2.getDataManager().getAppServices().getGenreBlockManager().getGenreBlockEvent().minusAssign(this);
                return;
            case SPECIAL:
                return;
            case PERSON:
                App2.getDataManager().getAppServices().getPersonDataUpdater().getPlaylistsListeners().minusAssign(this);
                return;
            case COMPILATIONS_AND_ACTIVITIES:
                App2.getDataManager().getAppServices().getMusicActivitySync().getActivityNotifier().minusAssign(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPlaylistClick(PlaylistId playlistId, int i, MusicUnit musicUnit) {
        PlaylistEventListener.Defaults.onPlaylistSourceAction(this, playlistId, i, musicUnit);
    }

    @Override
    public void onResume() {
        SourceType sourceType2 = this.sourceType;
        if (sourceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceType");
            sourceType2 = null;
        }
        switch (sourceType2) {
            case ARTIST:
                App2.getDataManager().getAppServices().getArtistManager().getAlbumPageNotifier().plusAssign(this);
                break;
            case ALBUM:
                App2.getDataManager().getAppServices().getAlbumRepository().getPageNotifier().plusAssign(this);
                break;
            case PLAYLIST:
                App2.getDataManager().getAppServices().getPlaylistRepository().getUpdateNotifier().plusAssign(this);
                break;
            case HOME:
                break;
            case GENRE_BLOCK:
                App2.getDataManager().getAppServices().getGenreBlockManager().getGenreBlockEvent().plusAssign(this);
                break;
            case SPECIAL:
                break;
            case PERSON:
                App2.getDataManager().getAppServices().getPersonDataUpdater().getPlaylistsListeners().plusAssign(this);
                break;
            case COMPILATIONS_AND_ACTIVITIES:
                App2.getDataManager().getAppServices().getMusicActivitySync().getActivityNotifier().plusAssign(this);
                break;
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        PagedRequest<? extends EntityId> pagedRequest = this.params;
        if (pagedRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("params");
            pagedRequest = null;
        }
        bundle.putParcelable("paged_request_params", pagedRequest);
    }

    @Override
    public void openPlaylistInfo(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.openPlaylistScreen(this, playlistId);
    }

    @Override
    public void unlikePlaylist(PlaylistId playlistId) {
        PlaylistActionsListener.DefaultImpls.addToQueue(this, playlistId);
    }

    @Override
    public void playPlaylist(PlaylistId playlistId, TracklistSourceParams tracklistSourceParams) {
        PlaylistActionsListener.DefaultImpls.playPlaylist(this, playlistId, tracklistSourceParams);
    }

    @Override
    public void onTracklistUpdated(PlaylistId playlistId, Tracklist.UpdateReason updateReason) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        Intrinsics.checkNotNullParameter(updateReason, "reason");
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> reloadData());
        }
    }

    @Override
    public ListeningSource getSourceScreen(int i) {
        MusicListAdapter adapter = getAdapter();
        Intrinsics.checkNotNull(adapter);
        return adapter.getDataSource().getSourceScreen();
    }

    @Override
    public void openPerson(PersonId personId) {
        PlaylistActionsListener.DefaultImpls.openPerson(this, personId);
    }

    @Override
    public DataSource3 createDataSource(MusicListAdapter musicListAdapter, DataSource3 data2, Bundle bundle) {
        Intrinsics.checkNotNullParameter(musicListAdapter, "adapter");
        SourceType sourceType2 = this.sourceType;
        if (sourceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceType");
            sourceType2 = null;
        }
        switch (sourceType2) {
            case ARTIST:
                String filterText = getFilterText();
                PagedRequest<? extends EntityId> pagedRequest = this.params;
                if (pagedRequest == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("params");
                    pagedRequest = null;
                }
                // The cast to PagedRequest<ArtistId> is unchecked. It holds only because onCreate
                // built or restored params for the same kind.
                return new ArtistPlaylistListDataSource((PagedRequest<ArtistId>) pagedRequest, filterText, this);
            case ALBUM:
                String filterText2 = getFilterText();
                EntityId entityId = this.source;
                if (entityId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    entityId = null;
                }
                return new AlbumPlaylistListDataSource((AlbumId) entityId, filterText2, this);
            case PLAYLIST:
                String filterText3 = getFilterText();
                EntityId entityId2 = this.source;
                if (entityId2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    entityId2 = null;
                }
                return new PlaylistPlaylistListDataSource((PlaylistId) entityId2, this, filterText3);
            case HOME:
                String filterText4 = getFilterText();
                EntityId entityId3 = this.source;
                if (entityId3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    entityId3 = null;
                }
                // source must be a concrete HomeMusicPage and, under SPECIAL, a
                // SpecialProjectBlock, or these casts throw ClassCastException. Constructor
                // argument order also differs: some take the filter text second, others third.
                return new HomePagePlaylistListDataSource((HomeMusicPage) entityId3, this, filterText4);
            case GENRE_BLOCK:
                String filterText5 = getFilterText();
                PagedRequest<? extends EntityId> pagedRequest2 = this.params;
                if (pagedRequest2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("params");
                    pagedRequest2 = null;
                }
                return new GenreBlockPlaylistListDataSource((PagedRequest<GenreBlock>) pagedRequest2, this, filterText5);
            case SPECIAL:
                String filterText6 = getFilterText();
                EntityId entityId4 = this.source;
                if (entityId4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    entityId4 = null;
                }
                return new SpecialBlockPlaylistListDataSource((SpecialProjectBlock) entityId4, this, filterText6);
            case PERSON:
                String filterText7 = getFilterText();
                PagedRequest<? extends EntityId> pagedRequest3 = this.params;
                if (pagedRequest3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("params");
                    pagedRequest3 = null;
                }
                return new PersonPlaylistListDataSource((PagedRequest<PersonId>) pagedRequest3, filterText7, this);
            case COMPILATIONS_AND_ACTIVITIES:
                String filterText8 = getFilterText();
                PagedRequest<? extends EntityId> pagedRequest4 = this.params;
                if (pagedRequest4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("params");
                    pagedRequest4 = null;
                }
                return new MusicActivityPlaylistsDataSource((PagedRequest<MusicActivityId>) pagedRequest4, filterText8, this);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

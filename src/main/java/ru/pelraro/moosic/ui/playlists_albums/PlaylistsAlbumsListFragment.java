/*
 * Shows the playlists and albums of one updates-feed event block as a list screen. A caller builds
 * it through Companion.newInstance, which stores the block id and a source-type ordinal in the
 * arguments. onCreate reads them back and loads the block from the database into source, and
 * createDataSource then passes it as the event id to UpdatesFeedEventPlaylistsAlbumsDataSource.
 * createDataSource, getTitleResId and onTabSelected all read sourceType and source, so they depend
 * on onCreate having taken its loading path first. The view binding exists only between
 * onCreateView and onDestroyView, and the listener methods hand this fragment to the interfaces'
 * shared default implementations.
 */
package ru.pelraro.moosic.ui.playlists_albums;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockView;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.ui.base.BaseListFragment;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.AlbumClickListener;
import unnamed.AlbumMenuCallback;
import unnamed.App2;
import unnamed.CrashReporter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.IndexedCollection;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DataSource3;
import unnamed.ListFragmentBinding;
import unnamed.ListeningSource;
import kotlin.NoWhenBranchMatchedException;
import unnamed.PlaylistActionsListener;
import unnamed.PlaylistEventListener;
import unnamed.PlaylistMenuDialog;
import unnamed.TappableItem;
import unnamed.TracklistSourceParams;

public final class PlaylistsAlbumsListFragment extends BaseListFragment implements PlaylistEventListener, AlbumClickListener, PlaylistActionsListener, AlbumMenuCallback {
    /**
     * A static holder for the factory; the marker constructor only forwards to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Non-null only while the view exists: it is set in onCreateView and cleared in onDestroyView.
     */
    private ListFragmentBinding binding;

    /**
     * Filled in onCreate from the arguments; until then, every reader throws an
     * uninitialized-property exception.
     */
    private PlaylistsAlbumsListFragment.SourceType sourceType;
    /**
     * Holds the loaded UpdatesFeedEventBlock itself, not just its id. It is cast to the block type
     * for the title and to the id type for the data source.
     */
    private EntityId source;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker markerConstructionDefault) {
            this();
        }

        /**
         * Accepts only an UpdatesFeedEventBlockId; any other id throws IllegalArgumentException
         * before a fragment is returned. The arguments carry the raw id under "id" and the enum
         * ordinal under "sourceType", so UPDATES_FEED_EVENT is stored as 0.
         */
        public final PlaylistsAlbumsListFragment newInstance(EntityId entityId) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            PlaylistsAlbumsListFragment fragment = new PlaylistsAlbumsListFragment();
            Bundle args = new Bundle();
            SourceType sourceType = null;
            if (entityId instanceof UpdatesFeedEventBlockId) {
                sourceType = SourceType.UPDATES_FEED_EVENT;
            } else {
                throw new IllegalArgumentException("Unsupported source type " + entityId);
            }
            args.putLong("id", entityId.get_id());
            // The ordinal is decoded in onCreate through values(), so reordering the enum
            // constants changes what stored arguments mean.
            args.putInt("sourceType", sourceType.ordinal());
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * The only supported source kind; every switch below has a branch for it alone.
     */
    public enum SourceType {
        UPDATES_FEED_EVENT
    }

    @Override
    public void onCreate(Bundle bundle) {
        Integer i;
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        // Bundle.getLong returns 0 for a missing key, so the zero check below is what actually
        // catches a missing id.
        Long ll = null;

        if (bundle2 != null) {
            ll = bundle2.getLong("id");
        }
        Bundle bundle3 = getArguments();
        if (bundle3 != null) {
            i = bundle3.getInt("sourceType");
        } else {
            i = null;
        }
        // On a missing id or type, the error is reported and the screen backs out, and sourceType
        // and source stay unset.
        if (ll == null || ll.longValue() == 0 || i == null) {
            CrashReporter.INSTANCE.logException(new IllegalArgumentException("please supply source id"), true);
            MainActivity activity = getMainActivity();
            if (activity != null) {
                activity.onBackPressed();
                return;
            }
            return;
        }
        // The stored value must be a valid ordinal; an out-of-range value throws
        // ArrayIndexOutOfBoundsException here.
        SourceType sourceType2 = SourceType.values()[i.intValue()];
        this.sourceType = sourceType2;
        if (sourceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceType");
            sourceType2 = null;
        }
        switch (sourceType2) {
            case UPDATES_FEED_EVENT:
                // Loads the whole block row. checkNotNull throws if no block has this id, so a
                // stale id fails here and not later.
                UpdatesFeedEventBlock view = App2.getDatabase().getUpdatesFeedEventBlockDao().getById(ll);
                Intrinsics.checkNotNull(view);
                this.source = view;
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Ignores the incoming dataSource and saved state and builds a fresh source for the event,
     * with this fragment as its callback. The cast works because source holds the loaded block.
     */
    @Override
    public DataSource3 createDataSource(MusicListAdapter adapter, DataSource3 dataSource, Bundle savedInstanceState) {
        EntityId entityId;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        SourceType sourceType2 = this.sourceType;
        if (sourceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceType");
            sourceType2 = null;
        }
        switch (sourceType2) {
            case UPDATES_FEED_EVENT:
                EntityId entityId2 = this.source;
                if (entityId2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    entityId = null;
                } else {
                    entityId = entityId2;
                }
                return new UpdatesFeedEventPlaylistsAlbumsDataSource((UpdatesFeedEventBlockId) entityId, this);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Picks the title from the block's author type. USER gives user_updates and GROUP gives
     * community_updates, while NONE or ARTIST break out of the inner switch to the generic updates
     * string.
     */
    @Override
    public int getTitleResId() {
        EntityId entityId;
        SourceType sourceType2 = this.sourceType;
        if (sourceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceType");
            sourceType2 = null;
        }
        switch (sourceType2) {
            case UPDATES_FEED_EVENT:
                EntityId entityId2 = this.source;
                if (entityId2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("source");
                    entityId = null;
                } else {
                    entityId = entityId2;
                }
                switch (((UpdatesFeedEventBlock) entityId).getAuthorType()) {
                    case USER:
                        return R.string.user_updates;
                    case GROUP:
                        return R.string.community_updates;
                    case NONE:
                        break;
                    case ARTIST:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return R.string.updates;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Every item shares the listening source of the whole data source.
    @Override
    public ListeningSource getSourceScreen(int i) {
        MusicListAdapter adapter = getAdapter();
        Intrinsics.checkNotNull(adapter);
        return adapter.getDataSource().getSourceScreen();
    }

    /**
     * Reports an analytics tap for the item at position i. The item must be a TappableItem, which
     * holds for both kinds of rows that the data source's loadItems produces.
     */
    @Override
    public void onTabSelected(int i) {
        MusicListAdapter adapter = getAdapter();
        Intrinsics.checkNotNull(adapter);
        IndexedCollection dataSource = adapter.getDataSource();
        SourceType sourceType2 = this.sourceType;
        if (sourceType2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceType");
            sourceType2 = null;
        }
        switch (sourceType2) {
            case UPDATES_FEED_EVENT:
                App2.getAnalytics().getMainTapEvents().trackFeedTap(((TappableItem) dataSource.get(i)).getTap());
                return;
            default:
                return;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        this.binding = ListFragmentBinding.inflate(inflater, viewGroup, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, when binding is null.
     */
    public final ListFragmentBinding getBinding() {
        ListFragmentBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding keeps the fragment from holding references to the destroyed views.
        this.binding = null;
    }

    /**
     * Each listener method from here on forwards to the interface's shared default code, passing
     * this fragment as the receiver.
     */
    @Override // unnamed.PlaylistEventListener
    public void onPlaylistLongClick(PlaylistId pl, int i) {
        PlaylistEventListener.Defaults.showPlaylistOptions(this, pl, i);
    }

    @Override
    public void onPlaylistDownloadClick(PlaylistId p, int i) {
        Intrinsics.checkNotNullParameter(p, "playlistId");
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Opens a PlaylistMenuDialog for the playlist. Its source params carry the listening
        // source for position i, and this fragment receives the dialog's callbacks.
        new PlaylistMenuDialog(activity, p, new TracklistSourceParams(getSourceScreen(i), null, 0, null, null, null, 62, null), this).show();
    }

    @Override // unnamed.PlaylistEventListener
    public void onPlaylistDeleteClick(PlaylistId pl, int i) {
        PlaylistEventListener.Defaults.onPlaylistMenuClick(this, pl, i);
    }

    @Override // unnamed.PlaylistEventListener
    public void onPlaylistViewClick(PlaylistView playlist) {
        PlaylistEventListener.Defaults.showPlaylistMenu(this, playlist);
    }

    @Override // unnamed.AlbumClickListener
    public void onAlbumPlayClickAt(AlbumListItemView album, int i, String bundleData) {
        AlbumClickListener.AlbumClickDefaults.onAlbumPlayClickAt(this, album, i, bundleData);
    }

    @Override // unnamed.AlbumClickListener
    public void onAlbumPlayClick(AlbumListItemView album, ListeningSource source, String bundleData) {
        AlbumClickListener.AlbumClickDefaults.onAlbumPlayClick(this, album, source, bundleData);
    }

    @Override // unnamed.AlbumClickListener
    public void onAlbumClick(AlbumId id, ListeningSource source, String bundleData) {
        AlbumClickListener.AlbumClickDefaults.onAlbumClick(this, id, source, bundleData);
    }

    @Override // unnamed.AlbumClickListener
    public void onAlbumShareClick(AlbumId id, int i) {
        // Calls the interface's own default method instead of a helper class, as
        // onAlbumRemoveClick does.
        AlbumClickListener.super.onAlbumShareClick(id, i);
    }

    @Override // unnamed.AlbumClickListener
    public void showAlbumMenu(AlbumId album, int i) {
        AlbumClickListener.AlbumClickDefaults.showAlbumMenu(this, album, i);
    }

    @Override // unnamed.AlbumClickListener
    public void onAlbumRemoveClick(AlbumId id, int positionInDataSource) {
        AlbumClickListener.super.onAlbumRemoveClick(id, positionInDataSource);
    }

    @Override // unnamed.AlbumClickListener
    public void onAlbumAddClick(AlbumId id, int i) {
        AlbumClickListener.AlbumClickDefaults.onAlbumActionClick(this, id, i);
    }

    @Override // unnamed.PlaylistActionsListener
    public void openPlaylistInfo(PlaylistId id) {
        PlaylistActionsListener.DefaultImpls.openPlaylistInfo(this, id);
    }

    @Override // unnamed.PlaylistActionsListener
    public void removePlaylist(PlaylistId id) {
        PlaylistActionsListener.DefaultImpls.removePlaylist(this, id);
    }

    @Override // unnamed.PlaylistActionsListener
    public void unlikePlaylist(PlaylistId id) {
        PlaylistActionsListener.DefaultImpls.unlikePlaylist(this, id);
    }

    @Override // unnamed.PlaylistActionsListener
    public void playPlaylist(PlaylistId id, TracklistSourceParams tracklistSourceParams) {
        PlaylistActionsListener.DefaultImpls.playPlaylist(this, id, tracklistSourceParams);
    }

    @Override // unnamed.PlaylistActionsListener
    public void addToQueue(PlaylistId id) {
        PlaylistActionsListener.DefaultImpls.addToQueue(this, id);
    }

    @Override // unnamed.PlaylistActionsListener
    public void openPlaylistWithStat(PlaylistId playlistId, TracklistSourceParams params, PlaylistId playlistWithStatId) {
        PlaylistActionsListener.DefaultImpls.openPlaylistWithStat(this, playlistId, params, playlistWithStatId);
    }

    @Override // unnamed.PlaylistActionsListener
    public void openPerson(PersonId personId) {
        PlaylistActionsListener.DefaultImpls.openPerson(this, personId);
    }

    @Override // unnamed.PlaylistEventListener
    public boolean checkEnabled() {
        return PlaylistEventListener.Defaults.checkEnabled(this);
    }

    @Override // unnamed.PlaylistEventListener
    public boolean isPlaylistEnabled() {
        return PlaylistEventListener.Defaults.isPlaylistEnabled(this);
    }

    @Override // unnamed.PlaylistEventListener
    public void onPlaylistClick(PlaylistId playlistId, int position, MusicUnit entity) {
        PlaylistEventListener.Defaults.onPlaylistSourceAction(this, playlistId, position, entity);
    }

    @Override // unnamed.PlaylistEventListener
    public void onTracklistMenuClick(PlaylistTracklistImpl pl, int position) {
        PlaylistEventListener.Defaults.onTracklistClick(this, pl, position);
    }

    @Override // unnamed.PlaylistEventListener
    public void onPlaylistSourceClick(PlaylistId playlistId, ListeningSource playlistSource, MusicUnit entity) {
        PlaylistEventListener.Defaults.openPlaylist(this, playlistId, playlistSource, entity);
    }

    @Override // unnamed.PlaylistEventListener
    public void openTracklist(PlaylistTracklistImpl pl, ListeningSource playlistSourceParams) {
        PlaylistEventListener.Defaults.onPlayClick(this, pl, playlistSourceParams);
    }
}

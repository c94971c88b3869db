/*
 * Implements EntityActions for a music list by passing each call to one of two places: the
 * EntityActions returned by the subclass's getFactory(), or a static helper in
 * EntityActions.Delegates that receives this object so it can call back into the methods here.
 * Four click handlers (tracklist menu, album play by position, playlist by position, album share)
 * first turn the adapter position into a ListeningSource through getListeningSource. When that
 * source is a main recommendation playlist or album, they store the current time in the profile
 * before forwarding the resolved source to the factory.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistId;
import ru.pelraro.moosic.model.entities.DynamicPlaylistView;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.RadioRootId;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.DownloadableTracklist;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.main.MainActivity;

public abstract class AbstractMusicListCallback implements EntityActions {

    private final MusicListAdapter adapter;
    private final EntityActions callback;

    /**
     * Both arguments are checked before assignment; a null adapter or callback makes
     * Intrinsics.checkNotNullParameter throw, naming the parameter.
     */
    public AbstractMusicListCallback(MusicListAdapter adapter, EntityActions callback) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public FragmentActivity getActivity() {
        return getFactory().getActivity();
    }

    @Override
    public MainActivity getMainActivity() {
        // Unlike getActivity, which asks the factory, this goes through the Delegates helper with
        // this object as the receiver.
        return EntityActions.Delegates.getMainActivity(this);
    }

    @Override
    public TracklistId getTracklistIdAt(int position) {
        return getFactory().getTracklistIdAt(position);
    }

    /**
     * Called anew for every forwarded action, so whatever a subclass returns at that moment
     * receives it; a null result makes each forwarding call throw NullPointerException.
     */
    public abstract EntityActions getFactory();

    /**
     * Public helper routed through Delegates with this as receiver; it is not marked as an
     * override here.
     */
    public void showItemRange(int firstItemIndex, int lastIndex) {
        EntityActions.Delegates.showItemRange(this, firstItemIndex, lastIndex);
    }

    @Override
    public void playTrackFromTracklist(MusicTrack track, TracklistId tracklist, TracklistSourceParams params) {
        getFactory().playTrackFromTracklist(track, tracklist, params);
    }

    @Override
    public void openTracklist(PlaylistTracklistImpl tracklistId, ListeningSource source) {
        EntityActions.Delegates.openTracklist(this, tracklistId, source);
    }

    @Override
    public void onTracklistMenuClick(PlaylistTracklistImpl playlist, int position) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");

        ListeningSource source = getListeningSource(position);

        // Only the recommendation-playlist source records the timestamp. The save runs before the
        // factory call, so it is stored even if opening the tracklist then throws.
        if (source == ListeningSource.main_recommendation_playlist) {
            saveRecommendationCluster();
        }

        // The factory receives the source resolved from the position, not one chosen by the
        // caller.
        getFactory().openTracklist(playlist, source);
    }

    /**
     * Records in the profile interactions, while an editor is open, when the recommendations were
     * last used (the clock's now, as HomeFragment does). The editor is closed on both paths. When a throwable occurs, it is passed
     * to closeFinally and then rethrown.
     */
    private void saveRecommendationCluster() {
        // The editor is opened first and closed after the write; the write itself reaches the
        // interactions through App2.getProfileVersion() rather than through the editor variable.
        VersionedStore.Editor profileVersion = App2.getProfileVersion().edit();
        try {
            App2.getProfileVersion().getInteractions().setRecommendationCluster(App2.getTimeSource().now());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(profileVersion, throwable);
            }
        }
        // On the success path, closing with a null cause lets an exception from close propagate
        // unchanged.
        CloseableKt.closeFinally(profileVersion, null);
    }

    public void followPerson(PersonId personId) {
        EntityActions.Delegates.followPerson(this, personId);
    }

    @Override
    public void playPerson(PersonId personId) {
        getFactory().playPerson(personId);
    }

    @Override
    public void setDeleteConfirmationShown(boolean z) {
        getFactory().setDeleteConfirmationShown(z);
    }

    @Override
    public void showEntity(EntityId entityId, final TracklistSourceParams sourceParams, final PlaylistId playlistId) {
        // Hands all three arguments to Delegates.addEntityToPlaylist; nothing is displayed or
        // resolved here.
        EntityActions.Delegates.addEntityToPlaylist(this, entityId, sourceParams, playlistId);
    }

    @Override
    public void onAlbumClick(AlbumId album, final ListeningSource source, final String str) {
        // Opens the album through Delegates.openAlbumWithSource with the given source, without
        // recording any recommendation timestamp.
        EntityActions.Delegates.openAlbumWithSource(this, album, source, str);
    }

    @Override
    public void onAlbumPlayClick(AlbumListItemView album, ListeningSource source, String sourceName) {
        // Takes the source as given and forwards it straight to the factory; onAlbumPlayClickAt
        // instead resolves the source from a position.
        getFactory().onAlbumPlayClick(album, source, sourceName);
    }

    @Override
    public void onAlbumAddClick(AlbumId albumId, int position) {
        getFactory().onAlbumAddClick(albumId, position);
    }

    @Override
    public void onPlaylistDownloadClick(PlaylistId playlistId, int position) {
        getFactory().onPlaylistDownloadClick(playlistId, position);
    }

    @Override
    public void onPlaylistDeleteClick(PlaylistId playlistId, int position) {
        getFactory().onPlaylistDeleteClick(playlistId, position);
    }

    @Override
    public boolean isReady() {
        // Answers with Delegates.isArtistSaved for this object.
        return EntityActions.Delegates.isArtistSaved(this);
    }

    public boolean isTrackSaved() {
        return EntityActions.Delegates.isTrackSaved(this);
    }

    public void setEntityCount(int count) {
        EntityActions.Delegates.setEntityCount(this, count);
    }

    @Override
    public void downloadTracklist(DownloadableTracklist downloadableTracklist) {
        EntityActions.Delegates.downloadTracklist(this, downloadableTracklist);
    }

    @Override
    public void onAlbumPlayClickAt(AlbumListItemView album, int position, String str) {
        Intrinsics.checkNotNullParameter(album, "album");

        // Example: if the position maps to main_recommendation_album, the timestamp is saved and
        // the factory then plays the album with that source; any other source skips the save.
        ListeningSource source = getListeningSource(position);

        if (source == ListeningSource.main_recommendation_album) {
            saveRecommendationCluster();
        }

        getFactory().onAlbumPlayClick(album, source, str);
    }

    @Override
    public void onPlaylistViewClick(PlaylistView playlistView) {
        getFactory().onPlaylistViewClick(playlistView);
    }

    @Override
    public void onPlaylistClick(PlaylistId playlistId, int i, MusicUnit musicUnit) {
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");

        // Follows the same pattern as the tracklist menu click, but the factory is called through
        // onPlaylistSourceClick with the resolved source and the given unit.
        ListeningSource source = getListeningSource(i);

        if (source == ListeningSource.main_recommendation_playlist) {
            saveRecommendationCluster();
        }

        getFactory().onPlaylistSourceClick(playlistId, source, musicUnit);
    }

    @Override
    public void onRadioRootClick(RadioRootId radioRootId, int i) {
        EntityActions.Delegates.openRadioRoot(this, radioRootId, i);
    }

    @Override
    public void onArtistPlay(ArtistId artistId, int i) {
        EntityActions.Delegates.updateArtistView(this, artistId, i);
    }

    @Override
    public void onPlaylistLongClick(PlaylistId playlistId, int i) {
        EntityActions.Delegates.removePlaylist(this, playlistId, i);
    }

    @Override
    public void onArtistClick(ArtistId artistId, int i, MusicUnit musicUnit, String str) {
        EntityActions.Delegates.handleArtistClick(this, artistId, i, musicUnit, str);
    }

    @Override
    public void onAlbumShareClick(AlbumId albumId, int i) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");

        // The album is opened through the factory's onAlbumClick with the resolved source and a
        // null third argument; the source is looked up a second time for the recommendation check.
        ListeningSource source = getListeningSource(i);
        if (getListeningSource(i) == ListeningSource.main_recommendation_album) {
            saveRecommendationCluster();
        }

        getFactory().onAlbumClick(albumId, source, null);
    }

    @Override
    public void onAlbumRemoveClick(AlbumId albumId, int i) {
        getFactory().onAlbumRemoveClick(albumId, i);
    }

    @Override
    public void showArtistMenu(Artist artist, int i) {
        EntityActions.Delegates.showArtistMenu(this, artist, i);
    }

    @Override
    public void showArtistOptions(ArtistId artistId, int i) {
        getFactory().showArtistOptions(artistId, i);
    }

    @Override
    public boolean isSingleTracklist() {
        // Answers with Delegates.isTrackLiked for this object.
        return EntityActions.Delegates.isTrackLiked(this);
    }

    @Override
    public boolean isLoading() {
        // Answers with Delegates.isAlbumSaved for this object.
        return EntityActions.Delegates.isAlbumSaved(this);
    }

    @Override
    public void onPlaylistSourceClick(PlaylistId playlistId, ListeningSource listeningSource, MusicUnit musicUnit) {
        // Direct forward with a source chosen by the caller; no timestamp is recorded on this
        // path.
        getFactory().onPlaylistSourceClick(playlistId, listeningSource, musicUnit);
    }

    @Override
    public void onTrackClick(AbsTrackImpl absTrackImpl, int i, int i2, boolean z) {
        getFactory().onTrackClick(absTrackImpl, i, i2, z);
    }

}

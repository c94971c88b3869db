package ru.pelraro.moosic.ui.artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Objects;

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
import ru.pelraro.moosic.ui.base.BaseListFragment;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;

import unnamed.App2;
import unnamed.ArtistMenuHost;
import unnamed.ClickTarget;
import unnamed.DataSource3;
import unnamed.EntityActions;
import unnamed.ListeningSource;
import unnamed.RecommendedArtistsDataSource;
import unnamed.TappableItem;
import unnamed.TracklistSourceParams;
import unnamed.ListWithFilterBinding;

/**
 * Full-list screen of recommended artists from the updates feed. Almost every EntityActions and
 * ArtistMenuHost method forwards to the shared defaults with this fragment as host.
 */
public final class UpdatesFeedRecommendedArtistsFragment extends BaseListFragment implements EntityActions, ArtistMenuHost {
	public static final UpdatesFeedRecommendedArtistsFragment.Companion Companion = new UpdatesFeedRecommendedArtistsFragment.Companion();
	/**
	 * Non-null only between onCreateView and onDestroyView; getBinding throws outside that span.
	 */
	private ListWithFilterBinding binding;

	@Override
	public int getTitleResId() {
     return com.uma.musicvl.R.string.title_recommend_artists;
  }

	@Override
	public DataSource3 createDataSource(MusicListAdapter adapter, DataSource3 previousDataSource, Bundle arguments) {
     // Previous source and arguments are ignored; each call builds a new recommended-artists
     // source.
     return new RecommendedArtistsDataSource(this, true, ListeningSource.feed_following, ClickTarget.artist_full_list_recommend);
  }

	@Override
	public ListeningSource getSourceScreen(int position) {
     // position is unused: every row reports the screen of the current data source.
     MusicListAdapter adapter = this.getAdapter();
     // Throws NullPointerException if no adapter is set yet.
     Objects.requireNonNull(adapter);
     return adapter.getDataSource().getSourceScreen();
  }

	@Override
	public void onItemTapped(int index) {
     MusicListAdapter adapter = this.getAdapter();
     Objects.requireNonNull(adapter);
     // index must lie within the data source, and the item there must be a TappableItem or the
     // cast throws.
     TappableItem item = (TappableItem)adapter.getDataSource().get(index);
     App2.getStatistics().getClickTracker().trackTap(item.getTap());
  }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     // Not attached to container; the returned root is added to the hierarchy by the fragment
     // framework.
     this.binding = ListWithFilterBinding.inflate(inflater, container, false);
     CoordinatorLayout root = this.getBinding().getRoot();
     return root;
  }

	@Override
	public void onDestroyView() {
     // The binding is cleared after the view is destroyed so no view references outlive it.
     super.onDestroyView();
     this.binding = null;
  }

	/**
	 * The EntityActions methods from here on forward unchanged to EntityActions.Delegates.
	 */
	@Override
	public boolean isTrackSaved() {
		return EntityActions.Delegates.isTrackSaved(this);
	}

	@Override
	public boolean isArtistSaved() {
		return EntityActions.Delegates.isArtistSaved(this);
	}

	@Override
	public boolean isAlbumSaved() {
		return EntityActions.Delegates.isAlbumSaved(this);
	}

	@Override
	public boolean isTrackLiked() {
		return EntityActions.Delegates.isTrackLiked(this);
	}

	@Override
	public void updateArtistView(ArtistId artistId, int index) {
		EntityActions.Delegates.updateArtistView(this, artistId, index);
	}

	@Override
	public void onAlbumTap(AlbumId albumId, int index) {
		EntityActions.Delegates.onAlbumTap(this, albumId, index);
	}

	@Override
	public void onAlbumLike(AlbumId albumId, int index) {
		EntityActions.Delegates.onAlbumLike(this, albumId, index);
	}

	@Override
	public void onAlbumOptions(AlbumId albumId, int index) {
		EntityActions.Delegates.onAlbumOptions(this, albumId, index);
	}

	@Override
	public void openAlbumWithSource(AlbumId albumId, ListeningSource source, String screenSource) {
		EntityActions.Delegates.openAlbumWithSource(this, albumId, source, screenSource);
	}

	@Override
	public void openAlbumMenu(AlbumId albumId, int index) {
		EntityActions.Delegates.openAlbumMenu(this, albumId, index);
	}

	@Override
	public void onArtistTapped(Artist artist, int position) {
		EntityActions.Delegates.onArtistTapped(this, artist, position);
	}

	@Override
	public void openArtist(ArtistId artistId, ListeningSource source) {
		// Artist navigation and menu logging go to the ArtistMenuHost defaults, not EntityActions.
		ArtistMenuHost.ArtistMenuDefaults.openArtistScreen(this, artistId, source);
	}

	@Override
	public void onArtistMenuClick(Artist artist) {
		ArtistMenuHost.ArtistMenuDefaults.logArtistView(this, artist);
	}

	@Override
	public void onArtistStat(ArtistId artistId, TracklistSourceParams params) {
		ArtistMenuHost.ArtistMenuDefaults.logArtistStat(this, artistId, params);
	}

	@Override
	public void onTrackClick(MusicTrack track, TracklistId tracklist, TracklistSourceParams params) {
		EntityActions.Delegates.onTrackClick(this, track, tracklist, params);
	}

	@Override
	public void onTrackFlagged(AbsTrackImpl track, TracklistSourceParams params, boolean asVkAudio) {
		EntityActions.Delegates.onTrackFlagged(this, track, params, asVkAudio);
	}

	@Override
	public void onTrackFromPlaylist(AbsTrackImpl track, TracklistSourceParams params, PlaylistId playlistId) {
		EntityActions.Delegates.onTrackFromPlaylist(this, track, params, playlistId);
	}

	@Override
	public void onTrackInTracklist(TrackId trackId, TracklistId tracklist, TracklistSourceParams params) {
		EntityActions.Delegates.onTrackInTracklist(this, trackId, tracklist, params);
	}

	@Override
	public void onTrackPositionClick(AbsTrackImpl track, int adapterPosition, int speed, boolean speedLimited) {
		EntityActions.Delegates.onTrackPositionClick(this, track, adapterPosition, speed, speedLimited);
	}

	@Override
	public void onTrackIndexClick(TrackId track, int index, int speed) {
		EntityActions.Delegates.onTrackIndexClick(this, track, index, speed);
	}

	@Override
	public void addEntityToPlaylist(EntityId entity, TracklistSourceParams params, PlaylistId playlistId) {
		EntityActions.Delegates.addEntityToPlaylist(this, entity, params, playlistId);
	}

	@Override
	public void onDownloadableTracklistClick(DownloadableTracklist downloadableTracklist, ListeningSource source) {
		EntityActions.Delegates.onDownloadableTracklistClick(this, downloadableTracklist, source);
	}

	@Override
	public void onDownloadableTracklistAction(DownloadableTracklist tracklist) {
		EntityActions.Delegates.onDownloadableTracklistAction(this, tracklist);
	}

	@Override
	public void onTrackMenu(TrackId track) {
		EntityActions.Delegates.onTrackMenu(this, track);
	}

	@Override
	public void playPlaylistTracklist(PlaylistTracklistImpl tracklist, ListeningSource source) {
		EntityActions.Delegates.playPlaylistTracklist(this, tracklist, source);
	}

	@Override
	public void onPersonPositionAction(PersonId personId, int index) {
		EntityActions.Delegates.onPersonPositionAction(this, personId, index);
	}

	@Override
	public void onPersonAction(PersonId personId) {
		EntityActions.Delegates.onPersonAction(this, personId);
	}

	@Override
	public void followPerson(PersonId personId) {
		EntityActions.Delegates.followPerson(this, personId);
	}

	@Override
	public void onPlaylistTracklistAction(PlaylistTracklistImpl tracklist, int index) {
		EntityActions.Delegates.onPlaylistTracklistAction(this, tracklist, index);
	}

	@Override
	public void onDynamicPlaylistAction(DynamicPlaylistId dynamicPlaylistId, int index) {
		EntityActions.Delegates.onDynamicPlaylistAction(this, dynamicPlaylistId, index);
	}

	@Override
	public void onDynamicPlaylistViewAction(DynamicPlaylistView playlistView, int index) {
		EntityActions.Delegates.onDynamicPlaylistViewAction(this, playlistView, index);
	}

	@Override
	public void onRadioRootAction(RadioRootId radioRootId, int index) {
		EntityActions.Delegates.onRadioRootAction(this, radioRootId, index);
	}

	@Override
	public void onPlaylistAction(PlaylistId playlistId, int index) {
		EntityActions.Delegates.onPlaylistAction(this, playlistId, index);
	}

	@Override
	public void onPlaylistMenuClick(PlaylistId playlistId, int index) {
		EntityActions.Delegates.onPlaylistMenuClick(this, playlistId, index);
	}

	@Override
	public void removePlaylist(PlaylistId playlistId, int index) {
		EntityActions.Delegates.removePlaylist(this, playlistId, index);
	}

	@Override
	public void onPlaylistUnitAction(PlaylistId playlistId, int index, MusicUnit musicUnit) {
		EntityActions.Delegates.onPlaylistUnitAction(this, playlistId, index, musicUnit);
	}

	@Override
	public void onPlaylistUnitClick(PlaylistId playlistId, ListeningSource source, MusicUnit musicUnit) {
		EntityActions.Delegates.onPlaylistUnitClick(this, playlistId, source, musicUnit);
	}

	@Override
	public void onPlaylistViewClick(PlaylistView playlistView) {
		EntityActions.Delegates.onPlaylistViewClick(this, playlistView);
	}

	@Override
	public void onAlbumListItemAction(AlbumListItemView album, int position, String screenSource) {
		EntityActions.Delegates.onAlbumListItemAction(this, album, position, screenSource);
	}

	@Override
	public void onAlbumListItemClick(AlbumListItemView album, ListeningSource source, String screenSource) {
		EntityActions.Delegates.onAlbumListItemClick(this, album, source, screenSource);
	}

	@Override
	public void onArtistAction(ArtistId artistId, int position) {
		EntityActions.Delegates.onArtistAction(this, artistId, position);
	}

	@Override
	public void onArtistUnitClick(ArtistId artist, int artistPosition, MusicUnit unit, String screenSource) {
		EntityActions.Delegates.onArtistUnitClick(this, artist, artistPosition, unit, screenSource);
	}

	@Override
	public void onTracklistItemClick(TracklistItem tracklistItem, int position) {
		EntityActions.Delegates.onTracklistItemClick(this, tracklistItem, position);
	}

	@Override
	public void onTracklistItemAction(TracklistItem tracklistItem, int index, String screenSource) {
		EntityActions.Delegates.onTracklistItemAction(this, tracklistItem, index, screenSource);
	}

	@Override
	public void onLoadingChanged(boolean loading) {
		EntityActions.Delegates.onLoadingChanged(this, loading);
	}

	@Override
	public void onEmptyStateChanged(boolean isAlbum) {
		EntityActions.Delegates.onEmptyStateChanged(this, isAlbum);
	}

	@Override
	public void onMusicActivityClick(MusicActivityId activityId) {
		EntityActions.Delegates.onMusicActivityClick(this, activityId);
	}

	@Override
	public void onRefresh() {
		EntityActions.Delegates.onRefresh(this);
	}

	public final ListWithFilterBinding getBinding() {
     ListWithFilterBinding binding = this.binding;
     // Throws NullPointerException when called while no view exists.
     Objects.requireNonNull(binding);
     return binding;
  }

	public static final class Companion {
		private Companion() {
		}

		/**
		 * Takes no arguments; the screen needs no Bundle to build its data source.
		 */
		public final UpdatesFeedRecommendedArtistsFragment newInstance() {
			return new UpdatesFeedRecommendedArtistsFragment();
		}
	}
}

/*
 * Shows the updates feed's recommended-artists list as a BaseListFragment. createDataSource
 * supplies a RecommendedArtistsDataSource with the feed_following listening source and the
 * artist_full_list_recommend click target, and this fragment as its callback. When a tab is
 * selected, the tap value of the item at that index is reported to analytics. The binding exists
 * only between onCreateView and onDestroyView, and getBinding throws outside that span. Entity and
 * artist-menu actions pass this fragment to the shared defaults of EntityActions and
 * ArtistMenuHost.
 */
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

public final class UpdatesFeedRecommendedArtistsFragment extends BaseListFragment implements EntityActions, ArtistMenuHost {
	public static final UpdatesFeedRecommendedArtistsFragment.Companion Companion = new UpdatesFeedRecommendedArtistsFragment.Companion();
	private ListWithFilterBinding binding;

	@Override
	public int getTitleResId() {
     return com.uma.musicvl.R.string.title_recommend_artists;
  }

	@Override
	public DataSource3 createDataSource(MusicListAdapter adapter, DataSource3 previousDataSource, Bundle arguments) {
     // Adapter, previous data source and arguments are all ignored; every call builds a fresh
     // source, and nothing is carried over from an earlier one.
     return new RecommendedArtistsDataSource(this, true, ListeningSource.feed_following, ClickTarget.artist_full_list_recommend);
  }

	@Override
	public ListeningSource getSourceScreen(int position) {
     MusicListAdapter adapter = this.getAdapter();
     Objects.requireNonNull(adapter);
     return adapter.getDataSource().getSourceScreen();
  }

	@Override
	public void onTabSelected(int index) {
     MusicListAdapter adapter = this.getAdapter();
     Objects.requireNonNull(adapter);
     // index is read as a row of the data source, and that item's tap value is what the
     // feed-following tap event records.
     TappableItem item = adapter.getDataSource().get(index);
     App2.getAnalytics().getMainTapEvents().trackFeedFollowingTap(item.getTap());
  }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     this.binding = ListWithFilterBinding.inflate(inflater, container, false);
     return this.getBinding().getRoot();
  }

	@Override
	public void onDestroyView() {
     super.onDestroyView();
     // Cleared after super.onDestroyView to drop the reference to the destroyed views; getBinding
     // then throws until onCreateView runs again.
     this.binding = null;
  }

	/**
	 * These forward unchanged to EntityActions.Delegates; EntityActions declares none of them.
	 */
	public boolean isTrackSaved() {
		return EntityActions.Delegates.isTrackSaved(this);
	}

	public boolean isArtistSaved() {
		return EntityActions.Delegates.isArtistSaved(this);
	}

	public boolean isAlbumSaved() {
		return EntityActions.Delegates.isAlbumSaved(this);
	}

	public boolean isTrackLiked() {
		return EntityActions.Delegates.isTrackLiked(this);
	}

	public void updateArtistView(ArtistId artistId, int index) {
		EntityActions.Delegates.updateArtistView(this, artistId, index);
	}

	public void openAlbumWithSource(AlbumId albumId, ListeningSource source, String screenSource) {
		EntityActions.Delegates.openAlbumWithSource(this, albumId, source, screenSource);
	}

	@Override
	public void openArtist(ArtistId artistId, ListeningSource source) {
		// The three artist-menu callbacks go to ArtistMenuHost's defaults with this fragment as
		// host: opening an artist screen, logging a menu view and logging artist stats.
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

	public void addEntityToPlaylist(EntityId entity, TracklistSourceParams params, PlaylistId playlistId) {
		EntityActions.Delegates.addEntityToPlaylist(this, entity, params, playlistId);
	}

	public void followPerson(PersonId personId) {
		EntityActions.Delegates.followPerson(this, personId);
	}

	public void onPlaylistMenuClick(PlaylistId playlistId, int index) {
		EntityActions.Delegates.onPlaylistMenuClick(this, playlistId, index);
	}

	public void removePlaylist(PlaylistId playlistId, int index) {
		EntityActions.Delegates.removePlaylist(this, playlistId, index);
	}

	/**
	 * Non-null accessor for the view binding; throws NullPointerException before onCreateView or
	 * after onDestroyView.
	 */
	public final ListWithFilterBinding getBinding() {
     ListWithFilterBinding binding = this.binding;
     Objects.requireNonNull(binding);
     return binding;
  }

	public static final class Companion {
		private Companion() {
		}

		/**
		 * Takes no arguments and sets none; createDataSource reads nothing from arguments.
		 */
		public final UpdatesFeedRecommendedArtistsFragment newInstance() {
			return new UpdatesFeedRecommendedArtistsFragment();
		}
	}
}

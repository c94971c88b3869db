/*
 * Pages through liked artists for the my-music artist list. loadItems asks the DAO for one page of
 * liked artists, chosen by myOnly, and wraps each row in a MyArtistItem.Data. The listening source
 * is always my_music_artist.
 */
package ru.pelraro.moosic.ui.artist;

import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.MyArtistItem;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class MyArtistsDataSource extends MusicPagedDataSource {

	public MyArtistsDataSource(boolean myOnly, DataSourceCallback callback) {
     super(new MyArtistItem.Data(ArtistView.Companion.getEMPTY()));
     this.myOnly = myOnly;
     this.callback = callback;
     this.listType = ListeningSource.my_music_artist;
     // Counted once here; getCount() returns this value, so additions or removals show only in a new
     // data source.
     this.count = App2.getDatabase().getArtistDao().countLiked(myOnly);
  }

	@Override
	public DataSourceCallback getCallback() {
     return this.callback;
  }

	@Override
	protected List<TappableItem> loadItems(int offset, int limit) {
     CursorBackedList<ArtistView> it = App2.getDatabase().getArtistDao().getLikedArtistsView(this.myOnly, offset, limit);
     List items;
     try {
        // toList copies the rows out before the cursor-backed list is closed below; on failure
        // closeFinally closes it and the exception is rethrown.
        items = it.map(MyArtistDataMapper.instance).toList();
     } catch (Throwable e) {
        CloseableKt.closeFinally(it, e);
        throw e;
     }

     CloseableKt.closeFinally(it, null);
     return items;
  }

	@Override
	public int getCount() {
     return this.count;
  }

	@Override
	public ListeningSource getSourceScreen() {
     return this.listType;
  }

	/**
	 * Passed to both countLiked and getLikedArtistsView, so the count and the pages cover the same
	 * set of artists.
	 */
	private final boolean myOnly;
	private final DataSourceCallback callback;
	private final ListeningSource listType;
	private final int count;
}

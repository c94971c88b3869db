/*
 * Builds the eleven blocks of an artist page on demand: create(i) picks one reader, runs it, and
 * wraps the returned items with the shared callback and a listening source in a BlockItemsAdapter.
 * Each reader queries the database through App2 and returns either an empty list, so the block
 * shows nothing, or a block of items. A block is usually a title row, then a carousel or up to
 * five rows, then a spacer. The artist id, callback and unit id are fixed at construction, and
 * nothing is cached, so every create call queries again.
 */
package ru.pelraro.moosic.ui.artist;

import kotlin.sequences.SequencesKt;
import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumListItemView;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistSocialContactView;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.MusicUnitId;
import ru.pelraro.moosic.model.entities.PersonView;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.types.SinglesTracklist;
import ru.pelraro.moosic.model.types.SinglesTracklistIdImpl;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem;
import ru.pelraro.moosic.ui.base.views.TextViewItem;

import unnamed.SequenceUtilsKt2;
import unnamed.ClickTarget;
import unnamed.App2;
import unnamed.BlockItemsAdapter;
import kotlin.io.CloseableKt;

import unnamed.CursorBackedList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import unnamed.EntityActions;
import unnamed.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DataSource3;
import unnamed.ListeningSource;
import unnamed.TappableItem;
import unnamed.TrackArtistListenerGroup;

/**
 * Fulfils the group factory contract: getCount reports how many blocks exist, and create builds
 * one of them by index.
 */
public final class ArtistDataSourceFactory implements TrackArtistListenerGroup.Factory {
  public static final Companion companion = new Companion(null);
  /**
   * Artist whose blocks are read. It also serves as the target of most view-all title rows and, in
   * readTopTracks, directly as the track source.
   */
  private final ArtistId artistId;
  /**
   * Handed unchanged to every BlockItemsAdapter that create builds, including the fallback for a
   * bad index.
   */
  private final EntityActions callback;
  /**
   * Unit whose description fills block 0. An id of 0 means there is none, and that block stays
   * empty without a database lookup.
   */
  private final MusicUnitId unitId;

  public ArtistDataSourceFactory(ArtistId artistId, EntityActions callback, MusicUnitId unitId) {
    // Each check throws before any field is assigned, so a half-built factory never exists.
    Intrinsics.checkNotNullParameter(artistId, "artistId");
    Intrinsics.checkNotNullParameter(callback, "callback");
    Intrinsics.checkNotNullParameter(unitId, "unitId");
    this.artistId = artistId;
    this.callback = callback;
    this.unitId = unitId;
  }

  /**
   * Reads the artist's own albums through the album link, asking with window arguments 0 and 10
   * but showing at most 9. The tenth row, if any, only turns on the title's view-all flag. With 10
   * rows the flag is true and the carousel shows 9; with 4 rows the flag is false and all 4 are
   * shown.
   */
  private final List<TappableItem> readAlbumsAndEp() {
    List list;
    CursorBackedList cursor = App2.getDatabase().getAlbumRepository().artistAlbums(this.artistId,
                                                        App2.getDatabase().getArtistAlbumLink(),
                                                        0, 10, "");

    try {
      // The one count drives both the empty check and the view-all flag.
      int size = cursor.count();
      if (size == 0) {
        // An empty list makes the whole block, title included, disappear.
        list = new ArrayList();
      } else {
        ArrayList<TappableItem> result = new ArrayList<>();
        String title = App2.getApp().getString(R.string.title_album_list);
        // Throws if getString yields null; the string is only the message.
        Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string.title_album_list)");
        boolean z = size > 9;
        MusicPage.ListType type = MusicPage.ListType.ALBUMS;
        ArtistId id = this.artistId;
        ClickTarget albums_view_all = ClickTarget.albums_view_all;
        // Title row: empty second text, the more-than-nine flag, and the list type plus artist id
        // that view-all opens.
        result.add(new BlockTitleItem.Data(title, "", z, type, id, albums_view_all));
        // toList drains the cursor here, before the close below, so the carousel holds no live
        // cursor.
        List carouselItems = cursor.take(9)
                                   .map(ArtistDataSourceFactory$readAlbumsAndEp$1$1.instance)
                                   .toList();
        ClickTarget albums_block = ClickTarget.albums_block;
        result.add(new CarouselItem.CarouselData(carouselItems, albums_block));
        int height = App2.getLayoutDimensions().getEmptyItemHeight();
        // Spacer whose height comes from the layout dimensions; it closes off the block.
        result.add(new EmptyItem.EmptyData(height));
        list = result;
      }
    } catch (Throwable e) {
      // Rethrows the original throwable while the finally closes the cursor. Passing e lets a
      // close failure be attached to it instead of replacing it.
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(cursor, e);
      }
    }
    // Success path only: the failure path has already closed the cursor inside the catch.
    CloseableKt.closeFinally(cursor, null);
    return list;
  }

  /**
   * Reads albums the artist features on, with the same ten-fetched, nine-shown pattern and the
   * featuring list type and click targets.
   */
  private final List<TappableItem> readFeaturedAlbums() {
    CursorBackedList<AlbumListItemView> cursor =
        App2.getDatabase().getAlbumRepository().featuringArtistAlbums(this.artistId, 0, 10);

    int size;
    List list;
    int i;
    try {
      i = cursor.count();
      size = i;
      if (i == 0) {
        list = new ArrayList();
      } else {
        // i is reused as the visible limit once its count has been copied into size, and it feeds
        // both the flag test and take.
        i = 9;
        ArrayList<TappableItem> result = new ArrayList<>();
        String title = App2.getApp().getString(R.string.title_featuring_album_list);
        Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string\u2026tle_featuring_album_list)");
        boolean z = size > i;
        MusicPage.ListType type = MusicPage.ListType.FEATURING;
        ArtistId id = this.artistId;
        ClickTarget featuring_albums_view_all = ClickTarget.featuring_albums_view_all;
        result.add(new BlockTitleItem.Data(title, "", z, type, id, featuring_albums_view_all));
        List carouselItems = cursor.take(i)
                                   .map(ArtistDataSourceFactory$readFeaturedAlbums$1$1.instance)
                                   .toList();
        ClickTarget featuring_albums_block = ClickTarget.featuring_albums_block;
        result.add(new CarouselItem.CarouselData(carouselItems, featuring_albums_block));
        int height = App2.getLayoutDimensions().getEmptyItemHeight();
        result.add(new EmptyItem.EmptyData(height));
        list = result;
      }
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(cursor, e);
      }
    }
    CloseableKt.closeFinally(cursor, null);
    return list;
  }

  /**
   * Reads the artist's social contacts. When there is at least one row, the block is a title
   * followed by every contact, with no limit and no trailing spacer.
   */
  private final List<TappableItem> readSocialContacts() {
    List list;
    CursorBackedList<ArtistSocialContactView> cursor =
        App2.getDatabase().getArtistSocialContactDao().getContactViews(this.artistId);
    try {
      if (cursor.size() > 0) {
        ArrayList list1 = new ArrayList();
        list = list1;
        String title = App2.getApp().getResources().getString(R.string.artist_social_contacts);
        Intrinsics.checkNotNullExpressionValue(title, "app().resources.getStrin\u2026g.artist_social_contacts)");
        // This title has its flag off, list type NONE, no target id and ClickTarget.None, so it
        // offers no view-all action.
        list1.add(new BlockTitleItem.Data(title, "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
        CollectionsKt.addAll(list, cursor.map(ArtistDataSourceFactory$readSocialContacts$1$1.instance));
      } else {
        // No contacts means no title either.
        list = new ArrayList();
      }
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(cursor, e);
      }
    }
    CloseableKt.closeFinally(cursor, null);
    return list;
  }

  /**
   * Loads the Artist row and builds its singles tracklist. Six items are fetched, five are shown,
   * and a sixth only sets the view-all flag; with 6 singles the flag is true and 5 rows appear. A
   * missing artist yields an empty block.
   */
  private final List<TappableItem> readSingles() {
    Artist artist =
        App2.getDatabase().getArtistDao().getByEntity(this.artistId);
    if (artist == null) {
      return new ArrayList();
    }
    SinglesTracklistIdImpl impl = new SinglesTracklist(artist);
    List list = impl.listItems(App2.getDatabase(), "", false, 0, 6).toList();
    ArrayList<TappableItem> list1 = new ArrayList<>();
    if (!list.isEmpty()) {
      String title = App2.getApp().getString(R.string.singles);
      Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string.singles)");
      boolean z = list.size() > 5;
      MusicPage.ListType type = MusicPage.ListType.SINGLES;
      ClickTarget singles_view_all = ClickTarget.singles_view_all;
      // The view-all target here is the singles tracklist rather than the artist id.
      list1.add(new BlockTitleItem.Data(title, "", z, type, impl, singles_view_all));
      CollectionsKt.addAll(list1,
                        SequencesKt.take(SequencesKt.map(CollectionsKt.asSequence(list), ArtistDataSourceFactory$readSingles$1.instance), 5));
      int height = App2.getLayoutDimensions().getEmptyItemHeight();
      list1.add(new EmptyItem.EmptyData(height));
    }
    return list1;
  }

  /**
   * Shows the artist's latest album as one item plus a spacer, with no title row. The result is
   * empty when the artist row, its last album id, or that album is missing.
   */
  private final List<TappableItem> readLastRelease() {
    AlbumView view;
    Artist artist =
        App2.getDatabase().getArtistDao().getByEntity(this.artistId);
    if (artist == null) {
      return new ArrayList();
    }
    // A null id skips the album lookup entirely.
    String lastAlbumId = artist.getLastAlbumId();
    if (lastAlbumId != null) {
      view = App2.getDatabase().getAlbumRepository().getByServerId(lastAlbumId);
    } else {
      view = null;
    }
    return (view == null)
        ? new ArrayList()
        : CollectionsKt.arrayListOf(new TappableItem[] {new LastReleaseItem.Data(view),
                                                     new EmptyItem.EmptyData(App2.getLayoutDimensions()
                                                                                       .getEmptyItemHeight())
                                                      });
  }

  /**
   * Reads linked artists with the same ten-fetched, nine-shown pattern as the album readers,
   * titled with the relevant-artists string.
   */
  private final List<TappableItem> readRelevantArtists() {
    CursorBackedList<ArtistView> cursor = App2.getDatabase().getArtistDao()
                                                    .getLinkedArtists(this.artistId, 0, 10);

    int size;
    List list;
    int i;
    try {
      i = cursor.count();
      size = i;
      if (i == 0) {
        list = new ArrayList();
      } else {
        i = 9;
        ArrayList<TappableItem> result = new ArrayList<>();
        String title = App2.getApp().getResources().getString(R.string.title_relevant_artists);
        Intrinsics.checkNotNullExpressionValue(title, "app().resources.getStrin\u2026g.title_relevant_artists)");
        boolean z = size > i;
        MusicPage.ListType type = MusicPage.ListType.ARTISTS;
        ArtistId id = this.artistId;
        ClickTarget similar_artists_view_all = ClickTarget.similar_artists_view_all;
        result.add(new BlockTitleItem.Data(title, "", z, type, id, similar_artists_view_all));
        List carouselItems = cursor.take(i)
                                   .map(ArtistDataSourceFactory$readRelevantArtists$1$1.instance)
                                   .toList();
        ClickTarget similar_artists_block = ClickTarget.similar_artists_block;
        result.add(new CarouselItem.CarouselData(carouselItems, similar_artists_block));
        int height = App2.getLayoutDimensions().getEmptyItemHeight();
        result.add(new EmptyItem.EmptyData(height));
        list = result;
      }
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(cursor, e);
      }
    }
    CloseableKt.closeFinally(cursor, null);
    return list;
  }

  /**
   * Uses the artist id itself as a track list source, fetching six tracks. The block shows a
   * title, at most five ordered rows and a spacer; with 3 tracks the flag is false and 3 rows
   * appear.
   */
  private final List<TappableItem> readTopTracks() {
    ArrayList<TappableItem> list = new ArrayList<>();
    List list1 = this.artistId.listItems(App2.getDatabase(), "", false, 0, 6).toList();
    boolean empty = list1.isEmpty();
    boolean z = true;
    if (!empty) {
      String title = App2.getApp().getString(R.string.top_tracks);
      Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string.top_tracks)");
      // Equivalent to size > 5, since z is always true here.
      boolean z1 = list1.size() <= 5 ? false : z;
      MusicPage.ListType type = MusicPage.ListType.TRACKS;
      ArtistId id = this.artistId;
      ClickTarget popular_view_all = ClickTarget.popular_view_all;
      list.add(new BlockTitleItem.Data(title, "", z1, type, id, popular_view_all));

      CollectionsKt.addAll(list, SequencesKt.take(SequencesKt.map(CollectionsKt.asSequence(list1), ArtistDataSourceFactory$readTopTracks$1.instance), 5));
      int height = App2.getLayoutDimensions().getEmptyItemHeight();
      list.add(new EmptyItem.EmptyData(height));
    }
    return list;
  }

  /**
   * Same as readAlbumsAndEp but through the remix link, with the remix list type, click targets
   * and title.
   */
  private final List<TappableItem> readRemixesAndCompilations() {
    List list;
    CursorBackedList cursor = App2.getDatabase().getAlbumRepository().artistAlbums(this.artistId,
                                                        App2.getDatabase().getArtistRemixLink(),
                                                        0, 10, "");

    try {
      int size = cursor.count();
      if (size == 0) {
        list = new ArrayList();
      } else {
        ArrayList<TappableItem> result = new ArrayList<>();
        String title = App2.getApp().getString(R.string.title_remix_and_compilation_list);
        Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string\u2026mix_and_compilation_list)");
        boolean z = size > 9;
        MusicPage.ListType type = MusicPage.ListType.REMIXES;
        ArtistId id = this.artistId;
        ClickTarget remixes_view_all = ClickTarget.remixes_view_all;
        result.add(new BlockTitleItem.Data(title, "", z, type, id, remixes_view_all));
        List carouselItems = cursor.take(9)
                                   .map(ArtistDataSourceFactory$readRemixesAndCompilations$1$1.instance)
                                   .toList();
        ClickTarget remixes_block = ClickTarget.remixes_block;
        result.add(new CarouselItem.CarouselData(carouselItems, remixes_block));
        int height = App2.getLayoutDimensions().getEmptyItemHeight();
        result.add(new EmptyItem.EmptyData(height));
        list = result;
      }
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(cursor, e);
      }
    }
    CloseableKt.closeFinally(cursor, null);
    return list;
  }

  /**
   * Reads up to 10 playlists for the artist, shows 9, and sets the flag only when a tenth exists.
   */
  private final List<TappableItem> readPlaylists() {
    List list;
    CursorBackedList<PlaylistView> cursor = App2.getDatabase().getPlaylistDao()
                                                      .queryByArtist(this.artistId, 10);

    try {
      int size = cursor.count();
      if (size == 0) {
        list = new ArrayList();
      } else {
        ArrayList<TappableItem> result = new ArrayList<>();
        String title = App2.getApp().getString(R.string.title_playlists);
        Intrinsics.checkNotNullExpressionValue(title, "app().getString(R.string.title_playlists)");
        boolean z = size > 9;
        MusicPage.ListType type = MusicPage.ListType.PLAYLISTS;
        ArtistId id = this.artistId;
        ClickTarget playlists_view_all = ClickTarget.playlists_view_all;
        result.add(new BlockTitleItem.Data(title, "", z, type, id, playlists_view_all));
        List carouselItems = cursor.take(9)
                                   .map(ArtistDataSourceFactory$readPlaylists$1$1.instance)
                                   .toList();
        ClickTarget playlists_block = ClickTarget.playlists_block;
        result.add(new CarouselItem.CarouselData(carouselItems, playlists_block));
        int height = App2.getLayoutDimensions().getEmptyItemHeight();
        result.add(new EmptyItem.EmptyData(height));
        list = result;
      }
    } catch (Throwable e) {
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(cursor, e);
      }
    }
    CloseableKt.closeFinally(cursor, null);
    return list;
  }

  /**
   * Fetches six listeners and shows at most five, each numbered by mapIndexed through the listener
   * mapper. The sixth only sets the view-all flag.
   */
  private final List<TappableItem> readListeners() {
    List<PersonView> list = App2.getDatabase().getPersonDataSource().listArtistListeners(this.artistId, 0, 6)
                                      .toList();
    ArrayList<TappableItem> list1 = new ArrayList<>();
    if (!list.isEmpty()) {
      String title = App2.getApp().getResources().getString(R.string.listeners);
      Intrinsics.checkNotNullExpressionValue(title, "app().resources.getString(R.string.listeners)");
      boolean z = list.size() > 5;
      MusicPage.ListType type = MusicPage.ListType.LISTENERS;
      ArtistId id = this.artistId;
      ClickTarget fans_view_all = ClickTarget.fans_view_all;
      list1.add(new BlockTitleItem.Data(title, "", z, type, id, fans_view_all));
      CollectionsKt.addAll(list1,
                        SequenceUtilsKt2.listToSequence(list)
                                        .mapIndexed(ArtistDataSourceFactory$readListeners$1.instance)
                                        .take(5));
      int height = App2.getLayoutDimensions().getEmptyItemHeight();
      list1.add(new EmptyItem.EmptyData(height));
    }
    return list1;
  }

  /**
   * Shows the unit's description as one text item plus a spacer. It returns empty for unit id 0, a
   * missing unit, or a null or empty description.
   */
  private final List<TappableItem> readUnitDescription() {

    // Id 0 short-circuits before any database access.
    if (this.unitId.get_id() == 0L) {
      return new ArrayList();
    }
    MusicUnit unit =
        App2.getDatabase().getMusicUnitDao().getById(this.unitId);
    if (unit == null) {
      return new ArrayList();
    }
    String description = unit.getDescription();
    if (description == null) {
      return new ArrayList();
    }
    return (description.length() == 0) ? new ArrayList()
                                       : CollectionsKt.arrayListOf(new TappableItem[] {
                                                                    new TextViewItem.TextItemData(
                                                                        description, null, null,
                                                                        false),
                                                                    new EmptyItem.EmptyData(App2
                                                                                                .getLayoutDimensions()
                                                                                                .getEmptyItemHeight())
                                                                }
        );
  }

  @Override
  public int getCount() {
    // Must stay equal to the number of cases in create, 0 through 10. A larger count lands in the
    // default branch, and a smaller one hides the last blocks.
    return 11;
  }

  // Each index is one block of the artist page, in display order.
  @Override
  public DataSource3 create(int i) {
    BlockItemsAdapter o1;
    switch(i) {
      case 0: {
        // Blocks 0, 1 and 10 pass a null listening source through the other adapter constructor
        // form.
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readUnitDescription(), ArtistDataSourceFactory.this.callback,
                null, 4, null);
        break;
      }
      case 1: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readLastRelease(), ArtistDataSourceFactory.this.callback, null, 4,
                null);
        break;
      }
      case 2: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readTopTracks(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_top_popular);
        break;
      }
      case 3: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readAlbumsAndEp(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_albums);
        break;
      }
      case 4: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readSingles(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_singles);
        break;
      }
      case 5: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readPlaylists(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_playlists);
        break;
      }
      case 6: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readRemixesAndCompilations(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_other_albums);
        break;
      }
      case 7: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readFeaturedAlbums(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_page_participated_albums);
        break;
      }
      case 8: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readListeners(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_fans);
        break;
      }
      case 9: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readRelevantArtists(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_similar_artists);
        break;
      }
      case 10: {
        o1 = new BlockItemsAdapter(ArtistDataSourceFactory.this.readSocialContacts(), ArtistDataSourceFactory.this.callback,
                null, 4, null);
        break;
      }
      default:
        // An out-of-range index is reported, not thrown, and answered with an empty block, so a
        // count mismatch shows up as a blank block plus a crash log.
        CrashReporter.INSTANCE.logException(new IllegalArgumentException("index = " + i), true);
        o1 = new BlockItemsAdapter(new ArrayList(), ArtistDataSourceFactory.this.callback,
                ListeningSource.artist_similar_artists);
        break;
    }
    return o1;
  }

  /**
   * Has no members; the public constructor taking the marker only forwards to the private one,
   * which is how the companion field is created with null.
   */
  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

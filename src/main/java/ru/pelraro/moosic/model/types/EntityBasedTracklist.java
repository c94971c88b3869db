/*
 * Adds entity-backed identity to the tracklist contract by combining Tracklist with
 * EntityBasedTracklistId. DefaultImpls provides static helpers that take the tracklist as an
 * explicit receiver, check the required arguments and forward the call. Nearly every helper
 * forwards to Tracklist.DefaultImpls. Two exceptions, getTracksScope and the boolean overload of
 * indexOf, forward to EntityBasedTracklistId.DefaultImpls. DownloadableEntityBasedTracklist's
 * helpers call these, so a change here also reaches downloadable entity lists.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import unnamed.CloseableList;
import unnamed.ListeningSource;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;

public interface EntityBasedTracklist extends Tracklist, EntityBasedTracklistId {

  /**
   * Реализации методов интерфейса по умолчанию.
   */
  final class DefaultImpls {
    /**
     * The boolean flag sets the order. sourceScreen is required, while filterStr may be null.
     */
    public static int addToPlayerQueue(EntityBasedTracklist entityBasedTracklist, MusicDatabase appData, boolean z, ListeningSource sourceScreen, String filterStr) {
      Intrinsics.checkNotNullParameter(appData, "appData");
      Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
      return Tracklist.DefaultImpls.addToPlayerQueue(entityBasedTracklist, appData, z, sourceScreen, filterStr);
    }

    /**
     * The TrackState variant requires every object argument except filterStr before the hand-off.
     */
    public static int addToPlayerQueue(EntityBasedTracklist entityBasedTracklist, MusicDatabase appData, TrackState state, ListeningSource sourceScreen, String filterStr) {
      Intrinsics.checkNotNullParameter(appData, "appData");
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
      return Tracklist.DefaultImpls.addToPlayerQueue(entityBasedTracklist, appData, state, sourceScreen, filterStr);
    }

    /**
     * No arguments to check; Tracklist.DefaultImpls builds the descriptor entirely.
     */
    public static TracklistDescriptorImpl getDescriptor(EntityBasedTracklist entityBasedTracklist) {
      return Tracklist.DefaultImpls.getDescriptor(entityBasedTracklist);
    }

    /**
     * The scope comes from the id side of the hierarchy, not from Tracklist.
     */
    public static TracksScope getTracksScope(EntityBasedTracklist entityBasedTracklist) {
      return EntityBasedTracklistId.DefaultImpls.getTracksScope(entityBasedTracklist);
    }

    /**
     * Lookup by TrackState is answered by Tracklist.DefaultImpls once appData and state are
     * confirmed non-null.
     */
    public static int indexOf(EntityBasedTracklist entityBasedTracklist, MusicDatabase appData, TrackState state, long trackId) {
      Intrinsics.checkNotNullParameter(appData, "appData");
      Intrinsics.checkNotNullParameter(state, "state");
      return Tracklist.DefaultImpls.indexOf(entityBasedTracklist, appData, state, trackId);
    }

    /**
     * Lookup by the boolean flag goes to EntityBasedTracklistId.DefaultImpls, so the two indexOf
     * overloads are answered by different code.
     */
    public static int indexOf(EntityBasedTracklist entityBasedTracklist, MusicDatabase appData, boolean z, long j) {
      Intrinsics.checkNotNullParameter(appData, "appData");
      return EntityBasedTracklistId.DefaultImpls.indexOf(entityBasedTracklist, appData, z, j);
    }

    /**
     * Only state is required; a null filterStr passes straight through.
     */
    public static boolean isNotEmpty(EntityBasedTracklist entityBasedTracklist, TrackState state, String filterStr) {
      Intrinsics.checkNotNullParameter(state, "state");
      return Tracklist.DefaultImpls.isNotEmpty(entityBasedTracklist, state, filterStr);
    }

    /**
     * Both filter and state must be non-null here, unlike the counting helpers. The two ints are
     * forwarded in the order received.
     */
    public static CloseableList<? extends TracklistItem> listItems(EntityBasedTracklist entityBasedTracklist, MusicDatabase appData, String filter, TrackState state, int i, int i2) {
      Intrinsics.checkNotNullParameter(appData, "appData");
      Intrinsics.checkNotNullParameter(filter, "filter");
      Intrinsics.checkNotNullParameter(state, "state");
      return Tracklist.DefaultImpls.listItems(entityBasedTracklist, appData, filter, state, i, i2);
    }

    /**
     * The boolean-ordered variant requires appData and filter; the flag replaces state.
     */
    public static CloseableList<? extends TracklistItem> listItems(EntityBasedTracklist entityBasedTracklist, MusicDatabase appData, String str, boolean z, int i, int i2) {
      Intrinsics.checkNotNullParameter(appData, "appData");
      Intrinsics.checkNotNullParameter(str, "filter");
      return Tracklist.DefaultImpls.listItems(entityBasedTracklist, appData, str, z, i, i2);
    }

    /**
     * Takes no arguments; reloading is left wholly to Tracklist.DefaultImpls.
     */
    public static Tracklist reload(EntityBasedTracklist entityBasedTracklist) {
      return Tracklist.DefaultImpls.reload(entityBasedTracklist);
    }

    /**
     * Paged track fetch. appData and state are required, while offset and limit go on unchecked,
     * so range handling rests with Tracklist.DefaultImpls.
     */
    public static CloseableList<MusicTrack> tracks(EntityBasedTracklist entityBasedTracklist, MusicDatabase appData, int offset, int limit, TrackState state) {
      Intrinsics.checkNotNullParameter(appData, "appData");
      Intrinsics.checkNotNullParameter(state, "state");
      return Tracklist.DefaultImpls.tracks(entityBasedTracklist, appData, offset, limit, state);
    }

    /**
     * In the count only state is checked; the filter may be null.
     */
    public static int tracksCount(EntityBasedTracklist entityBasedTracklist, TrackState state, String filterStr) {
      Intrinsics.checkNotNullParameter(state, "state");
      return Tracklist.DefaultImpls.tracksCount(entityBasedTracklist, state, filterStr);
    }

    /**
     * The boolean count performs no checks at all.
     */
    public static int tracksCount(EntityBasedTracklist entityBasedTracklist, boolean z, String str) {
      return Tracklist.DefaultImpls.tracksCount(entityBasedTracklist, z, str);
    }

    /**
     * The size total requires state and allows a null filter.
     */
    public static long tracksSize(EntityBasedTracklist entityBasedTracklist, TrackState state, String filterStr) {
      Intrinsics.checkNotNullParameter(state, "state");
      return Tracklist.DefaultImpls.tracksSize(entityBasedTracklist, state, filterStr);
    }

    /**
     * The duration total follows the same rule as the size total.
     */
    public static long tracksDuration(EntityBasedTracklist entityBasedTracklist, TrackState state, String filterStr) {
      Intrinsics.checkNotNullParameter(state, "state");
      return Tracklist.DefaultImpls.tracksDuration(entityBasedTracklist, state, filterStr);
    }
  }

  @Override
  int addToPlayerQueue(MusicDatabase appData, TrackState state, ListeningSource sourceScreen, String filterStr);

  @Override
  int addToPlayerQueue(MusicDatabase appData, boolean reversed, ListeningSource sourceScreen, String filterStr);

  /**
   * asEntity has no helper here, so each implementer decides what entity it resolves to.
   */
  @Override
  Tracklist asEntity(MusicDatabase appData);

  /**
   * getEntityType and getTracksLinksTable have no helper in DefaultImpls, so implementers must
   * supply both.
   */
  @Override
  String getEntityType();

  @Override
  TracklistDescriptorImpl getDescriptor();

  /**
   * getReady, getTracklistSource and getTracklistType likewise have no helper and are left to
   * implementers.
   */
  @Override
  boolean getReady();

  @Override
  String getTracklistSource();

  @Override
  Type getTracklistType();

  @Override
  String getTracksLinksTable();

  @Override
  TracksScope getTracksScope();

  @Override
  long get_id();

  @Override
  int indexOf(MusicDatabase appData, TrackState state, long trackId);

  @Override
  int indexOf(MusicDatabase appData, boolean reversed, long entityId);

  @Override
  boolean isNotEmpty(TrackState state, String filterStr);

  /**
   * The listItems and tracks helpers forward their two ints positionally, in the order declared.
   */
  @Override
  CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterStr, TrackState state, int limit, int offset);

  @Override
  CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filterStr, boolean isPlayer, int offset, int limit);

  @Override
  String name();

  @Override
  Tracklist reload();

  /**
   * get_id and set_id have no default here and are supplied by implementers.
   */
  @Override
  void set_id(long id);

  @Override
  CloseableList<MusicTrack> tracks(MusicDatabase appData, int limit, int offset, TrackState state);

  @Override
  int tracksCount(TrackState state, String filterStr);

  @Override
  int tracksCount(boolean isPlayer, String filterStr);

  @Override
  long tracksSize(TrackState state, String filterStr);

  @Override
  long tracksDuration(TrackState state, String filterStr);
}

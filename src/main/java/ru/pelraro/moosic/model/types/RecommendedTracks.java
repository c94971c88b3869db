/*
 * Represents the one recommended-tracks list as a process-wide singleton that acts as an
 * entity-based tracklist. Queueing, lookup, listing, counting, duration and size queries are all
 * forwarded to EntityBasedTracklist.DefaultImpls with this object passed in. Those shared bodies
 * therefore run off the values this class supplies: the recommendation link table, the
 * RECOMMENDED_TRACKS type and the source path. It reports itself as always ready and never the
 * user's own, and it resolves to itself without reading the database.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TracklistItem;

import ru.pelraro.moosic.model.entities.links.RecommendationTrackLink;
import unnamed.CloseableList;
import unnamed.CursorFieldMapper;
import unnamed.Entity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;

public final class RecommendedTracks extends Entity implements EntityBasedTracklist {
    /**
     * The only instance, since the constructor is private; callers use this object rather than
     * creating their own.
     */
    public static final RecommendedTracks INSTANCE = new RecommendedTracks();

    private RecommendedTracks() {
        super(0L, 1, null);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState state, ListeningSource listeningSource, String source) {
        // Both addToPlayerQueue overloads hand this object to the shared default, so it reads the
        // link table and source from the getters below; one overload filters by TrackState, the
        // other by the isMy flag.
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, state, listeningSource, source);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean isMy, ListeningSource listeningSource, String source) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, isMy, listeningSource, source);
    }

    @Override
    public String getTracklistSource() {
        // Fixed path with no id in it, because there is only one recommendations list.
        return "/recommendation/tracks/";
    }

    public final boolean isMy() {
        return false;
    }

    @Override
    public String getEntityType() {
        return "RecommendedTracks";
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return EntityBasedTracklist.DefaultImpls.getDescriptor(this);
    }

    @Override
    public boolean getReady() {
        // Always true; unlike the singles list, no flag is consulted.
        return true;
    }

    @Override
    public String getTracksLinksTable() {
        // The table name is derived from the RecommendationTrackLink class by CursorFieldMapper,
        // so changing that mapping changes the table the shared queries read.
        return CursorFieldMapper.getTableName(RecommendationTrackLink.class);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return Tracklist.Type.RECOMMENDED_TRACKS;
    }

    @Override
    public TracksScope getTracksScope() {
        return EntityBasedTracklist.DefaultImpls.getTracksScope(this);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState state, long trackId) {
        return EntityBasedTracklist.DefaultImpls.indexOf(this, appData, state, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean isMy, long trackId) {
        return EntityBasedTracklist.DefaultImpls.indexOf(this, appData, isMy, trackId);
    }

    @Override
    public boolean isNotEmpty(TrackState state, String filter) {
        return EntityBasedTracklist.DefaultImpls.isNotEmpty(this, state, filter);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, TrackState state, int offset, int limit) {
        return EntityBasedTracklist.DefaultImpls.listItems(this, appData, filter, state, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String filter, boolean isMy, int offset, int limit) {
        return EntityBasedTracklist.DefaultImpls.listItems(this, appData, filter, isMy, offset, limit);
    }

    @Override
    public String name() {
        // Reads the localized title from app resources on each call; the following check fails
        // fast if the lookup returns null.
        String string = App2.getApp().getResources().getString(R.string.recommendation_tracklist_name);
        Intrinsics.checkNotNullExpressionValue(string, "app().resources.getStrin\u2026mendation_tracklist_name)");
        return string;
    }

    @Override
    public Tracklist reload() {
        return EntityBasedTracklist.DefaultImpls.reload(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState state) {
        return EntityBasedTracklist.DefaultImpls.tracks(this, appData, offset, limit, state);
    }

    @Override
    public int tracksCount(TrackState state, String filter) {
        return EntityBasedTracklist.DefaultImpls.tracksCount(this, state, filter);
    }

    @Override
    public int tracksCount(boolean isMy, String filter) {
        return EntityBasedTracklist.DefaultImpls.tracksCount(this, isMy, filter);
    }

    @Override
    public long tracksDuration(TrackState state, String filter) {
        return EntityBasedTracklist.DefaultImpls.tracksDuration(this, state, filter);
    }

    @Override
    public long tracksSize(TrackState state, String filter) {
        return EntityBasedTracklist.DefaultImpls.tracksSize(this, state, filter);
    }
}

/*
 * Persisted search query that is also its own playable tracklist, stamped with the time it was
 * created. The query string is its display name, and once URL-encoded it forms the same
 * /search/?q= source path that SearchFilter builds. The transient qid strings ride along with the
 * object without being part of its Java-serialized state. Queue operations forward to
 * Tracklist.DefaultImpls, and everything else forwards to SearchQueryId.DefaultImpls with this
 * object as the receiver. asEntity returns the object itself.
 */
package ru.pelraro.moosic.model.entities;

import java.net.URLEncoder;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.MusicDatabase;
import unnamed.Entity;
import unnamed.CloseableList;
import kotlin.text.Charsets;
import unnamed.Column;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.DbTable;

@DbTable(name = "SearchQueries")
public final class SearchQuery extends Entity implements SearchQueryId, Tracklist {
    /**
     * Transient, so excluded from Java serialization. Unlike queryString these may stay null, and
     * their getters return null without throwing.
     */
    private transient String albumQid;
    private transient String artistQid;
    /**
     * Declared unique in the SearchQueries table. It is null after the no-argument constructor
     * until set, and getQueryString throws while it is null.
     */
    @Column(unique = true)
    public String queryString;
    private transient String trackQid;
    /**
     * Creation time in milliseconds since the epoch. The string constructor sets it; the
     * no-argument constructor leaves it at 0 until setTime is called.
     */
    private long time;

    public SearchQuery() {
        super(0L, 1, null);
    }

    public final boolean isMy() {
        return false;
    }

    public SearchQuery(String queryString) {
        this();
        // The query is checked and stored before the clock is read, so a null argument throws
        // before any timestamp is taken.
        Intrinsics.checkNotNullParameter(queryString, "queryString");
        setQueryString(queryString);
        this.time = System.currentTimeMillis();
    }

    @Override
    public String name() {
        return getQueryString();
    }

    public final String getQueryString() {
        String str = this.queryString;
        if (str != null) {
            return str;
        }
        // A null field makes the Kotlin runtime throw UninitializedPropertyAccessException naming
        // queryString; the return null below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("queryString");
        return null;
    }

    public final void setQueryString(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.queryString = str;
    }

    public final String getArtistQid() {
        return this.artistQid;
    }

    public final void setArtistQid(String str) {
        this.artistQid = str;
    }

    public final String getAlbumQid() {
        return this.albumQid;
    }

    public final void setAlbumQid(String str) {
        this.albumQid = str;
    }

    public final String getTrackQid() {
        return this.trackQid;
    }

    public final void setTrackQid(String str) {
        this.trackQid = str;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean getReady() {
        return true;
    }

    @Override
    public String getTracklistSource() {
        try {
            // Encodes as UTF-8 form data, so the query hello world yields /search/?q=hello+world.
            // A filter and a query with the same text therefore produce the same source path.
            return "/search/?q=" + URLEncoder.encode(getQueryString(), Charsets.UTF_8.name());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState trackState, ListeningSource listeningSource, String query) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, trackState, listeningSource, query);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean flag, ListeningSource listeningSource, String query) {
        return Tracklist.DefaultImpls.addToPlayerQueue(this, appData, flag, listeningSource, query);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return SearchQueryId.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public int tracksCount(boolean flag, String str) {
        return SearchQueryId.DefaultImpls.tracksCount(this, flag, str);
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return SearchQueryId.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public long tracksDuration(TrackState trackState, String query) {
        return SearchQueryId.DefaultImpls.tracksDuration(this, trackState, query);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return SearchQueryId.DefaultImpls.tracksSize(this, trackState, str);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState) {
        return SearchQueryId.DefaultImpls.tracks(this, appData, offset, limit, trackState);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean flag, long trackId) {
        return SearchQueryId.DefaultImpls.indexOf(this, appData, flag, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long trackId) {
        return SearchQueryId.DefaultImpls.indexOf(this, appData, trackState, trackId);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean flag, int offset, int limit) {
        return SearchQueryId.DefaultImpls.listItems(this, appData, str, flag, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState trackState, int offset, int limit) {
        return SearchQueryId.DefaultImpls.listItems(this, appData, str, trackState, offset, limit);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return SearchQueryId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return SearchQueryId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return SearchQueryId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return SearchQueryId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return SearchQueryId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public Tracklist reload() {
        return SearchQueryId.DefaultImpls.reload(this);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable escapes unchanged. The declared
        // RuntimeException return is there so callers can write throw sneakyThrow(th).
        throw (T) thrown;
    }
}

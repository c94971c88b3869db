/*
 * Persisted search filter that is also its own playable tracklist. The filter string serves as its
 * display name, and in URL-encoded form it becomes the query of its tracklist source path. Queue
 * operations forward to Tracklist.DefaultImpls. Every lookup, count and listing forwards to
 * SearchFilterId.DefaultImpls with this object as the id, so SearchFilter and SearchFilterIdImpl
 * share the same bodies. asEntity returns this object itself, because it already is the stored
 * entity rather than a bare id.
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
import unnamed.Column;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.DbTable;

@DbTable(name = "SearchFilters")
public final class SearchFilter extends Entity implements SearchFilterId, Tracklist {
    /**
     * Declared as a unique column of the SearchFilters table. It stays null after the no-argument
     * constructor until it is set, and getFilterString throws while it is null.
     */
    @Column(unique = true)
    public String filterString;

    public SearchFilter() {
        super(0L, 1, null);
    }

    /**
     * Rejects a null argument through the Kotlin runtime parameter check before storing it, so an
     * object built this way always has a readable filter string.
     */
    public SearchFilter(String filterString) {
        this();
        Intrinsics.checkNotNullParameter(filterString, "filterString");
        setFilterString(filterString);
    }

    public final boolean isMy() {
        return false;
    }

    @Override
    public String name() {
        return getFilterString();
    }

    /**
     * A null field makes the Kotlin runtime throw UninitializedPropertyAccessException naming
     * filterString. The return null below is never reached because that call always throws.
     */
    public final String getFilterString() {
        String string = this.filterString;
        if (string != null) {
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("filterString");
        return null;
    }

    public final void setFilterString(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.filterString = str;
    }

    /**
     * Reports ready unconditionally, without checking any state.
     */
    @Override
    public boolean getReady() {
        return true;
    }

    @Override
    public String getTracklistSource() {
        // Encodes the filter as UTF-8 form data, so spaces become + and reserved characters are
        // percent-escaped. For example, the filter rock & roll yields /search/?q=rock+%26+roll. An
        // unset filter string throws from getFilterString before any encoding happens.
        try {
            return "/search/?q=" + URLEncoder.encode(getFilterString(), Charsets.UTF_8.name());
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
        return SearchFilterId.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public int tracksCount(boolean flag, String str) {
        return SearchFilterId.DefaultImpls.tracksCount(this, flag, str);
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return SearchFilterId.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public long tracksDuration(TrackState trackState, String query) {
        return SearchFilterId.DefaultImpls.tracksDuration(this, trackState, query);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return SearchFilterId.DefaultImpls.tracksSize(this, trackState, str);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase appData, int offset, int limit, TrackState trackState) {
        return SearchFilterId.DefaultImpls.tracks(this, appData, offset, limit, trackState);
    }

    @Override
    public int indexOf(MusicDatabase appData, boolean flag, long trackId) {
        return SearchFilterId.DefaultImpls.indexOf(this, appData, flag, trackId);
    }

    @Override
    public int indexOf(MusicDatabase appData, TrackState trackState, long trackId) {
        return SearchFilterId.DefaultImpls.indexOf(this, appData, trackState, trackId);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, boolean flag, int offset, int limit) {
        return SearchFilterId.DefaultImpls.listItems(this, appData, str, flag, offset, limit);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase appData, String str, TrackState trackState, int offset, int limit) {
        return SearchFilterId.DefaultImpls.listItems(this, appData, str, trackState, offset, limit);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return SearchFilterId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return SearchFilterId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return SearchFilterId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return SearchFilterId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return SearchFilterId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public Tracklist reload() {
        return SearchFilterId.DefaultImpls.reload(this);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type lets call sites write throw sneakyThrow(th), which ends the
        // method in a throw.
        throw (T) thrown;
    }
}

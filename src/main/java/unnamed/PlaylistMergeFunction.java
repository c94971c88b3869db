/*
 * Wraps ContentMerger's playlist merge as a three-argument Kotlin function, so that
 * PersonDataUpdater.fetchUserPlaylists can hand it to mergeItemsRange. invoke casts its arguments
 * to MusicDatabase, Playlist and GsonPlaylist, and mergePlaylist forwards them to
 * mergePlaylistWithDefaults on the bound ContentMerger.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.model.entities.Playlist;

final class PlaylistMergeFunction extends FunctionReferenceImpl implements Function3 {
	/**
	 * p0 becomes the bound receiver and must be a ContentMerger, because mergePlaylist casts it to
	 * one.
	 */
	PlaylistMergeFunction(Object p0) {
		super(3, p0, ContentMerger.class, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Playlist;Lru/pelraro/moosic/api/model/GsonPlaylist;Z)V", 0);
	}

	@Override
	public Object invoke(Object o, Object o2, Object o3) {
		// Arguments of any other type fail here with ClassCastException; the result is always
		// Unit.
		mergePlaylist((MusicDatabase)o, (Playlist)o2, (GsonPlaylist)o3);
		return Unit.INSTANCE;
	}


	public final void mergePlaylist(MusicDatabase p0, Playlist p1, GsonPlaylist p2) {
		Intrinsics.checkNotNullParameter(p0, "p0");
		Intrinsics.checkNotNullParameter(p1, "p1");
		Intrinsics.checkNotNullParameter(p2, "p2");
		ContentMerger.mergePlaylistWithDefaults((ContentMerger)this.receiver, p0, p1, p2, false, 8, null);
	}
}

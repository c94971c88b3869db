/*
 * Wraps a ContentMerger so its playlist merge can be handed around as a three-argument Kotlin
 * function. invoke casts the untyped arguments to the database, the local Playlist and the server
 * GsonPlaylist, and forwards them to mergePlaylist$default. It then returns Unit, which is the
 * value Function3 callers expect.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.model.entities.Playlist;

final class ActivityPlaylistMergeReference extends AdaptedFunctionReference implements Function3 {
    ActivityPlaylistMergeReference(Object receiver) {
        // The descriptor names a four-parameter merge that ends in a boolean, while this adapter
        // takes only three arguments and leaves the boolean to the default-argument path.
        super(3, receiver, ContentMerger.class, "merge",
				"merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Playlist;Lru/pelraro/moosic/api/model/GsonPlaylist;Z)V", 0);
    }

    public static final Object receiverOf(ActivityPlaylistMergeReference reference) {
        return reference.receiver;
    }

    public final void merge(MusicDatabase musicDatabase, Playlist playlist, GsonPlaylist gsonPlaylist) {
        Intrinsics.checkNotNullParameter(musicDatabase, "p0");
        Intrinsics.checkNotNullParameter(playlist, "p1");
        Intrinsics.checkNotNullParameter(gsonPlaylist, "p2");
        // Mask 8 sets the bit for the fourth parameter, so the false passed here is replaced by
        // that parameter's default inside mergePlaylist$default.
        ContentMerger.mergePlaylist$default((ContentMerger)receiverOf(this), musicDatabase, playlist, gsonPlaylist, false, 8, null);
    }

	@Override
	public Object invoke(Object database, Object playlist, Object gsonPlaylist) {
		this.merge((MusicDatabase)database, (Playlist)playlist, (GsonPlaylist)gsonPlaylist);
		return Unit.INSTANCE;
	}
}

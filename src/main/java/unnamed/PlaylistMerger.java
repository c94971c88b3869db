package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.model.entities.Playlist;

/**
 * Function reference to the playlist merge, handed to mergeItemsRange. The receiver must be a
 * ContentMerger or invoke2's cast fails.
 */
final class PlaylistMerger extends AdaptedFunctionReference implements Function3 {
    PlaylistMerger(Object receiver) {
        super(3, receiver, ContentMerger.class, "merge", "merge(Lru/pelraro/moosic/model/AppData;Lru/pelraro/moosic/model/entities/Playlist;Lru/pelraro/moosic/api/model/GsonPlaylist;Z)V", 0);
    }

    public static final Object receiverOf(PlaylistMerger merger) {
        return merger.receiver;
    }

    @Override
    public Object invoke(Object musicDatabase, Object playlist, Object gsonPlaylist) {
        // Arguments are cast blindly, so a wrong element type throws ClassCastException here.
        invoke2((MusicDatabase) musicDatabase, (Playlist) playlist, (GsonPlaylist) gsonPlaylist);
        return Unit.INSTANCE;
    }

    public final void invoke2(MusicDatabase p0, Playlist p1, GsonPlaylist p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        ContentMerger.mergePlaylistWithDefaults((ContentMerger) receiverOf(this), p0, p1, p2, false, 8, null);
    }
}

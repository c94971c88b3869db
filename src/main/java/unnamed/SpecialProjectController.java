/*
 * Starts background refreshes of special projects and tells listeners when one changes.
 * refreshSpecialProject queues a SpecialProjectLoadTask on the medium-priority executor. That task
 * reaches clearSpecialProject through the static accessor to drop a project's blocks and their
 * links, and invokes the notifier to broadcast the project id. Listeners attach through the
 * handler that getNotifier returns.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.model.entities.SpecialProjectId;

public final class SpecialProjectController {
    /**
     * Created with this controller as its sender; notifyHandler passes only the project id on to
     * each Listener.
     */
    private final SenderBoundHandler<Listener, SpecialProjectController, SpecialProjectId> notifier;

    public interface Listener {
        void onSpecialProjectChanged(SpecialProjectId specialProjectId);
    }

    public SpecialProjectController() {
        this.notifier = new SenderBoundHandler<Listener, SpecialProjectController, SpecialProjectId>(this) {
            @Override
            protected void notifyHandler(SpecialProjectController.Listener handler, SpecialProjectController sender, SpecialProjectId args) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                Intrinsics.checkNotNullParameter(args, "args");
                handler.onSpecialProjectChanged(args);
            }
        };
    }

    /**
     * Removes every stored block of a project together with the album, playlist and artist link
     * rows whose parents are those blocks. Links are deleted before the blocks so none is left
     * pointing at a removed block, and an empty block list skips all deletes. The shown callers
     * run it inside a database transaction.
     */
    private final void clearSpecialProject(MusicDatabase musicDatabase, SpecialProjectId specialProjectId) {
        List<SpecialProjectBlock> list = musicDatabase.getSpecialProjectBlockDao().queryBySpecialProject(specialProjectId).toList();
        if (!list.isEmpty()) {
            // Example: blocks [oneAlbum, playlist, artist, album] split into two album blocks, one
            // playlist block and one artist block; a block of any other type gets no link deletion
            // but is still removed by the final delete.
            List<SpecialProjectBlock> filterList = CollectionsKt.filter(list, AlbumBlockPredicate.INSTANCE);
            List<SpecialProjectBlock> filterList2 = CollectionsKt.filter(list, PlaylistBlockPredicate.INSTANCE);
            List<SpecialProjectBlock> filterList3 = CollectionsKt.filter(list, ArtistBlockPredicate.INSTANCE);
            musicDatabase.getSpecialBlockPlaylistLink().deleteByParents(filterList2);
            musicDatabase.getSpecialBlockAlbumLink().deleteByParents(filterList);
            musicDatabase.getSpecialBlockArtistLink().deleteByParents(filterList3);
            musicDatabase.getSpecialProjectBlockDao().deleteBySpecialProject(specialProjectId);
        }
    }

    /**
     * Static entry point through which SpecialProjectLoadTask reaches the private clear method.
     */
    public static final void access$clearSpecialProject(SpecialProjectController controller, MusicDatabase musicDatabase, SpecialProjectId specialProjectId) {
        controller.clearSpecialProject(musicDatabase, specialProjectId);
    }

    public final void refreshSpecialProject(SpecialProjectId specialProjectId) {
        Intrinsics.checkNotNullParameter(specialProjectId, "specialProjectId");
        // Returns at once; loading, storing and notifying listeners happen later on the executor's
        // thread.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new SpecialProjectLoadTask(specialProjectId, this));
    }

    public final SenderBoundHandler<Listener, SpecialProjectController, SpecialProjectId> getNotifier() {
        return this.notifier;
    }
}

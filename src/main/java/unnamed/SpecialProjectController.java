package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.model.entities.SpecialProjectId;

/**
 * Reloads special projects in the background and notifies listeners with the id of the changed
 * project.
 */
public final class SpecialProjectController {
    private final EventSource<Listener, SpecialProjectController, SpecialProjectId> notifier;

    public interface Listener {
        void onSpecialProjectChanged(SpecialProjectId specialProjectId);
    }

    public SpecialProjectController() {
        // Forwards each notified id to every listener's onSpecialProjectChanged.
        this.notifier = new EventSource<Listener, SpecialProjectController, SpecialProjectId>(this) {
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
     * Deletes the playlist, album and artist link rows of a project's blocks, then the blocks.
     * Links go first because they are selected by block. A project with no blocks is left
     * untouched.
     */
    private final void clearSpecialProject(MusicDatabase musicDatabase, SpecialProjectId specialProjectId) {
        List<SpecialProjectBlock> list = musicDatabase.specialProjectBlocks().listByProject(specialProjectId).toList();
        if (!list.isEmpty()) {
            // Album blocks cover the oneAlbum and album types. Playlist blocks cover the
            // onePlaylist and playlist types.
            Query2 filterList = CollectionMapper.filterList(list, AlbumBlockPredicate.INSTANCE);
            Query2 filterList2 = CollectionMapper.filterList(list, PlaylistBlockPredicate.INSTANCE);
            Query2 filterList3 = CollectionMapper.filterList(list, ArtistBlockPredicate.INSTANCE);
            musicDatabase.specialProjectPlaylistLinks().deleteByBlocks(filterList2);
            musicDatabase.specialProjectAlbumLinks().deleteByBlocks(filterList);
            musicDatabase.specialProjectArtistLinks().deleteByBlocks(filterList3);
            musicDatabase.specialProjectBlocks().deleteByProject(specialProjectId);
        }
    }

    public static final void access$clearSpecialProject(SpecialProjectController controller, MusicDatabase musicDatabase, SpecialProjectId specialProjectId) {
        controller.clearSpecialProject(musicDatabase, specialProjectId);
    }

    /**
     * Queues the load on the MEDIUM priority executor and returns immediately. Listeners learn the
     * result through the notifier.
     */
    public final void refreshSpecialProject(SpecialProjectId specialProjectId) {
        Intrinsics.checkNotNullParameter(specialProjectId, "specialProjectId");
        PriorityExecutors.executor(PriorityExecutors.Priority.MEDIUM).execute(new SpecialProjectLoadTask(specialProjectId, this));
    }

    public final EventSource<Listener, SpecialProjectController, SpecialProjectId> getNotifier() {
        return this.notifier;
    }
}

/*
 * Gives implementers a default showEntity that passes an entity, its source parameters and a
 * playlist id to the main activity's create-playlist dialog, and does nothing when no main
 * activity is available.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface PlaylistEntityLauncher extends DataSourceCallback, ActivityHost2 {

    default void showEntity(EntityId entityId, TracklistSourceParams statInfo, PlaylistId id) {
        DefaultImpls.showEntity(this, entityId, statInfo, id);
    }

    public final class DefaultImpls {
        /**
         * entityId and statInfo must be non-null, while id is passed on unchecked and may be null.
         */
        public static void showEntity(PlaylistEntityLauncher launcher, EntityId entityId, TracklistSourceParams statInfo, PlaylistId id) {
            Intrinsics.checkNotNullParameter(entityId, "entityId");
            Intrinsics.checkNotNullParameter(statInfo, "statInfo");
            MainActivity activity = launcher.getMainActivity();
            if (activity != null) {
                activity.showCreatePlaylistDialog(entityId, statInfo, id);
            }
        }
    }
}

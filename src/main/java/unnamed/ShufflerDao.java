/*
 * Stores Shuffler rows and looks them up by server id. The lookup appends a parameterized where
 * clause to the base select query and returns what queryFirst yields for the first matching row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.Shuffler;
import ru.pelraro.moosic.model.entities.ShufflerId;

public final class ShufflerDao extends EntityStorage<ShufflerId, Shuffler> {
    @Override
    public Shuffler createEmpty() {
        return new Shuffler();
    }

    public ShufflerDao(MusicDatabase appData) {
        super(appData, Shuffler.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    public final Shuffler findByServerId(String serverId) {
        Intrinsics.checkNotNullParameter(serverId, "serverId");
        // serverId is bound as a query parameter rather than spliced into the SQL text.
        return (Shuffler) CursorFieldMapper.queryFirst(getDatabase(), getRowType(), getSelectQuery() + "\nwhere serverId=?", serverId);
    }
}

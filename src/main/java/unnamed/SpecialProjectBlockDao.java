/*
 * Reads and deletes SpecialProjectBlock rows in the SpecialProjectBlocks table by the
 * specialProject column, on top of the generic EntityStorage keyed by SpecialProjectBlockId.
 * Methods taking a SpecialProjectId unwrap it with get_id and delegate to the matching long-based
 * method.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;
import ru.pelraro.moosic.model.entities.SpecialProjectId;

public final class SpecialProjectBlockDao extends EntityStorage<SpecialProjectBlockId, SpecialProjectBlock> {
    public SpecialProjectBlockDao(MusicDatabase appData) {
        super(appData, SpecialProjectBlock.class);
        Intrinsics.checkNotNullParameter(appData, "appData");
    }

    public final void deleteByProjectId(long projectId) {
        // projectId is a long, so the concatenated text holds only digits and an optional minus
        // sign. A project with no blocks simply deletes nothing.
        String sqlStatement = "delete from SpecialProjectBlocks\nwhere specialProject = " + projectId;
        getDatabase().execSQL(sqlStatement);
    }

    public final void deleteBySpecialProject(SpecialProjectId specialProjectId) {
        Intrinsics.checkNotNullParameter(specialProjectId, "specialProjectId");
        deleteByProjectId(specialProjectId.get_id());
    }

    public final CursorBackedList<SpecialProjectBlock> queryBySpecialProject(SpecialProjectId specialProjectId) {
        Intrinsics.checkNotNullParameter(specialProjectId, "specialProjectId");
        return queryByProjectId(specialProjectId.get_id());
    }

    public final CursorBackedList<SpecialProjectBlock> queryByProjectId(long projectId) {
        String sqlStatement = "select * from SpecialProjectBlocks\nwhere specialProject = " + projectId;
        // Returns the rows as a CursorBackedList from the base class's rawQuery.
        return rawQuery(sqlStatement);
    }

    @Override
    public SpecialProjectBlock createEmpty() {
        // Returns a new SpecialProjectBlock on every call, so instances are never shared.
        return new SpecialProjectBlock();
    }
}

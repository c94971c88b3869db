/*
 * Repository for SpecialProject rows built on ServerBasedEntityRepository, which receives the
 * database and entity class from the constructor. createEmpty is the base class's hook for a blank
 * SpecialProject. getView runs its own joined query to load a project together with its cover
 * photo.
 */
package unnamed;

import ru.pelraro.moosic.api.model.GsonSpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProjectId;

/** The SpecialProjects table. */
public final class ProjectDao extends ServerBasedEntityRepository<GsonSpecialProject, SpecialProjectId, SpecialProject> {
    public ProjectDao(MusicDatabase appData) {
        super(appData, SpecialProject.class);
    }

    @Override
    public SpecialProject createEmpty() {
        return new SpecialProject();
    }

    /** The project with its cover photo, or null when no project has this id. */
    public final ru.pelraro.moosic.model.entities.SpecialProjectView getView(long id) {
        StringBuilder sb = new StringBuilder("select ");
        // Each type's columns are listed under the alias prefix p or cover, which later lets
        // mapCursorForRowType pick each object's columns out of the same row.
        CursorFieldMapper.appendColumns(ru.pelraro.moosic.model.entities.SpecialProjectView.class, "p", sb).append(", ");
        CursorFieldMapper.appendColumns(ru.pelraro.moosic.model.entities.Photo.class, "cover", sb);
        // The left join keeps a project that has no matching photo; its cover columns then come
        // back null. The id is bound as a ? argument rather than placed in the query text.
        sb.append(" from SpecialProjects p left join Photos cover on cover._id = p.cover where p._id = ?");
        android.database.Cursor cursor = getDatabase().rawQuery(sb.toString(), new String[]{String.valueOf(id)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ru.pelraro.moosic.model.entities.SpecialProjectView view = new ru.pelraro.moosic.model.entities.SpecialProjectView();
            CursorFieldMapper.readObjectFromCursor(cursor, view, CursorFieldMapper.mapCursorForRowType(cursor, ru.pelraro.moosic.model.entities.SpecialProjectView.class, "p"));
            // Fills the Photo object the view already holds from getCover rather than making a new
            // one.
            CursorFieldMapper.readObjectFromCursor(cursor, view.getCover(), CursorFieldMapper.mapCursorForRowType(cursor, ru.pelraro.moosic.model.entities.Photo.class, "cover"));
            return view;
        } finally {
            cursor.close();
        }
    }
}

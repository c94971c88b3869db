/*
 * Creates Photo and SpecialProject tables in a fresh in-memory SQLite database before each test,
 * writes entities through the insert and update statements CursorFieldMapper builds and binds, and
 * reads them back either whole through CursorObjectMapper or field by field from aliased column
 * groups of a join. The helpers share the db field, so they only work between createTables and
 * close, and no row outlives a test.
 */
package ru.pelraro.moosic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ru.pelraro.moosic.api.model.GsonSpecialActionType;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.SpecialProject;
import unnamed.ConflictResolution;
import unnamed.CursorFieldMapper;
import unnamed.CursorObjectMapper;
import unnamed.RowFactory;

/**
 * Entities stored the way the database layer stores them: the table from the entity class (as
 * DatabaseHelper.onCreate creates it), rows written with the insert/update statements EntityStorage
 * compiles, and read back through CursorObjectMapper.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityStoreTest {
    private SQLiteDatabase db;

    @Before public void createTables() {
        // A null path opens an in-memory database, dropped when close runs.
        db = SQLiteDatabase.create(null);
        db.execSQL(CursorFieldMapper.createTable(Photo.class));
        db.execSQL(CursorFieldMapper.createTable(SpecialProject.class));
    }

    @After public void close() {
        db.close();
    }

    private long insert(Object row) {
        // The statement is compiled on each call; with the IGNORE clause a skipped row makes
        // executeInsert return -1 instead of throwing.
        SQLiteStatement insert = db.compileStatement(CursorFieldMapper.insertSql(row.getClass(), ConflictResolution.IGNORE));
        CursorFieldMapper.bindInsert(row, row.getClass(), insert);
        return insert.executeInsert();
    }

    private static <T> RowFactory<T> factory(Class<T> type) {
        return new RowFactory<T>() {
            @Override public Class<T> getRowType() {
                return type;
            }

            // CursorObjectMapper asks the factory for an empty row to fill, so each entity class
            // needs a no-argument constructor.
            @Override public T createEmpty() {
                try {
                    return type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // A reflective failure becomes an AssertionError so the test fails at once
                    // without a checked exception.
                    throw new AssertionError(e);
                }
            }
        };
    }

    private SpecialProject project(String serverId, String title) {
        SpecialProject project = new SpecialProject();
        project.setServerId(serverId);
        project.setTitle(title);
        project.setButtonAction(GsonSpecialActionType.miniapp);
        // This colour has its top bit set, so as a Java int it is negative; reading back the same
        // value shows the sign survives storage.
        project.setBackgroundColor(0xFF102030);
        project.getFlags().set(SpecialProject.Flags.BACKGROUND_IS_DARK);
        return project;
    }

    private List<SpecialProject> readProjects() {
        // Ordering by _id makes index 0 the row inserted first.
        Cursor cursor = db.rawQuery("select * from SpecialProjects order by _id", null);
        return new CursorObjectMapper<>(cursor, null, factory(SpecialProject.class)).toList();
    }

    @Test public void entityIsWrittenUpdatedAndReadBack() {
        SpecialProject project = project("sp1", "Summer");
        long id = insert(project);
        assertTrue(id > 0);

        SpecialProject read = readProjects().get(0);
        assertEquals(id, read.get_id());
        assertEquals("sp1", read.getServerId());
        assertEquals("Summer", read.getTitle());
        assertEquals(GsonSpecialActionType.miniapp, read.getButtonAction());
        assertEquals(0xFF102030, read.getBackgroundColor());
        assertTrue(read.getFlags().contains(SpecialProject.Flags.BACKGROUND_IS_DARK));
        assertFalse(read.getFlags().contains(SpecialProject.Flags.READY));
        assertNull(read.getDescription());

        read.setTitle("Winter");
        // The update binds the row that was read, which carries its _id, so exactly one row is
        // changed, as the count of 1 checks.
        SQLiteStatement update = db.compileStatement(CursorFieldMapper.updateSql(SpecialProject.class, ConflictResolution.IGNORE));
        CursorFieldMapper.bindUpdate(read, SpecialProject.class, update);
        assertEquals(1, update.executeUpdateDelete());
        assertEquals("Winter", readProjects().get(0).getTitle());
    }

    /** Sync inserts every server entity it gets; a second row with a known serverId is skipped. */
    @Test public void rowWithKnownServerIdIsIgnored() {
        insert(project("sp1", "First"));
        // The second sp1 hits the known serverId, the IGNORE clause skips it and returns -1, and
        // the stored title stays First.
        assertEquals(-1, insert(project("sp1", "Second")));
        insert(project("sp2", "Other"));

        List<SpecialProject> rows = readProjects();
        assertEquals(2, rows.size());
        assertEquals("First", rows.get(0).getTitle());
        // Counting through queryCount checks the same two rows as the mapped list.
        assertEquals(2, CursorFieldMapper.queryCount(db, "select count(*) from SpecialProjects"));
    }

    /** Cursors over joins read each entity from its own aliased column group. */
    @Test public void joinedEntitiesAreReadFromTheirAliasedColumns() {
        Photo cover = new Photo();
        cover.setServerId("ph1");
        cover.setUrl("https://example.org/cover.jpg");
        long coverId = insert(cover);
        SpecialProject project = project("sp1", "With cover");
        // The project stores the photo's _id, which the join matches against project.cover.
        project.setCoverId(coverId);
        insert(project);

        // Each entity's columns are listed under their own alias, so both tables' _id and serverId
        // columns can appear in one result.
        StringBuilder columns = CursorFieldMapper.appendColumns(SpecialProject.class, "project", new StringBuilder());
        CursorFieldMapper.appendColumns(Photo.class, "cover", columns.append(", "));
        try (Cursor cursor = db.rawQuery("select " + columns + " from SpecialProjects project left join Photos cover on cover._id = project.cover", null)) {
            assertTrue(cursor.moveToFirst());
            // Mapping by alias makes each fillObject read only its own group, so the project's _id
            // and the cover's _id never mix.
            SpecialProject readProject = CursorFieldMapper.fillObject(cursor, new SpecialProject(), CursorFieldMapper.mapCursorForRowType(cursor, SpecialProject.class, "project"));
            Photo readCover = CursorFieldMapper.fillObject(cursor, new Photo(), CursorFieldMapper.mapCursorForRowType(cursor, Photo.class, "cover"));
            assertEquals("With cover", readProject.getTitle());
            assertEquals(coverId, readProject.getCoverId());
            assertEquals(coverId, readCover.get_id());
            assertEquals("https://example.org/cover.jpg", readCover.getUrl());
        }
    }
}

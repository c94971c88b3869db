/*
 * Builds a fresh in-memory SQLite table holding three music tags and checks how server entities
 * are looked up from it. Each query goes through CursorObjectMapper with a row factory that makes
 * empty MusicTag instances, and gives a CursorBackedList. One test builds the "serverId in (...)"
 * list from Gson entries through SequenceUtilsKt2.mapArray and ApiIdQuoter. Another checks that
 * reading with associateBy or first closes the cursor. A third finds a stored tag in a hash set by
 * a MusicTagIdImpl.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.model.entities.MusicTag;
import ru.pelraro.moosic.model.entities.MusicTagIdImpl;

/**
 * The rules the repositories rest on when they look up server entities: the "serverId in (...)"
 * list built from Gson entries (as ServerBasedEntityRepository builds it), and cursor-backed
 * results that are read once and then closed.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerIdQueryTest {
    private SQLiteDatabase db;

    @Before public void fillTags() {
        // A null path gives an in-memory database, so no rows carry from one test to the next.
        db = SQLiteDatabase.create(null);
        db.execSQL(CursorFieldMapper.createTable(MusicTag.class));
        for (String serverId : new String[] {"rock", "it's", "jazz"}) {
            // The values are bound as arguments, so "it's" is stored as it is, with no quoting.
            // The rows are inserted as rock, it's, jazz, and the test that reads them by _id
            // relies on that order.
            db.execSQL("insert into MusicTags (serverId, name) values (?, ?)", new Object[] {serverId, "tag " + serverId});
        }
    }

    @After public void close() {
        db.close();
    }

    private static GsonBaseEntry entry(String apiId) {
        GsonArtist entry = new GsonArtist();
        entry.apiId = apiId;
        return entry;
    }

    private CursorBackedList<MusicTag> query(String sql) {
        Cursor cursor = db.rawQuery(sql, null);
        // The row factory gives the mapper the row class and a fresh empty MusicTag for each row
        // to fill.
        return new CursorObjectMapper<>(cursor, null, new RowFactory<MusicTag>() {
            @Override public Class<MusicTag> getRowType() {
                return MusicTag.class;
            }

            @Override public MusicTag createEmpty() {
                return new MusicTag();
            }
        });
    }

    @Test public void serverIdListQuotesEachApiId() {
        // The third id holds quotes and brackets. It must match as one literal value, so it finds
        // no row and does not widen the condition.
        GsonBaseEntry[] entries = {entry("it's"), entry("jazz"), entry("x') or ('1'='1")};
        // Ordering by serverId puts "it's" before "jazz", which the index-based checks below rely
        // on.
        String sql = "select * from MusicTags\nwhere serverId in (" + SequenceUtilsKt2.mapArray(entries, ApiIdQuoter.INSTANCE) + ") order by serverId";

        List<MusicTag> tags = query(sql).toList();
        assertEquals(2, tags.size());
        assertEquals("it's", tags.get(0).getServerId());
        assertEquals("jazz", tags.get(1).getServerId());
    }

    @Test public void cursorResultsCloseTheirCursorOnceRead() {
        CursorBackedList<MusicTag> list = query("select * from MusicTags order by _id");
        Cursor cursor = list.getCursor();
        // associateBy reads every row. Reading to the end is what the closed-cursor check that
        // follows depends on.
        LongSparseMap<MusicTag> byId = list.associateBy(tag -> tag.get_id());
        assertTrue(cursor.isClosed());
        assertEquals(3, byId.size());
        // Row 1 is the first insert, "rock".
        assertEquals("rock", byId.get(1L).getServerId());

        CursorBackedList<MusicTag> none = query("select * from MusicTags where serverId = 'pop'");
        // With no row, first() gives null and still closes the cursor.
        assertNull(none.first());
        assertTrue(none.getCursor().isClosed());
    }

    /** A stored tag in a hash set is found by an id that carries only its server id, as it equals it. */
    @Test public void aStoredTagIsFoundInAHashSetByItsServerId() {
        HashSet<MusicTag> tags = new HashSet<>(query("select * from MusicTags order by _id").toList());
        // Id 0 differs from every stored _id, so a match can come only from comparing the server
        // id.
        MusicTagIdImpl jazz = new MusicTagIdImpl(0L, "jazz");
        assertTrue(tags.stream().anyMatch(jazz::equals));
        // anyMatch checks equals alone. contains also needs MusicTagIdImpl and MusicTag to give
        // equal hash codes for the same server id.
        assertTrue(tags.contains(jazz));
    }
}

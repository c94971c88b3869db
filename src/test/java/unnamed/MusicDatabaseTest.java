/*
 * Checks the app's database through its DAOs. Artists inserted are found by row id and by server
 * id, are still there after the database is closed and reopened, and change on update. An upgrade
 * step from version 9 is run on the open database, after which the named photo work fills in each
 * photo's server id from its url. An After hook waits for the app's background work to go idle
 * after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.Artist;

/** The app's database as the app opens it (App2.getDatabase): rows written through a DAO are read back, also after the file is reopened. */
@RunWith(RobolectricTestRunner.class)
public class MusicDatabaseTest {
    private static Artist artist(String serverId, String name) {
        Artist artist = new Artist();
        artist.setServerId(serverId);
        artist.setName(name);
        return artist;
    }

    @Test public void anArtistIsReadBackByIdAndServerIdAfterReopening() {
        MusicDatabase db = App2.getDatabase();
        // insert answers the new row's id, which is kept to check the read by id and the id after
        // reopening.
        long id = db.getArtistDao().insert(artist("a1", "First Artist"));
        db.getArtistDao().insert(artist("a2", "Second Artist"));

        assertEquals("First Artist", db.getArtistDao().getById(id).getName());
        assertEquals("Second Artist", db.getArtistDao().findByServerId("a2").getName());
        // A server id with no row gives null.
        assertNull(db.getArtistDao().findByServerId("a3"));

        App app = App.Companion.getInstance();
        // The first handle is closed before a second is built from the same app, uid and time
        // source, so the reads below go through the new handle.
        db.close();
        MusicDatabase reopened = new MusicDatabase(app, App2.getAppVersion().getUid(), App2.getTimeSource());
        Artist stored = reopened.getArtistDao().findByServerId("a1");
        assertNotNull(stored);
        // a1 keeps the row id from its first insert, and both rows are still counted.
        assertEquals(id, stored.get_id());
        assertEquals(2L, reopened.getArtistDao().count());
    }

    @Test public void anUpdateChangesTheStoredRow() {
        MusicDatabase db = App2.getDatabase();
        Artist artist = artist("a1", "Old Name");
        db.getArtistDao().insert(artist);
        artist.setName("New Name");
        // update answers the number of rows it changed, here 1.
        assertEquals(1, db.getArtistDao().update(artist));
        assertEquals("New Name", db.getArtistDao().findByServerId("a1").getName());
    }

    @After public void finishBackgroundWork() throws Exception {
        BackgroundWork.awaitIdle();
    }

    /**
     * I3: the upgrade step from version 9 (rebuilding PlayerQueue) schedules the photo server-id backfill; once it runs,
     * each stored photo carries its url's file name as server id, with a counter where a name repeats.
     */
    @Test public void theUpgradeFromVersion9GivesEveryPhotoAServerIdFromItsUrl() throws Exception {
        MusicDatabase db = App2.getDatabase();
        long[] ids = new long[3];
        String[] urls = {"https://img.example/a/cover.jpg", "https://img.example/b/cover.jpg?size=2", "https://img.example/c/back.png"};
        for (int i = 0; i < 3; i++) {
            Photo photo = new Photo();
            photo.setUrl(urls[i]);
            ids[i] = db.getPhotoDao().insert(photo);
        }
        new DatabaseHelper(App2.getApp(), "upgraded", null).recreatePlayerQueueTable(db.getDb());
        // The main looper is run first, so anything the step posted there has run before the work
        // is started by its unique name.
        BackgroundWork.idleMainLooper();

        BackgroundWork.runUniqueWork("update_photo_name");
        assertEquals("cover.jpg", db.getPhotoDao().getById(ids[0]).getServerId());
        // The first two urls both end in cover.jpg, the second's query dropped, so the second to
        // take the name gets _0 after it; back.png repeats nothing and is kept as is.
        assertEquals("cover.jpg_0", db.getPhotoDao().getById(ids[1]).getServerId());
        assertEquals("back.png", db.getPhotoDao().getById(ids[2]).getServerId());
    }
}

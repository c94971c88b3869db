package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.model.entities.Artist;

/** The app's database as the app opens it (App2.getCurrentUser): rows written through a DAO are read back, also after the file is reopened. */
@RunWith(RobolectricTestRunner.class)
public class MusicDatabaseTest {
    private static Artist artist(String serverId, String name) {
        Artist artist = new Artist();
        artist.setServerId(serverId);
        artist.setName(name);
        return artist;
    }

    @Test public void anArtistIsReadBackByIdAndServerIdAfterReopening() {
        MusicDatabase db = App2.getCurrentUser();
        long id = db.getArtistDao().insert(artist("a1", "First Artist"));
        db.getArtistDao().insert(artist("a2", "Second Artist"));

        assertEquals("First Artist", db.getArtistDao().getById(id).getName());
        assertEquals("Second Artist", db.getArtistDao().findByServerId("a2").getName());
        assertNull(db.getArtistDao().findByServerId("a3"));

        App app = App.Companion.getInstance();
        db.close();
        MusicDatabase reopened = new MusicDatabase(app, App2.getAppVersion().getUid(), App2.getMusicPlayer());
        Artist stored = reopened.getArtistDao().findByServerId("a1");
        assertNotNull(stored);
        assertEquals(id, stored.get_id());
        assertEquals(2L, reopened.getArtistDao().count2());
    }

    @Test public void anUpdateChangesTheStoredRow() {
        MusicDatabase db = App2.getCurrentUser();
        Artist artist = artist("a1", "Old Name");
        db.getArtistDao().insert(artist);
        artist.setName("New Name");
        assertEquals(1, db.getArtistDao().update(artist));
        assertEquals("New Name", db.getArtistDao().findByServerId("a1").getName());
    }
}

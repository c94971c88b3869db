package ru.pelraro.moosic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.App2;

/** The start: the manifest's Application is the app's App, created once and handed out as the locator's instance. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test public void appIsCreatedFromTheManifest() {
        assertSame(App.class, RuntimeEnvironment.getApplication().getClass());
        assertSame(RuntimeEnvironment.getApplication(), App.Companion.getInstance());
    }

    /** A first start: a new install's config (signed out) and profile, persisted, and the services over them. */
    @Test public void aFirstStartCreatesTheConfigProfileAndServices() {
        App app = App.Companion.getInstance();
        assertFalse(App2.getAppVersion().getAuthorized());
        assertEquals("anonymous", App2.getAppVersion().getUid());
        assertSame(app.getProfile().getCurrentVersion(), App2.getProfileVersion());
        assertSame(app.getDatabase(), App2.getDatabase());
        assertSame(app.getDataManager(), App2.getDataManager());
        assertEquals(1, App2.getAppVersion().counters.procStarts);
        assertTrue(new java.io.File(app.getFilesDir(), "config.json").isFile());
    }
}

package ru.pelraro.moosic;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's Application is the app's App, created once and handed out as the locator's instance. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test public void appIsCreatedFromTheManifest() {
        assertSame(App.class, RuntimeEnvironment.getApplication().getClass());
        assertSame(RuntimeEnvironment.getApplication(), App.Companion.getInstance());
    }
}

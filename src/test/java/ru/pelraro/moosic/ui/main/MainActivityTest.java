package ru.pelraro.moosic.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.pelraro.moosic.ui.login.LoginActivity;

/** The launcher's routing: a profile that is not signed in (and has no earlier app's data to migrate) goes to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test public void aSignedOutProfileIsSentToSignIn() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(controller.get().isFinishing());
        }
    }
}

/*
 * Builds the change-password screen under Robolectric and hands the response handler an empty JSON
 * message. It then checks that the handler answers with result 1 and also closes the screen with
 * RESULT_OK.
 */
package com.vk.auth.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The change-password page's answer closes its screen with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordResponseHandlerTest {
    @Test public void thePagesAnswerClosesTheScreenAsChanged() throws Exception {
        VkChangePasswordActivity screen = Robolectric.buildActivity(VkChangePasswordActivity.class).setup().get();
        // The assertions follow invoke without idling the looper, so they rely on the handler
        // setting the result and finishing the screen during the call itself.
        JSONObject answer = (JSONObject) new ChangePasswordResponseHandler(screen).invoke(new JSONObject());
        assertEquals(1, answer.getInt("result"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}

/*
 * Checks three SDK handlers under Robolectric: a sign-in listener registered with the shared
 * AuthManager singleton, and two routes into the AppLogger2 singleton, one through
 * ThrowableHandler and one through VkLogger. The logger tests see output only by adding an
 * external logger to AppLogger2, and each filters what it hears by level or message so that other
 * entries passing through the shared logger do not affect the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The VK SDK's handlers outside the web bridge, each from the call that hands it its work: a sign-in listener the
 * auth manager holds, the logger's throwable handler and its warning.
 */
@RunWith(RobolectricTestRunner.class)
public class VkHandlersTest {
    @Test public void aSignInListenerLeavesTheManagerAndHandsOnTheResult() {
        List<Object> results = new ArrayList<>();
        AuthCallbackListener listener = new AuthCallbackListener(result -> {
            results.add(result);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        // The listener is registered first, so removeCallback returning false at the end shows
        // that onAuthenticated itself took the listener out of the manager.
        AuthManager.instance.addCallback(listener);
        AuthResult3 result = new AuthResult3();
        listener.onAuthenticated(result);
        assertEquals(1, results.size());
        assertSame(result, results.get(0));
        assertFalse(AuthManager.instance.removeCallback(listener));
    }

    @Test public void theThrowableHandlerLogsTheErrorThroughTheSdksLogger() {
        List<Throwable> logged = new ArrayList<>();
        // Only ERROR entries are kept, and the check uses contains rather than a size because the
        // singleton logger may pass on other errors too.
        AppLogger2.INSTANCE.addExternalLogger((level, message, throwable) -> {
            if (level == ExternalLogger.ExternalLogLevel.ERROR) logged.add(throwable);
        });
        Throwable error = new IllegalStateException("failed");
        new ThrowableHandler(AppLogger2.INSTANCE).invoke(error);
        assertTrue(logged.contains(error));
    }

    @Test public void aLoggedWarningReachesTheSdksLoggerAsAWarning() {
        List<ExternalLogger.ExternalLogLevel> levels = new ArrayList<>();
        AppLogger2.INSTANCE.addExternalLogger((level, message, throwable) -> {
            // Matching on the message picks out this call's entry alone; exactly one entry, at
            // WARNING level, is expected.
            if (message.contains("disk almost full")) levels.add(level);
        });
        VkLogger.INSTANCE.logWarning("disk almost full");
        assertEquals(List.of(ExternalLogger.ExternalLogLevel.WARNING), levels);
    }
}

/*
 * Callback that sets the captured fallback screen on the shared QueueController, opens its queue
 * with the captured mode and items, and records the screen used. That screen is the captured one,
 * else the queue's current screen, else AuthScreen.NOWHERE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class LaunchActionLambda extends Lambda implements Function0 {
    final AuthScreen screen;
    final AuthScreen fallbackScreen;
    final QueueRequest.Mode mode;
    final ArrayList<QueueItem> items;

    LaunchActionLambda(AuthScreen screen, AuthScreen fallbackScreen, QueueRequest.Mode mode, ArrayList<QueueItem> items) {
        super(0);
        this.screen = screen;
        this.fallbackScreen = fallbackScreen;
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        AuthScreen screen = this.screen;
        if (screen == null) {
            screen = QueueController.instance.getQueue().getScreen();
            if (screen == null) {
                screen = AuthScreen.NOWHERE;
            }
        }
        QueueController queueController = QueueController.instance;
        QueueController.setFallback(queueController, fallbackScreen);
        QueueController.openQueue(queueController, mode, screen, items);
        // Stores the resolved screen, which the chain above keeps non-null.
        queueController.getQueue().setCurrentScreen(screen);
        return Unit.INSTANCE;
    }
}

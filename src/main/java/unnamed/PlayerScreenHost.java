/*
 * Interface for a screen that hosts the player. It combines DataSourceCallback and ActivityHost2
 * and adds abstract mini-player show and hide calls. PlayerScreenDefaults provides static default
 * bodies that forward to the MainActivity from getMainActivity().
 */
package unnamed;

import kotlin.Unit;

import ru.pelraro.moosic.ui.main.MainActivity;

public interface PlayerScreenHost extends DataSourceCallback, ActivityHost2 {
    Unit showMiniPlayer();
    Unit hideMiniPlayer();

    public final class PlayerScreenDefaults {
        /**
         * Calls restoreSubscription on the activity; it returns Unit.INSTANCE when an activity was
         * present and null when it was not, so callers can tell whether anything ran.
         */
        public static Unit expandPlayer(PlayerScreenHost _this) {
            MainActivity mainActivity = _this.getMainActivity();
            Unit result;
            if (mainActivity != null) {
                mainActivity.restoreSubscription();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            return result;
        }

        /**
         * Same null handling as expandPlayer, but it calls openPurchaseSubscription.
         */
        public static Unit collapsePlayer(PlayerScreenHost _this) {
            MainActivity mainActivity = _this.getMainActivity();
            Unit result;
            if (mainActivity != null) {
                mainActivity.openPurchaseSubscription();
                result = Unit.INSTANCE;
            } else {
                result = null;
            }

            return result;
        }
    }
}

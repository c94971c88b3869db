package unnamed;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Stand-in for the VK SDK's default Google Pay transactions bridge (registered under NotificationChannelToggle),
 * which the tree lacks. Google Pay is a payment service and is not rebuilt: the switch is kept in memory, off at first.
 */
public final class DeviceBridgeImpl implements NotificationChannelToggle {
    private final BehaviorSubject<Boolean> enabled = BehaviorSubject.createDefault(false);

    @Override
    public Observable<Boolean> observeEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(Context context, boolean value) {
        enabled.onNext(value);
    }
}

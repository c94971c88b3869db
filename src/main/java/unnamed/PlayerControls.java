/*
 * Declares the player operations: transport commands, shuffle and repeat toggles given as
 * callbacks, queue and track setup, control refresh, and registration of a playing observer and a
 * player callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Управление плеером.
 */
public interface PlayerControls {
    void play();

    void pause();

    void stop();

    void setShuffle(Function1<? super Boolean, Boolean> callback);

    void setRepeat(Function1<? super Boolean, Boolean> callback);

    void skipToNext();

    void setQueue(PaymentAction listItem);

    void setTrack(AuthProvider3 iTrack, boolean isSameAlbum, boolean isAvailableForSubscription);

    void updateControls(boolean repeat, boolean shuffle);

    void observePlaying(Function0<Boolean> callback);

    void setPlayerCallback(SubscriptionState2 callback);
}

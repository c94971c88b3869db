package unnamed;

/**
 * Управление плеером.
 */
public interface PlayerControls {
    void play();

    void pause();

    void stop();

    void setShuffle(Function12<? super Boolean, Boolean> callback);

    void setRepeat(Function12<? super Boolean, Boolean> callback);

    void skipToNext();

    void setQueue(PaymentAction listItem);

    void setTrack(AuthProvider3 iTrack, boolean isSameAlbum, boolean isAvailableForSubscription);

    void updateControls(boolean repeat, boolean shuffle);

    void observePlaying(ResultInvoker<Boolean> callback);

    void setPlayerCallback(SubscriptionState2 callback);
}

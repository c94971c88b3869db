/*
 * Reads the profile's player auto-play setting each time it is invoked, giving the auto-play
 * switch in PlayerQueueDataSource its current state through one shared stateless instance.
 */
package ru.pelraro.moosic.ui.player.tracklist;

import unnamed.App2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PlayerQueueDataSource$switch$1 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final PlayerQueueDataSource$switch$1 INSTANCE = new PlayerQueueDataSource$switch$1();

    PlayerQueueDataSource$switch$1() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return App2.getProfileVersion().getPlayer().getAutoPlay();
    }
}

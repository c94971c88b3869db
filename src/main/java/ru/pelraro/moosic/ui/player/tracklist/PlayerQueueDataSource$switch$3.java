/*
 * Reports whether the player's data source is in radio mode, checked at each invocation;
 * PlayerQueueDataSource passes this shared instance as the last argument of its auto-play
 * SwitchItem.
 */
package ru.pelraro.moosic.ui.player.tracklist;

import unnamed.App2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class PlayerQueueDataSource$switch$3 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final PlayerQueueDataSource$switch$3 INSTANCE = new PlayerQueueDataSource$switch$3();

    PlayerQueueDataSource$switch$3() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return App2.getPlayer().getDataSource().isRadioMode();
    }
}

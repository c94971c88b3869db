/*
 * Presents the player's queue followed by extra rows as one indexed collection. Queue entries come
 * straight from the live player queue on every get and size call, while the extra rows are fixed
 * when the object is built: in radio mode an auto-play switch, plus the radio's listed tracks when
 * auto play is on, and nothing otherwise. Toggling the switch saves the setting, then tells
 * radioEnableListener the new value and how many radio tracks were loaded, and refreshes the
 * player.
 */
package ru.pelraro.moosic.ui.player.tracklist;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.Radio;

import unnamed.App2;
import kotlin.io.CloseableKt;
import java.util.Collections;
import unnamed.IndexedCollection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.VersionedStore;
import unnamed.SwitchItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerQueueDataSource implements IndexedCollection<Object> {
    /**
     * Rows shown after the queue; only the constructor fills them.
     */
    private final ArrayList<Object> items;
    private final Function2<Boolean, Integer, Unit> radioEnableListener;

    public PlayerQueueDataSource(Function2<? super Boolean, ? super Integer, Unit> radioEnableListener) {
        super();
        Intrinsics.checkNotNullParameter(radioEnableListener, "radioEnableListener");
        this.radioEnableListener = (Function2<Boolean, Integer, Unit>) radioEnableListener;
        this.items = new ArrayList();
        if (App2.getPlayer().getDataSource().isRadioMode()) {
            Radio radio = App2.getPlayer().getDataSource().getRadio();
            List radioItems;
            if (radio != null) {
                // The radio's tracks are copied into a list once; a null radio gives an empty
                // list, and the switch is still added.
                radioItems = kotlin.collections.CollectionsKt.toList(radio.listItems(App2.getDatabase(), "", false, 0, 5));
            } else {
                radioItems = Collections.emptyList();
            }

            final List radioTracks = radioItems;
            final String title = App2.getApp().getString(R.string.auto_play);
            final String description = App2.getApp().getString(R.string.auto_play_description);
            final PlayerQueueDataSource$switch$1 autoPlayGetter = PlayerQueueDataSource$switch$1.INSTANCE;
            // Called when the auto play switch is toggled
            class AutoPlaySwitchListener extends Lambda implements Function1 {
                AutoPlaySwitchListener() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    this.invoke(((Boolean) value).booleanValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Logs the analytics event, then writes the setting inside an editor that is
                 * closed on both paths, with a failure handed to closeFinally before it
                 * propagates, so the listener and refresh run only after a successful write.
                 */
                public final void invoke(boolean isChecked) {
                    App2.getAnalytics().sendEvent("auto_play", 0L, String.valueOf(isChecked), null);
                    VersionedStore.Editor editor = App2.getProfileVersion().getPlayer().edit();

                    Unit result;
                    try {
                        App2.getProfileVersion().getPlayer().setAutoPlay(isChecked);
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(editor, e);
                        }
                    }

                    CloseableKt.closeFinally(editor, (Throwable) null);
                    // Passes the count loaded at construction; items itself is not changed here.
                    PlayerQueueDataSource.this.getRadioEnableListener().invoke(isChecked, radioTracks.size());
                    App2.getPlayer().refresh();
                    App2.getDataManager().getUserSettingsEvent().invoke(result);
                }
            }

            AutoPlaySwitchListener autoPlayListener = new AutoPlaySwitchListener();
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.auto_play)");
            final PlayerQueueDataSource$switch$3 radioEnabledGetter = PlayerQueueDataSource$switch$3.INSTANCE;
            this.items.add(new SwitchItem(autoPlayGetter, autoPlayListener, title, description, radioEnabledGetter));
            // Radio tracks follow the switch only if auto play was on when this object was built.
            if (App2.getProfileVersion().getPlayer().getAutoPlay()) {
                this.items.addAll(radioTracks);
            }
        }

    }

    /**
     * Indices below the queue size map to the queue, the rest into items offset by it. With 3
     * queued tracks, index 3 is the switch and index 4 the first radio track; an index past size()
     * throws from ArrayList.
     */
    @Override
    public Object get(int index) {
        Object item;
        if (index >= App2.getPlayer().getQueue().size()) {
            item = this.items.get(index - App2.getPlayer().getQueue().size());
            Intrinsics.checkNotNullExpressionValue(item, "data[index - player().tracks.size]");
        } else {
            item = App2.getPlayer().getQueue().get(index);
        }

        return item;
    }

    /**
     * Recomputed on each call, so it follows the live queue length plus the fixed extra rows.
     */
    @Override
    public int size() {
        return App2.getPlayer().getQueue().size() + this.items.size();
    }

    public final Function2<Boolean, Integer, Unit> getRadioEnableListener() {
        return this.radioEnableListener;
    }
}

/*
 * Home-screen player widget that renders each instance in one of three layouts chosen from its
 * size. It turns taps broadcast with a control extra into player and library actions and tracks
 * which instances are wide or narrow. WidgetState, held by the player, owns the two id sets and a
 * cover loader; it is seeded from existing instances when built, then kept current by options
 * changes and deletions here. Rendering a wide instance schedules a delayed call that hands the
 * wide ids to the player, and onEnabled and onDisabled attach and detach WidgetState as a player
 * and session listener.
 */
package ru.pelraro.moosic.ui.widget;

import unnamed.DimenUtils;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import com.uma.musicvl.R;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import ru.pelraro.appcore.AppActivityTracker;
import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.types.Tracklist;

import unnamed.Analytics;
import unnamed.App2;
import unnamed.BitmapUtils;
import unnamed.ClickTarget;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import unnamed.DefaultAppWidget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.Logger2;
import unnamed.MusicPlayer;
import unnamed.PlayerWidgetViews;
import unnamed.PriorityExecutors;
import unnamed.RoundedClipDrawable;
import unnamed.TracklistSourceParams;
import kotlin.Unit;
import unnamed.WidgetProvider4x1;
import unnamed.WidgetProviderNarrow;

public final class PlayerAppWidget extends AppWidgetProvider {
    /**
     * Process-wide switch set through Companion.setEnabled; while false, rendering wide instances
     * schedules nothing.
     */
    private static boolean enabled;
    public static final Companion Companion = new Companion(null);

    /**
     * Does nothing when disabled or with no wide instances. The set itself, not a copy, is
     * captured, so ids added during the one-second delay are still passed on.
     */
    private void scheduleUpdate() {
        if (!enabled) {
            return;
        }

        Set<Integer> set = App2.getPlayer().getWidgetState().getWideIds();
        if (set.isEmpty()) {
            return;
        }
        PriorityExecutors.scheduledExecutor.schedule(() -> updateWidgets(set), 1000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs on the scheduled executor thread one second after scheduleUpdate.
     */
    private static final void updateWidgets(Set defaultWidgetIds) {
        Intrinsics.checkNotNullParameter(defaultWidgetIds, "$defaultWidgetIds");
        int[] ids;
        // Copies under the wideIds lock, which each add and remove in this file after construction
        // also takes, so the array is not built while the set changes.
        synchronized (defaultWidgetIds) { ids = CollectionsKt.toIntArray(defaultWidgetIds); }
        App2.getPlayer().setQueueOrder(ids);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(newOptions, "newOptions");

        // Reads the options back from the manager rather than from newOptions. Only the minimum
        // sizes decide the cell counts; the maximums are just logged.
        Bundle bundle = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int minWidth = bundle.getInt("appWidgetMinWidth");
        int minHeight = bundle.getInt("appWidgetMinHeight");
        int maxWidth = bundle.getInt("appWidgetMaxWidth");
        int maxHeight = bundle.getInt("appWidgetMaxHeight");

        int widthCells = Companion.toCells(minWidth);
        int heightCells = Companion.toCells(minHeight);

        Logger2.logDebug("width cells: " + widthCells + " height cells: " + heightCells);

        Logger2.logDebug("minWidth: " + minWidth + " maxWidth: " + maxWidth + " minHeight: " + minHeight + " maxHeight: " + maxHeight);

        App2.getAnalytics().logEvent2("Widget.SizeChanged", 0L, "", "id: " + appWidgetId + " w.cells: " + widthCells + " h.cells: " + heightCells + " minWidth: " + minWidth + " maxWidth: " + maxWidth + " minHeight: " + minHeight + " maxHeight: " + maxHeight);

        WidgetState widgetState = App2.getPlayer().getWidgetState();
        // The id goes into one set and leaves the other. Wide needs at least 4 cells across and
        // more than 1 down, and everything else is narrow, the same rule the WidgetState
        // constructor uses. The instance is then redrawn at once.
        if (widthCells >= 4 && heightCells > 1) {
            synchronized (widgetState.getWideIds()) { widgetState.getWideIds().add(appWidgetId); }
            widgetState.getNarrowIds().remove(appWidgetId);
        } else {
            widgetState.getNarrowIds().add(appWidgetId);
            synchronized (widgetState.getWideIds()) { widgetState.getWideIds().remove(appWidgetId); }
        }

        onUpdate(context, appWidgetManager, new int[]{appWidgetId});
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // The base call runs first; then the ids leave both sets, so later wide-id snapshots skip
        // deleted instances.
        super.onDeleted(context, appWidgetIds);
        if (context == null) {
            return;
        }
        if (appWidgetIds == null) {
            return;
        }
        WidgetState widgetState = App2.getPlayer().getWidgetState();
        synchronized (widgetState.getWideIds()) { widgetState.getWideIds().removeAll(ArraysKt.toSet(appWidgetIds)); }
        widgetState.getNarrowIds().removeAll(ArraysKt.toSet(appWidgetIds));

        App2.getAnalytics().logEvent2("Widget.Deleted", 0L, "", "id: " + Arrays.toString(appWidgetIds));
    }

    @Override
    public void onDisabled(Context context) {
        // Runs when the last instance is removed and undoes onEnabled. Listener removal must
        // mirror the registration there, or the shared WidgetState keeps receiving player and
        // session events with no widgets left.
        Logger2.reset();
        App2.getPlayer().getWidgetState().setHasWidgets(false);
        App2.getPlayer().getVoidEvent().minusAssign(App2.getPlayer().getWidgetState());
        App2.getSessionTracker().stopListeners.minusAssign(App2.getPlayer().getWidgetState());
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance is placed. Registers WidgetState to redraw the widgets when
        // the player is ready and to clear the queue order when the session stops.
        Logger2.reset();
        App2.getPlayer().getWidgetState().setHasWidgets(true);
        App2.getPlayer().getVoidEvent().plusAssign(App2.getPlayer().getWidgetState());
        App2.getSessionTracker().stopListeners.plusAssign(App2.getPlayer().getWidgetState());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String control;
        Analytics.MainTapEvents mainTapEvents;
        ClickTarget target;
        Intrinsics.checkNotNullParameter(context, "context");

        // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted and the
        // other callbacks; only the custom CONTROL action is handled below.
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }
        if (Intrinsics.areEqual(intent.getAction(), "ru.pelraro.moosic.widget.CONTROL")) {
            // Any of these returns before a tap is logged, so analytics only counts actions that
            // ran: a missing control extra, an unknown value, or no current track for like,
            // dislike and radio.
            if ((control = intent.getStringExtra("control")) == null) {
                return;
            }
            switch (control) {
                case "extra_widget_play":
                    App2.getPlayer().play();
                    mainTapEvents = App2.getAnalytics().getMainTapEvents();
                    target = ClickTarget.play;
                    break;
                case "extra_widget_pause":
                    App2.getPlayer().pause();
                    mainTapEvents = App2.getAnalytics().getMainTapEvents();
                    target = ClickTarget.pause;
                    break;
                case "extra_widget_dislike": {
                    PlayerTrackView currentTrackView = App2.getPlayer().getDataSource().getCurrentTrack();
                    if (currentTrackView == null) {
                        return;
                    }
                    App2.getDataManager().getAppServices().getTrackContentManager().removeTrackFromMyMusic(currentTrackView.getTrack());
                    mainTapEvents = App2.getAnalytics().getMainTapEvents();
                    target = ClickTarget.dislike;
                    break;
                }
                case "extra_widget_like": {
                    PlayerTrackView currentTrackView = App2.getPlayer().getDataSource().getCurrentTrack();
                    if (currentTrackView == null) {
                        return;
                    }
                    // The track's playlist is looked up only when it is playing from a playlist,
                    // and is passed along with the add; otherwise null is passed.
                    Playlist playlist = null;
                    if (currentTrackView.getTracklistType() == Tracklist.Type.PLAYLIST) {
                        playlist = App2.getDatabase().getPlaylistDao().getById(currentTrackView.getTracklistId());
                    }
                    App2.getDataManager().getAppServices().getTrackContentManager().addTrackToMyMusic(currentTrackView.getTrack(), new TracklistSourceParams(ListeningSource.widget, null, 0, null, null, null, 62, null), playlist);
                    // Analytics gets a second params object carrying the player's tracklist id and
                    // the track's position in it, unlike the one given to the library add.
                    App2.getAnalytics().getTrackEvents().addTrack(currentTrackView.getTrack(), new TracklistSourceParams(ListeningSource.widget, App2.getPlayer().getTracklistId(), currentTrackView.getTracklistPosition(), null, null, null, 56, null));
                    mainTapEvents = App2.getAnalytics().getMainTapEvents();
                    target = ClickTarget.add;
                    break;
                }
                case "extra_widget_next":
                    App2.getPlayer().playNext();
                    mainTapEvents = App2.getAnalytics().getMainTapEvents();
                    target = ClickTarget.forward;
                    break;
                case "extra_widget_previous":
                    App2.getPlayer().playPrevious();
                    mainTapEvents = App2.getAnalytics().getMainTapEvents();
                    target = ClickTarget.back;
                    break;
                case "extra_widget_radio": {
                    PlayerTrackView currentTrackView = App2.getPlayer().getDataSource().getCurrentTrack();
                    if (currentTrackView == null) {
                        return;
                    }
                    App2.getPlayer().playRadio(currentTrackView.getTrack(), ListeningSource.widget);
                    mainTapEvents = App2.getAnalytics().getMainTapEvents();
                    target = ClickTarget.mix;
                    break;
                }
                case "extra_widget_repeat":
                    App2.getPlayer().toggleRepeat();
                    mainTapEvents = App2.getAnalytics().getMainTapEvents();
                    target = ClickTarget.replay;
                    break;
                default:
                    return;
            }
            // Each handled control sets both values before its break, so one tap is logged per
            // action.
            mainTapEvents.trackWidgetTap(target);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager awm, int[] widgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(awm, "appWidgetManager");
        boolean z = false;

        if (widgetIds != null) {
            for (int i : widgetIds) {
                PlayerWidgetViews widgetViews;
                Bundle options = awm.getAppWidgetOptions(i);
                int widthCells = Companion.toCells(options.getInt("appWidgetMinWidth"));
                int heightCells = Companion.toCells(options.getInt("appWidgetMinHeight"));
                // toCells never returns less than 1, so the else branch with width ≥ 4 means
                // height ≥ 2. The 4x1 layout is a single row, DefaultAppWidget is the wide layout
                // of the id sets, and anything under 4 cells across is narrow.
                if (widthCells >= 4 && heightCells == 1) {
                    widgetViews = new WidgetProvider4x1(context);
                } else {
                    if (widthCells >= 4) {
                        widgetViews = new DefaultAppWidget(i, context);
                        // Only a wide instance triggers scheduleUpdate, once per call however many
                        // wide instances are rendered.
                        z = true;
                    } else {
                        widgetViews = new WidgetProviderNarrow(context);
                    }
                }

                widgetViews.update();

                // Each instance gets freshly built RemoteViews, so its layout follows its current
                // size.
                awm.updateAppWidget(i, widgetViews.getRemoteViews());
            }
        }

        if (z) {
            scheduleUpdate();
        }
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker i) {
            this();
        }

        public final void setEnabled(boolean set) {
            PlayerAppWidget.setEnabled(set);
        }

        public final boolean isEnabled() {
            return PlayerAppWidget.isEnabled();
        }

        /**
         * Returns the largest n ≥ 1 with n·85 − 60 ≤ size, or 1 when size is below 110. For
         * example, size 250 passes 110 and 195, stops at 280, and returns 3; size 280 returns 4;
         * zero or negative sizes return 1.
         */
        public final int toCells(int size) {
            int cells = 2;
            while ((cells * 85) - 60 <= size) {
                ++cells;
            }
            return cells - 1;
        }
    }

    public static final void setEnabled(boolean z) {
        PlayerAppWidget.enabled = z;
    }

    public static final boolean isEnabled() {
        return PlayerAppWidget.enabled;
    }

    public static final class WidgetState implements MusicPlayer.ReadyListener, AppActivityTracker.StopListener{

        private boolean hasWidgets;
        private final CoverLoader coverLoader;
        private final Set<Integer> narrowIds;
        private final Set<Integer> wideIds;

        /**
         * Seeds both sets from the instances already placed, with the same wide rule as
         * onAppWidgetOptionsChanged, and sets hasWidgets when any exist. The sets keep insertion
         * order, so the array passed to setQueueOrder follows the order in which ids were added.
         */
        public WidgetState(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            wideIds = new LinkedHashSet<>();
            narrowIds = new LinkedHashSet<>();
            coverLoader = new CoverLoader(context);

            ComponentName thisAppWidget = new ComponentName(context.getPackageName(), PlayerAppWidget.class.getName());
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            int[] ids = widgetManager.getAppWidgetIds(thisAppWidget);

            Intrinsics.checkNotNullExpressionValue(ids, "ids");

            hasWidgets = ids.length != 0;
            for (int id : ids) {
                Bundle options = widgetManager.getAppWidgetOptions(id);
                int minWidth = options.getInt("appWidgetMinWidth");
                int minHeight = options.getInt("appWidgetMinHeight");

                int widthCells = PlayerAppWidget.Companion.toCells(minWidth);
                int heightCells = PlayerAppWidget.Companion.toCells(minHeight);

                if (widthCells >= 4 && heightCells > 1) {
                    wideIds.add(id);
                } else {
                    narrowIds.add(id);
                }
            }

        }

        public final boolean getHasWidgets() {
            return this.hasWidgets;
        }

        /**
         * Returns the live set rather than a copy; callers change it in place.
         */
        public final Set<Integer> getNarrowIds() {
            return this.narrowIds;
        }

        public final CoverLoader getCoverLoader() {
            return this.coverLoader;
        }

        public final Set<Integer> getWideIds() {
            return this.wideIds;
        }

        @Override
        public  void onStop() {
            // When the session stops, the queue order is cleared; the next wide render sets it
            // again after the one-second delay.
            App2.getPlayer().setQueueOrder(null);
        }


        public final void setHasWidgets(boolean z) {
            this.hasWidgets = z;
        }

        @Override
        public void onReady() {
            // Asks the player to redraw the widgets once it reports ready.
            App2.getPlayer().notifyWidgets();
        }

        /**
         * Image target with no real view, typed on Unit. It keeps a rounded 62 dp placeholder and
         * the last loaded cover as bitmaps for the widget layouts to draw.
         */
        public static final class CoverLoader extends ImageLoader.ImageTarget<Unit> {
            private final Bitmap placeholder;
            private final Context context;
            private Photo photo;
            private Bitmap coverBitmap;
            private final int coverSize;

            public CoverLoader(Context context) {
                super(Unit.INSTANCE);
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                this.photo = new Photo();
                // 62 dp converted to pixels. The placeholder is rounded with the shared cover
                // corner radius and drawn at this size.
                int dpToPx = (int) DimenUtils.dpToPx(context.getResources(), 62.0f);
                this.coverSize = dpToPx;
                Drawable placeholder = new RoundedClipDrawable.RoundedRectDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.placeholder_notification_ad, context.getTheme()), App2.getLayoutDimensions().getCoverCornerRadius(), App2.getLayoutDimensions().getCoverCornerRadius());
                Bitmap toBitmap = BitmapUtils.drawableToBitmap(placeholder, dpToPx, dpToPx);
                Intrinsics.checkNotNullExpressionValue(toBitmap, "toBitmap(\n              …               coverSize)");
                this.placeholder = toBitmap;
            }

            public final void setPhoto(Photo p) {
                Intrinsics.checkNotNullParameter(p, "<set-?>");
                this.photo = p;
            }

            @Override
            public void onLoadStarted(Unit p1, Object p2) {
                Intrinsics.checkNotNullParameter(p1, "imageView");

            }

            public final int getCoverSize() {
                return this.coverSize;
            }

            public final Photo getPhoto() {
                return this.photo;
            }

            public final Bitmap getCoverBitmap() {
                return this.coverBitmap;
            }

            @Override
            public boolean shouldRetry() {
                // Failed loads are not retried.
                return false;
            }

            @Override
            public Object getKey(Unit p1) {
                Intrinsics.checkNotNullParameter(p1, "imageView");
                return null;
            }

            @Override
            public Context getContext(Unit p1) {
                Intrinsics.checkNotNullParameter(p1, "imageView");
                return context;
            }

            @Override
            public void onResourceReady(ImageLoader<Unit> request, Unit imageView, Drawable referenceDrawable, boolean fromCache) {
                Intrinsics.checkNotNullParameter(request, "request");
                Intrinsics.checkNotNullParameter(imageView, "view");

                // A null drawable clears the cover, and a BitmapDrawable's bitmap is used as is,
                // at whatever size it has. Any other drawable is drawn into a coverSize square.
                // The widgets are then redrawn so the new cover shows.
                this.coverBitmap = referenceDrawable == null ? null :
                        referenceDrawable instanceof BitmapDrawable ? ((BitmapDrawable)referenceDrawable).getBitmap() :
                                BitmapUtils.drawableToBitmap(referenceDrawable, this.coverSize, this.coverSize);
                App2.getPlayer().notifyWidgets();
            }

            public final Bitmap getPlaceholder() {
                return this.placeholder;
            }
        }
    }
}

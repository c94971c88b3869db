/*
 * Builds the widget_default player widget and refreshes it in update, which runs the base refresh
 * and then the like, radio and progress parts. Construction also adds the widget ID to the
 * player's shared set of wide IDs; the first time an ID is added it logs the widget's size options
 * and sends a Widget.Added analytics event with value 0 and an empty label.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

import com.uma.musicvl.R;

import java.util.Set;

import ru.pelraro.moosic.ui.widget.PlayerAppWidget;

public final class DefaultAppWidget extends PlayerWidgetViews {
    @Override
    public void update() {
        super.update();
        // These run after super.update so they apply on top of the base refresh.
        this.updateLikeButton();
        this.updateRadioButton();
        this.updateProgress();
    }

    public DefaultAppWidget(int widgetId, Context context) {
        super(context, R.layout.widget_default, null);
        Intrinsics.checkNotNullParameter(context, "context");
        Set<Integer> wideIds = App2.getPlayer().getWidgetState().getWideIds();
        // A widget ID already in the set skips the logging and the event, so each ID is reported
        // once.
        if (!wideIds.contains(widgetId)) {
            synchronized (wideIds) { wideIds.add(widgetId); }
            Bundle options = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId);
            int minWidth = options.getInt("appWidgetMinWidth");
            int minHeight = options.getInt("appWidgetMinHeight");
            int maxWidth = options.getInt("appWidgetMaxWidth");
            int maxHeight = options.getInt("appWidgetMaxHeight");
            PlayerAppWidget.Companion companion = PlayerAppWidget.Companion;
            // Cell counts use only the minimum sizes.
            int w = companion.toCells(minWidth);
            int h = companion.toCells(minHeight);
            String message = "width cells: " + w + " height cells: " + h;
            Logger2.logDebug(message);
            message = "minWidth: " + minWidth + " maxWidth: " + maxWidth + " minHeight: " + minHeight + " maxHeight: " +
                    maxHeight;
            Logger2.logDebug(message);
            Analytics statistics = App2.getAnalytics();
            String label = "";
            long value = 0L;
            String details = "id: " + widgetId + " w.cells: " + w + " h.cells: " + h + " minWidth: " + minWidth +
                    " maxWidth: " + maxWidth + " minHeight: " + minHeight + " maxHeight: " + maxHeight;
            statistics.sendEvent("Widget.Added", value, label, details);
        }

    }
}

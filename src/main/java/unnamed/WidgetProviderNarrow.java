package unnamed;

import android.content.Context;

import com.uma.musicvl.R;

/** The widget narrower than four cells (PlayerAppWidget.onUpdate): track, play or pause, previous, next. */
public final class WidgetProviderNarrow extends PlayerWidgetViews {
    public WidgetProviderNarrow(Context context) {
        super(context, R.layout.widget_narrow, null);
    }
}

package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;

/**
 * The SDK's debug-log screen: the lines AppLogger2 has logged since this screen first opened, the
 * newest last. The first opening adds the collector to AppLogger2; it keeps the last MAX_LINES lines.
 */
public final class DebugLogsFragment extends Fragment {
    static final int MAX_LINES = 500;
    private static final ArrayDeque<String> lines = new ArrayDeque<>();
    private static boolean collecting;

    static synchronized void record(ExternalLogger.ExternalLogLevel level, String message, Throwable throwable) {
        if (lines.size() == MAX_LINES) {
            lines.removeFirst();
        }
        lines.addLast(level + " " + message + (throwable == null ? "" : " " + throwable));
    }

    static synchronized String text() {
        return String.join("\n", lines);
    }

    private static synchronized void startCollecting() {
        if (!collecting) {
            collecting = true;
            AppLogger2.INSTANCE.addExternalLogger(DebugLogsFragment::record);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        startCollecting();
        TextView text = new TextView(inflater.getContext());
        text.setTextIsSelectable(true);
        text.setText(text());
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(text);
        return scroll;
    }
}

package ru.pelraro.moosic.ui.main;

import ru.pelraro.moosic.ServerStandIn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.BackgroundWork;
import stubs.server.MusicServer;
import unnamed.App2;

/**
 * For the screen tests: the app pointed at the music server stand-in (as ContentSyncTest does it), the stand-in's
 * account signed in with its profile synced, the main screen started, and what a screen shows once its work is done.
 */
public final class SignedInApp implements AutoCloseable {
    public final MusicServer server;
    public final MainActivity main;
    /** The main screen's lifecycle, for leaving the app and coming back. */
    public final ActivityController<MainActivity> screen;

    public SignedInApp() throws Exception {
        this(new MusicServer());
    }

    /** Against a server that the test set up before the sign-in (the profile's experiments, which the app reads once). */
    public SignedInApp(MusicServer server) throws Exception {
        this.server = server;
        ServerStandIn.pointTheAppAt(server);
        ServerStandIn.signInThroughTheApi();
        App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        settle();
    }

    @Override public void close() throws Exception {
        // The player's loads end with the test: a paused player goes on buffering its next track into the streaming
        // cache's folder, which the whole run shares, and where the next test's tracks take the same ids.
        App2.getPlayer().release();
        BackgroundWork.awaitIdle();
        ServerStandIn.stop(server);
    }

    /** Runs the background work, the main thread's posts and the screens' delayed reloads, then lays the window out. */
    public void settle() throws Exception {
        settle(main);
    }

    /** The same, for another activity the app started. */
    public static void settle(android.app.Activity shown) throws Exception {
        for (int round = 0; round < 3; round++) {
            BackgroundWork.awaitIdle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            View root = shown.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
        }
    }

    /** The texts the current screen shows. */
    public List<String> shown() {
        List<String> out = new ArrayList<>();
        texts(main.getCurrentFragment().requireView(), out);
        return out;
    }

    /** The list row (a RecyclerView's child) under v that shows the text, or null. */
    public static View row(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}

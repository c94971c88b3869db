/*
 * Handles media-button and noisy-audio broadcasts by first handing each intent to the library
 * MediaButtonReceiver, and only when that call throws IllegalStateException does it map the intent
 * itself onto calls on the player returned by App2.getPlayer(). A headset-hook press restarts
 * playback or, when isDoubleClick sees a second press within 500 ms, shuffles the queue, with
 * lastClickTime as the only state kept. Other key codes map to play, pause, restart, shuffleQueue,
 * previous or unmute, and the noisy-audio action pauses. An IllegalStateException raised by this
 * fallback goes to CrashReporter instead of propagating.
 */
package ru.pelraro.moosic.player;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.media.session.MediaButtonReceiver;

import unnamed.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.App2;
import unnamed.PlayerBase;

public final class MyMediaButtonReceiver extends MediaButtonReceiver {
    /**
     * Uptime of the last press that did not complete a double click, or 0 right after one did.
     */
    private long lastClickTime;

    // A second click within 500 ms of the previous one counts as a double click.
    private final boolean isDoubleClick() {
        // uptimeMillis is not affected by changes to the wall clock.
        long uptime = SystemClock.uptimeMillis();
        // Example: a press at 1000 stores 1000, a press at 1300 is not past 1500 so it returns
        // true, and a press at 1400 is past 0 + 500 so it returns false and stores 1400.
        if (uptime > this.lastClickTime + 500) {
            this.lastClickTime = SystemClock.uptimeMillis();
            return false;
        }

        // Resetting to 0 makes a third quick press start a new pair instead of counting as another
        // double click.
        this.lastClickTime = 0;
        return true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set only on the branches that end in the pause call below.
        PlayerBase playerBase = null;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        try {
            // The manual handling below runs only when this call throws IllegalStateException.
            super.onReceive(context, intent);
        } catch (IllegalStateException e) {
            try {
                String action = intent.getAction();
                // A broadcast without an action is ignored.
                if (action != null) {
                    selectPlayer: {
                        int hashCode = action.hashCode();
                        // Each hash test is paired with an equals check, so only an exact action
                        // string is acted on.
                        if (hashCode != -549244379) {
                            if (hashCode == 1997055314 && action.equals("android.intent.action.MEDIA_BUTTON")) {
                                KeyEvent event = intent.getParcelableExtra(
                                        "android.intent.extra.KEY_EVENT");
                                // A media-button intent without a key event does nothing.
                                if (event != null) {
                                    // Only ACTION_DOWN is acted on, so one press and release
                                    // triggers a single command and counts once toward the double
                                    // click.
                                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                                        return;
                                    }
                                    int keyCode = event.getKeyCode();
                                    // One press restarts playback; a second press within 500 ms
                                    // shuffles the queue instead.
                                    if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                                        if (this.isDoubleClick()) {
                                            playerBase = App2.getPlayer();
                                            playerBase.shuffleQueue();
                                        } else {
                                            playerBase = App2.getPlayer();
                                            playerBase.restart();
                                        }
                                        return;
                                    }
                                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                                        App2.getPlayer().play();
                                        return;
                                    }
                                    // This key code and KEYCODE_MEDIA_STOP leave the switch with playerBase set
                                    // and fall through to pause, the same call as the noisy-audio
                                    // action.
                                    if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                                        playerBase = App2.getPlayer();
                                    } else {
                                        switch (keyCode) {
                                            // The play/pause key restarts rather than toggling.
                                            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                                playerBase = App2.getPlayer();
                                                playerBase.restart();
                                                return;
                                            case KeyEvent.KEYCODE_MEDIA_STOP:
                                                playerBase = App2.getPlayer();
                                                break;
                                            // The next key shuffles the queue rather than moving
                                            // to a following track.
                                            case KeyEvent.KEYCODE_MEDIA_NEXT:
                                                playerBase = App2.getPlayer();
                                                playerBase.shuffleQueue();
                                                return;
                                            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                                                App2.getPlayer().previous();
                                                return;
                                            // The rewind key unmutes.
                                            case KeyEvent.KEYCODE_MEDIA_REWIND:
                                                App2.getPlayer().unmute();
                                                return;
                                            // Every other key code is ignored.
                                            default:
                                                return;
                                        }
                                    }
                                } else {
                                    return;
                                }
                                // Every path that reaches here has set playerBase, so pause below
                                // is never called on null.
                                break selectPlayer;
                            }
                            // Any action that matches neither known string ends here with no
                            // effect.
                            return;
                        } else if (!action.equals("android.media.AUDIO_BECOMING_NOISY")) {
                            return;
                        }
                        // The noisy-audio broadcast, sent when audio output such as headphones is
                        // about to be disconnected, pauses playback.
                        playerBase = App2.getPlayer();
                    }
                    playerBase.pause();
                }
            } catch (IllegalStateException stateTransitionException) {
                // The exception is recorded and not rethrown, so onReceive returns normally.
                CrashReporter.INSTANCE.recordCrash(stateTransitionException);
            }
        }
    }

}

/*
 * A dialog for choosing and running the player's sleep timer in 5-minute steps, up to 60 minutes.
 * The first press of plus moves it from NONE to ACTIVE, minus back to zero returns it to NONE, and
 * the toggle moves it to RUN by scheduling the shared AutoOffTimer. setState restyles the buttons
 * and colours for each state. In RUN, updateProgress reposts itself every 250 ms to fill the
 * progress bar and show the minutes left, and it returns to NONE once the timer is no longer
 * scheduled. Opening the dialog while the timer is already scheduled goes straight to RUN.
 */
package ru.pelraro.moosic.ui.player.settings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.uma.musicvl.R;

import java.util.concurrent.TimeUnit;

import unnamed.App2;
import unnamed.AutoOffTimer;
import unnamed.BaseDialog;
import unnamed.ClickTarget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SleepTimerBinding;

public final class SleepTimerDialog extends BaseDialog {

    public static final SleepTimerDialog.Companion Companion = new SleepTimerDialog.Companion((DefaultConstructorMarker) null);
    private final SleepTimerBinding binding;
    /**
     * Shared player timer: whether it is scheduled decides the starting state and what the toggle
     * does.
     */
    private final AutoOffTimer sleepTimer = App2.getPlayer().getSleepTimer();
    private SleepTimerDialog.SleepTimerState state;
    /**
     * Chosen duration in ms, in 5-minute steps from 0 to 3,600,000. It is changed only through
     * setSelectedMs, so the display stays in step.
     */
    private long selectedMs;

    public SleepTimerDialog(Context context, BaseDialog parentDialog) {
        super(context, "SleepTimerDialog", parentDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parentDialog, "parentDialog");
        this.state = SleepTimerDialog.SleepTimerState.NONE;
        SleepTimerBinding inflate = SleepTimerBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        LinearLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.setContentView((View)root);
        this.binding.titleView.setText(R.string.sleep_timer);
        this.binding.plusButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                SleepTimerDialog.onPlusClicked(SleepTimerDialog.this, it);
            }
        }));
        this.binding.minusButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                SleepTimerDialog.onMinusClicked(SleepTimerDialog.this, it);
            }
        }));
        this.binding.toggleButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                SleepTimerDialog.onToggleClicked(SleepTimerDialog.this, it);
            }
        }));
        // Otherwise NONE, which also resets the selection to zero.
        this.setState(this.sleepTimer.isScheduled() ? SleepTimerDialog.SleepTimerState.RUN : this.state);
    }

    private static final void onPlusClicked(SleepTimerDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Adds 300,000 ms; from 55 minutes this reaches 3,600,000, and plus is disabled so the
        // value can't pass an hour.
        dialog.setSelectedMs(dialog.selectedMs + 5L * 60 * 1000);
        if(dialog.selectedMs == 60L * 60 * 1000) {
            dialog.binding.plusButton.setEnabled(false);
        }

        // The first raise from zero shows the toggle in ACTIVE.
        if(dialog.state == SleepTimerDialog.SleepTimerState.NONE) {
            dialog.setState(SleepTimerDialog.SleepTimerState.ACTIVE);
        }

    }

    private static final void onMinusClicked(SleepTimerDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Leaving the 60-minute cap enables plus again.
        if(dialog.selectedMs == 60L * 60 * 1000) {
            dialog.binding.plusButton.setEnabled(true);
        }

        dialog.setSelectedMs(dialog.selectedMs - 5L * 60 * 1000);
        // Reaching zero returns to NONE, which disables minus so the value can't go negative.
        if(dialog.selectedMs == 0L) {
            dialog.setState(SleepTimerDialog.SleepTimerState.NONE);
        }

    }

    private static final void onToggleClicked(SleepTimerDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Cancelling leaves the state as it is; updateProgress switches to NONE on its next pass,
        // when it finds the timer unscheduled.
        if(dialog.sleepTimer.isScheduled()) {
            dialog.sleepTimer.cancel();
            App2.getAnalytics().sendEvent("timer", 0L, "manual_off", null);
            App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.timer_off);
        } else {
            dialog.sleepTimer.schedule(dialog.selectedMs);
            dialog.setState(SleepTimerDialog.SleepTimerState.RUN);
            App2.getAnalytics().sendEvent("timer", 0L, "on", null);
            App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.timer_on);
        }

    }

    // Refreshes the countdown every 250 ms while the timer runs.
    private final void updateProgress() {
        if(this.sleepTimer.isScheduled()) {
            long max = this.sleepTimer.getDeadline() - App2.getTimeSource().currentTime();
            // The bar's max is the total delay, so progress is the time elapsed. A 600,000 ms
            // delay with 150,000 ms left gives 450,000.
            this.binding.progressBar.setProgress((int)((long)this.binding.progressBar.getMax() - max));
            // Rounds the remaining time up to whole minutes: 60,000 ms gives toMinutes(59,999) + 1
            // = 1, and 60,001 gives 2.
            this.showMinutesLeft(TimeUnit.MILLISECONDS.toMinutes(max - 1L) + 1L);
            // Posting on the view keeps each refresh on the UI thread, and the chain runs only
            // while the timer is scheduled.
            this.binding.progressBar.postDelayed((Runnable)(new Runnable() {
                public final void run() {
                    SleepTimerDialog.this.updateProgress();
                }
            }), 250L);
        } else {
            this.setState(SleepTimerDialog.SleepTimerState.NONE);
        }

    }

    private final void showMinutesLeft(long value) {
        this.binding.valueView.setText((CharSequence)String.valueOf(value));
        // The plural form is picked from the value cast to int.
        this.binding.minutesLabel.setText((CharSequence)App2.getApp().getResources().getQuantityString(R.plurals.minutes_left, (int)value));
    }

    private final void setSelectedMs(long value) {
        this.selectedMs = value;
        // Truncates to whole minutes, which is exact here because the selection moves in 5-minute
        // steps.
        this.showMinutesLeft(TimeUnit.MILLISECONDS.toMinutes(value));
    }

    private final void setState(SleepTimerDialog.SleepTimerState newState) {
        this.state = newState;
        switch(this.state) {
        case NONE:
            // Resets the selection; minus starts disabled because there is nothing to subtract.
            this.setSelectedMs(0L);
            this.binding.toggleButton.setVisibility(View.GONE);
            this.binding.plusButton.setVisibility(View.VISIBLE);
            this.binding.plusButton.setEnabled(true);
            this.binding.minusButton.setVisibility(View.VISIBLE);
            this.binding.minusButton.setEnabled(false);
            this.binding.valueView.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase40));
            this.binding.minutesLabel.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase40));
            this.binding.progressBar.setProgress(0);
            break;
        case ACTIVE:
            this.binding.toggleButton.setVisibility(View.VISIBLE);
            this.binding.toggleButton.setImageLevel(0);
            this.binding.toggleButton.setContentDescription(App2.getApp().getResources().getText(R.string.start));
            this.binding.valueView.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100));
            this.binding.minutesLabel.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase100));
            this.binding.minusButton.setEnabled(true);
            // Plus stays disabled at the 60-minute cap.
            this.binding.plusButton.setEnabled(this.selectedMs != 60L * 60 * 1000);
            break;
        case RUN:
            this.binding.toggleButton.setImageLevel(1);
            this.binding.toggleButton.setContentDescription(App2.getApp().getResources().getText(R.string.stop));
            this.binding.valueView.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent));
            this.binding.minutesLabel.setTextColor(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorAccent));
            this.binding.plusButton.setVisibility(View.GONE);
            this.binding.minusButton.setVisibility(View.GONE);
            // The timer's full delay becomes the bar's range, which updateProgress measures
            // elapsed time against.
            this.binding.progressBar.setMax((int)this.sleepTimer.getDelay());
            // Starts the repeating 250 ms refresh.
            this.updateProgress();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * NONE: nothing chosen; ACTIVE: a duration chosen but not started; RUN: the timer is
     * scheduled.
     */
    public enum SleepTimerState {
        NONE,
        ACTIVE,
        RUN
    }
}

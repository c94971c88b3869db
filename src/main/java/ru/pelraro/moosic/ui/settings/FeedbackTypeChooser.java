/*
 * Dialog offering three feedback routes: a web feedback form, a DMCA page, and a support email
 * sent through MainActivity. The constructor inflates the layout and sets it as content; onCreate
 * then registers the dialog as click listener on the three views, and onClick opens the chosen
 * route, tracks the tap where one is defined, and dismisses the dialog.
 */
package ru.pelraro.moosic.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.net.URLEncoder;

import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.App2;
import unnamed.BaseDialog;
import unnamed.ClickTarget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FeedbackTypeChooserBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTypeChooser extends BaseDialog implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);

    private final FeedbackTypeChooserBinding binding;

    private final MainActivity mainActivity;

    public FeedbackTypeChooser(MainActivity mainActivity) {
        super(mainActivity, "FeedbackTypeChooser", null, 4, null);
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        this.mainActivity = mainActivity;
        // Inflated without a parent and not attached, since the root becomes the dialog's whole
        // content view.
        FeedbackTypeChooserBinding inflated = FeedbackTypeChooserBinding.inflate(LayoutInflater.from(getContext()), null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), null, false)");
        this.binding = inflated;
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);
    }

    private final void openUrl(String str) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        // The activity is started through App2.getApp() rather than the dialog's activity; Android
        // requires FLAG_ACTIVITY_NEW_TASK when the starting context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app can handle the link, nothing is opened and no error is raised.
        if (intent.resolveActivity(App2.getApp().getPackageManager()) != null) {
            App2.getApp().startActivity(intent);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            if (Intrinsics.areEqual(view, this.binding.feedbackForm)) {
                // The device id is URL-encoded as UTF-8 before being appended as the form field's
                // value, so characters such as spaces or ampersands cannot break the query.
                openUrl("https://docs.google.com/forms/d/e/FORM_ID/viewform?entry.ENTRY_ID=" + URLEncoder.encode(App2.getAppVersion().getDeviceId(), "utf-8"));
                App2.getAnalytics().getMainTapEvents().trackSettingsTap(ClickTarget.user_feedback_gform);
            } else if (Intrinsics.areEqual(view, this.binding.dmca)) {
                // The DMCA page is opened without an analytics event.
                openUrl("https://music-app.example/dmca");
            } else if (Intrinsics.areEqual(view, this.binding.feedbackLetter)) {
                this.mainActivity.sendSupportEmail();
                App2.getAnalytics().getMainTapEvents().trackSettingsTap(ClickTarget.user_feedback_letter);
            }
            // Reached for any clicked view, including one not matched above; an exception before
            // this point skips the dismiss.
            dismiss();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding.feedbackForm.setOnClickListener(this);
        this.binding.dmca.setOnClickListener(this);
        this.binding.feedbackLetter.setOnClickListener(this);
    }

    // Rethrows a checked exception (e.g. from URLEncoder) unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

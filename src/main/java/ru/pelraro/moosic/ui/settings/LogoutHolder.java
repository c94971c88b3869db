/*
 * Shows the logout row: bind writes who is logged in into the subtitle, and tapping anywhere on
 * the row opens a confirmation dialog. Only confirming it tracks the log_out tap and calls the
 * app's logout; cancelling leaves the session as it is.
 */
package ru.pelraro.moosic.ui.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.uma.musicvl.R;

import java.util.Locale;

import unnamed.App2;
import unnamed.BaseItemViewHolder;
import unnamed.ClickTarget;
import unnamed.ConfirmDialog;
import unnamed.HeaderBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LogoutHolder extends BaseItemViewHolder<Logout> {

    private final HeaderBinding binding;

    public LogoutHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        HeaderBinding bind = HeaderBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        this.binding = bind;
        // The listener covers the whole row, not only a button inside it.
        view.setOnClickListener(clicked -> showLogoutConfirmation(view, clicked));
    }

    private static void showLogoutConfirmation(View view, View clicked) {
        Intrinsics.checkNotNullParameter(view, "$itemView");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        String string = view.getResources().getString(R.string.logout_confirmation);
        Intrinsics.checkNotNullExpressionValue(string, "itemView.resources.getSt\u2026ring.logout_confirmation)");
        // The confirm button uses the shorter logout_short label, and the tap is tracked before
        // logout is called.
        new ConfirmDialog.Builder(context, string).setConfirmListener(confirmed -> {
            App2.getAnalytics().getMainTapEvents().trackSettingsTap(ClickTarget.log_out);
            App2.getApp().logout();
            return Unit.INSTANCE;
        }).setPositiveButtonRes(R.string.logout_short).build().show();
    }

    @Override
    public void bind(Logout logout) {
        String str;
        Intrinsics.checkNotNullParameter(logout, "item");
        super.bind(logout);
        String oauthSource = App2.getProfileVersion().getOauthSource();
        String str2 = "";
        // Null oauth source and id are turned into empty strings, so the check below never sees
        // null.
        if (oauthSource == null) {
            oauthSource = str2;
        }
        String oauthId = App2.getProfileVersion().getOauthId();
        if (oauthId != null) {
            str2 = oauthId;
        }
        // Both oauth values must be non-empty to be used; otherwise the profile's first name is
        // shown. Example: source "abc" and id "42" give "ABC 42", while source "abc" with an empty
        // id falls back to the first name.
        if (oauthSource.length() <= 0 || str2.length() <= 0) {
            str = App2.getProfileVersion().getPerson().getFirstName();
        } else {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            // Upper-casing follows the device's default locale, so the result can differ between
            // languages.
            String upperCase = oauthSource.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            str = upperCase + " " + str2;
        }
        // An empty name sets the label GONE, so it takes no space.
        if (str.length() > 0) {
            this.binding.subtitle.setVisibility(View.VISIBLE);
            TextView textView = this.binding.subtitle;
            // The name is inserted into the you_logged_as format string.
            textView.setText(textView.getResources().getString(R.string.you_logged_as, str));
            return;
        }
        this.binding.subtitle.setVisibility(View.GONE);
    }
}

/*
 * Alert layout shared by both NON_INTERACTIVE types. After the base class wires the button,
 * onViewCreated sets the title and description for the type. It also records in the profile that
 * this alert was shown. The disabled variant additionally changes the button text and clears the
 * flag that asks for the alert to be shown. Each profile change runs between edit() and
 * closeFinally.
 */
package ru.pelraro.moosic.ui.migration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.profile.Profile;

import unnamed.App2;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.UpdateAlertBinding;
import unnamed.VersionedStore;

/**
 * Serves both NON_INTERACTIVE types. Its texts and the stored flags depend on the type read in onCreate.
 */
public final class AppUpdateAlertFragmentNonInteractive extends AbsAppUpdateAlertFragment {

    private UpdateAlertBinding binding;

    /**
     * This throws when binding is null, that is, before onCreateView or after onDestroyView.
     */
    private UpdateAlertBinding getBinding() {
        UpdateAlertBinding updateAlertBinding = this.binding;
        Intrinsics.checkNotNull(updateAlertBinding);
        return updateAlertBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root.
        this.binding = UpdateAlertBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fragment holds no reference to the destroyed views, and getBinding throws
        // until the next onCreateView.
        this.binding = null;
    }

    /**
     * super.onViewCreated runs first, so the base wires the button before any texts change.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The base onCreate filled the type, and it runs before onViewCreated. The switch has no
        // other cases: createFragment routes only the two NON_INTERACTIVE types to this class.
        switch (getUpdateType()) {
            case NON_INTERACTIVE_ENABLED:{
                getBinding().title.setText(R.string.app_update_non_interactive_enabled_alert_title);
                getBinding().description.setText(R.string.app_update_non_interactive_enabled_alert_text);
                Profile.V6 version = App2.getProfileVersion();
                // The flag is written on every view creation, so a recreated view writes it again.
                VersionedStore.Editor transaction = version.edit();
                // the editor is closed whether or not the update throws
                try {
                    version.getAlerts()
                            .setNonInteractiveModeEnabledAlertShown(true);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        // closeFinally receives the cause, so a failure while closing is attached
                        // to the original error rather than hiding it.
                        CloseableKt.closeFinally(transaction, e);
                    }
                }
                CloseableKt.closeFinally(transaction, null);
                break;
            }
            case NON_INTERACTIVE_DISABLED:{
                getBinding().title.setText(R.string.app_update_non_interactive_disabled_alert_title);
                getBinding().description.setText(R.string.app_update_non_interactive_disabled_alert_text);
                // Only the disabled variant replaces the button text; the enabled one keeps the
                // layout's text.
                getButton().setText(R.string.app_update_ugc_promo_button_text);
                Profile.V6 version = App2.getProfileVersion();
                VersionedStore.Editor transaction = version.edit();
                try {
                    version.getAlerts()
                            .setNonInteractiveModeDisabledAlertShown(true);
                    // Both changes are made while the same editor is open, before a single close.
                    version.getAlerts()
                            .setMustShowNonInteractiveModeDisabledAlert(false);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(transaction, e);
                    }
                }
                // The normal path closes with no cause, so a close failure propagates directly.
                CloseableKt.closeFinally(transaction, null);
                break;
            }
        }
    }

    @Override
    public TextView getButton() {
        TextView textView = getBinding().button;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.button");
        return textView;
    }
}

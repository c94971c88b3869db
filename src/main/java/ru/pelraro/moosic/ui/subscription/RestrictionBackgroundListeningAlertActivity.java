/*
 * A full-screen alert for background listening. onCreate inflates the layout, registers the
 * activity as the click listener for both buttons, and records a show event. The main button opens
 * the purchase screen when there is no subscription and the settings in MainActivity otherwise;
 * the close button only finishes. onDestroy clears the player statistics' custom error message.
 */
package ru.pelraro.moosic.ui.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.BaseActivity;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.App2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RestrictionAlertBinding2;

public final class RestrictionBackgroundListeningAlertActivity extends BaseActivity implements View.OnClickListener {
    public RestrictionAlertBinding2 binding;

    /**
     * Throws through Intrinsics when called before onCreate has set the binding.
     */
    public final RestrictionAlertBinding2 getBinding() {
        RestrictionAlertBinding2 restrictionAlertBinding = this.binding;
        if (restrictionAlertBinding != null) {
            return restrictionAlertBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(RestrictionAlertBinding2 restrictionAlertBinding) {
        Intrinsics.checkNotNullParameter(restrictionAlertBinding, "<set-?>");
        this.binding = restrictionAlertBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RestrictionAlertBinding2 inflate = RestrictionAlertBinding2.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().container);
        getBinding().button.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
        // The same label is passed to the tap event in onClick.
        App2.getAnalytics().getPurchaseEvents().trackPurchaseBackgroundShow("combo75background_type1");
    }

    @Override
    protected void onDestroy() {
        App2.getPlayer().getPlayerStatistics().setCustomErrorMessage(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        if (Intrinsics.areEqual(v, getBinding().button)) {
            // The subscription state is read again at click time, so the choice follows the state
            // when the button is pressed.
            if (App2.getProfileVersion().getSubscription().isAbsent()) {
                openPurchaseOrShowError();
            } else {
                openSettings();
            }
            // The tap is recorded after either branch, including when the purchase screen cannot
            // open and only a snackbar is shown.
            App2.getAnalytics().getPurchaseEvents().trackPurchaseBackgroundTap("combo75background_type1");
            return;
        }
        if (Intrinsics.areEqual(v, getBinding().closeButton)) {
            finish();
        }
    }

    private final void openPurchaseOrShowError() {
        // The purchase screen opens only while the search engine reports active. Otherwise a short
        // snackbar (-1 is Snackbar.LENGTH_SHORT) reports the server as unavailable, and the alert
        // stays open.
        if (App2.getSearchEngine().isActive()) {
            finish();
            startActivity(new Intent(this, PurchaseSubscriptionActivity.class));
        } else {
            Snackbar.make(findViewById(R.id.root), R.string.error_server_unavailable, -1).show();
        }
    }

    private final void openSettings() {
        // finish only schedules this activity's end, so startActivity still runs and opens
        // MainActivity with the SETTINGS action.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("com.uma.musicvl.SETTINGS");
        startActivity(intent);
    }
}

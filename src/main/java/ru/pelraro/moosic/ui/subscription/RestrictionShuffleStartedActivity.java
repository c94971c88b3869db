/*
 * An alert shown when a shuffle has started, with a button to buy or extend a subscription.
 * onCreate fills the restriction layout and tracks the show. When the launching intent carries a
 * Tracklist.Type under entity_type, it also sets up a start button and a close icon. The start
 * button passes the stored type and id to MainActivity with the START_SHUFFLER action. The main
 * button opens the purchase screen or the settings, depending on the subscription state at tap
 * time, and onDestroy clears the player statistics' custom error message.
 */
package ru.pelraro.moosic.ui.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.uma.musicvl.R;

import java.io.Serializable;

import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.BaseActivity;
import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.Analytics;
import unnamed.App2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RestrictionAlertBinding;

public final class RestrictionShuffleStartedActivity extends BaseActivity {
    /**
     * -1 means no id, and the value stays -1 when the intent has no entity_id.
     */
    private long entityId = -1;
    /**
     * This stays null until onCreate finds a Tracklist.Type extra, and startShuffler forwards it
     * unchanged.
     */
    private Serializable entityType;
    private RestrictionAlertBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RestrictionAlertBinding inflate = RestrictionAlertBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        App2.getApp().getStartupHelper().start();
        // This is read once, only to pick the button label. The click handler reads the state
        // again, so the label chosen here can differ from the action taken later.
        boolean z = App2.getProfileVersion().getSubscription().isAbsent();
        RestrictionAlertBinding restrictionAlertBinding = binding;
        if (restrictionAlertBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            restrictionAlertBinding = null;
        }
        restrictionAlertBinding.restrictionIcon.setImageResource(R.drawable.ic_listening_block);
        binding.restrictionTitle.setText(R.string.restriction_shuffler_started);
        binding.restrictionDescription.setText(R.string.restriction_shuffler_started_description);
        binding.button.setText(z ? R.string.purchase_subscription : R.string.prolong_subscription);
        binding.button.setOnClickListener(view -> {
            if (App2.getProfileVersion().getSubscription().isAbsent()) {
                purchaseSubscription();
            } else {
                openSettings();
            }
            // The offer is tracked after either branch.
            App2.getAnalytics().getPurchaseEvents().trackOffer("purchase_on_demand_shuffle");
        });
        // This is logged on every onCreate, so it is logged again when the activity is recreated,
        // for example after a rotation.
        Analytics.tracker.trackEvent("Purchase_on_demand_shuffle");

        // If the extra is missing or has another type, type stays null, and neither the start
        // button nor the close icon is set up here.
        Serializable serializableExtra = getIntent().getSerializableExtra("entity_type");
        Tracklist.Type type = null;
        if (serializableExtra instanceof Tracklist.Type) {
            type = (Tracklist.Type) serializableExtra;
        }
        if (type != null) {
            entityType = type;
            // getLongExtra defaults to -1, so an intent without entity_id keeps the no-id value.
            entityId = getIntent().getLongExtra("entity_id", -1);
            binding.restrictionClose.setVisibility(View.VISIBLE);
            binding.restrictionClose.setText(R.string.restriction_shuffler_started_start_button);
            binding.restrictionClose.setOnClickListener(view -> {
                startShuffler();
            });
            binding.closeIcon.setVisibility(View.VISIBLE);
            binding.closeIcon.setOnClickListener(view -> {
                finish();
            });
        }
    }

    @Override
    protected void subscribe() {
        // Reports this screen under the name RestrictionAlertActivity with the SHUFFLER_STARTED
        // label.
        Analytics.logEvent(App2.getAnalytics(), "RestrictionAlertActivity", 0L, null, "SHUFFLER_STARTED", 6, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App2.getPlayer().getPlayerStatistics().setCustomErrorMessage(null);
    }

    private final void startShuffler() {
        // finish only schedules the end of this screen, so the intent is still built and started
        // with the entityType and entityId stored in onCreate.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("com.uma.musicvl.START_SHUFFLER");
        intent.putExtra("entity_type", entityType);
        intent.putExtra("entity_id", entityId);
        startActivity(intent);
    }

    private final void purchaseSubscription() {
        // This is the same gate as in RestrictionBackgroundListeningAlertActivity: the purchase
        // screen opens only while the search engine reports active. Otherwise a short snackbar on
        // restrictionContainer reports the server as unavailable, and this screen stays open.
        if (App2.getSearchEngine().isActive()) {
            finish();
            startActivity(new Intent(this, PurchaseSubscriptionActivity.class));
            App2.getAnalytics().getPurchaseEvents().trackOffer("Purchase_on_demand_shuffle");
        } else {
            RestrictionAlertBinding restrictionAlertBinding = binding;
            if (restrictionAlertBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                restrictionAlertBinding = null;
            }

            Snackbar.make(restrictionAlertBinding.restrictionContainer, R.string.error_server_unavailable, -1).show();
        }
    }

    private final void openSettings() {
        // Ends this screen, then opens MainActivity with the SETTINGS action.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("com.uma.musicvl.SETTINGS");
        startActivity(intent);
    }
}

/*
 * Shows a full-screen explanation of why playback, saving or another action was blocked. It picks
 * the icon, title, description and button from a reason and a target type, both passed as enum
 * ordinals in the launching Intent. Companion is the entry point: it moves the call to the main
 * thread, then starts the activity from the foreground activity or, if there is none, from the
 * application context. onCreate fills the views in one switch and records the shown text on the
 * player statistics, which onDestroy clears. The action button sends users without a subscription
 * to purchase and everyone else to settings, logging an offer event tagged with the source chosen
 * in the switch.
 */
package ru.pelraro.moosic.ui.subscription;

import ru.pelraro.moosic.ui.main.MainActivity;

import android.app.Activity;
import unnamed.App2;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.BaseActivity;

import unnamed.Analytics;
import unnamed.PriorityExecutors;
import unnamed.RestrictionAlertBinding;

public final class RestrictionAlertActivity extends BaseActivity {
    /**
     * The ordinal of each constant is what travels in the Intent extra, and onCreate and subscribe
     * turn it back with values()[ordinal]. The position of a constant is therefore its key, so
     * inserting or reordering constants changes which screen an already-built Intent shows. For
     * example, REGION_BLOCK is ordinal 7.
     */
    public enum RestrictionReason {
        TRACK_SAVING,
        BACKGROUND_LISTENING,
        SUBSCRIPTION_ONLY_TRACK,
        SAVED_TRACKS,
        LONG_TIME_OFFLINE,
        NO_INTERNET,
        COPYRIGHT_BLOCK,
        REGION_BLOCK,
        GOVERNMENT_BLOCK,
        REGION_NOT_DETECTED,
        UNAVAILABLE,
        DOWNLOAD_WHILE_MIGRATION,
        TIME_DIRTY,
        PLAYER_RESTRICTED,
        ON_DEMAND_EXCEEDED,
        SKIPS_EXCEEDED,
        PREVIEW_ONLY,
        NON_INTERACTIVE_REPLAY_UNAVAILABLE,
        NON_INTERACTOVE_QUEUE_UNAVAILABLE
    }

    /**
     * Passed by ordinal like RestrictionReason: TRACK is 0 and ALBUM is 1. Only REGION_BLOCK and
     * UNAVAILABLE read it, to choose track or album wording.
     */
    public enum RestrictionType {
        TRACK,
        ALBUM
    }

    /**
     * Assigned in onCreate before any listener or the statistics call uses it. openPurchase reads
     * restrictionContainer from it to anchor the snackbar.
     */
    private RestrictionAlertBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be inflated and set as the content before the switch below writes into
        // them.
        binding = RestrictionAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        App2.getApp().getStartupHelper().start();
        // Both extras are required, because the -1 default is not a valid index into values().
        // Companion always writes both. Example: an Intent with KeyReason 7 and KeyType 1 gives
        // REGION_BLOCK with ALBUM, which selects the album location-block strings.
        final RestrictionReason reason = RestrictionReason.values()[getIntent().getIntExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyReason", -1)];
        final RestrictionType type = RestrictionType.values()[getIntent().getIntExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyType", -1)];
        // The purchase source sent with the offer event. It stays "unknown" only for the reasons
        // that hide the button, so a visible button always carries a specific source.
        String from = "unknown";

        // Read once to choose the wording. The click listener checks the subscription again, so a
        // change made while the screen is open still routes correctly, even if the label is stale.
        final boolean needSubscription = App2.getProfileVersion().getSubscription().isAbsent();
        // Cases fall into two groups. Purchase-related reasons keep the button, label it purchase
        // or prolong, and set `from`. Blocking reasons hide the button and send
        // trackUserRestriction. TIME_DIRTY hides the button without logging anything.
        switch (reason) {
            case TRACK_SAVING:
                binding.restrictionIcon.setImageResource(R.drawable.ic_download_block);
                binding.restrictionTitle.setText(R.string.restriction_saving_title);
                binding.restrictionDescription.setText(needSubscription ? R.string.restriction_saving_description_1 : R.string.restriction_saving_description_2);
                binding.button.setText(needSubscription ? R.string.purchase_subscription : R.string.prolong_subscription);
                from = "purchase_cache";
                break;
            case BACKGROUND_LISTENING:
                binding.restrictionIcon.setImageResource(R.drawable.ic_listening_block);
                binding.restrictionTitle.setText(R.string.restriction_background_title);
                binding.restrictionDescription.setText(needSubscription ? R.string.restriction_background_description_1 : R.string.restriction_background_description_2);
                binding.button.setText(needSubscription ? R.string.purchase : R.string.prolong_subscription);
                from = "purchase_background";
                // The show event is paired with the tap event in the click listener, which fires
                // only for this purchase source.
                App2.getAnalytics().getPurchaseEvents().trackPurchaseBackgroundShow("default");
                break;
            case SUBSCRIPTION_ONLY_TRACK:
                binding.restrictionIcon.setImageResource(R.drawable.ic_music_block);
                binding.restrictionTitle.setText(R.string.restriction_track_title);
                binding.restrictionDescription.setText(R.string.restriction_track_description);
                binding.button.setText(needSubscription ? R.string.purchase_subscription : R.string.prolong_subscription);
                from = "purchase_restricted";
                break;
            case SAVED_TRACKS:
                binding.restrictionIcon.setImageResource(R.drawable.ic_download_block);
                binding.restrictionTitle.setText(R.string.restriction_saved_tracks_title);
                binding.restrictionDescription.setText(needSubscription ? R.string.restriction_saved_tracks_description_1 : R.string.restriction_saved_tracks_description_2);
                binding.button.setText(needSubscription ? R.string.purchase_subscription : R.string.prolong_subscription);
                from = "purchase_downloads";
                App2.getAnalytics().getPurchaseEvents().trackDownloadsPurchase();
                break;
            case LONG_TIME_OFFLINE:
                binding.restrictionIcon.setImageResource(R.drawable.ic_offline_block);
                binding.restrictionTitle.setText(R.string.restriction_long_time_offline_title);
                binding.restrictionDescription.setText(R.string.restriction_long_time_offline_description);
                binding.button.setVisibility(View.GONE);
                App2.getAnalytics().getPurchaseEvents().trackUserRestriction("long_time_offline");
                break;
            case NO_INTERNET:
                binding.restrictionIcon.setImageResource(R.drawable.ic_offline_block);
                binding.restrictionTitle.setText(R.string.restriction_no_internet_title);
                binding.restrictionDescription.setText(R.string.restriction_no_internet_description);
                binding.button.setVisibility(View.GONE);
                App2.getAnalytics().getPurchaseEvents().trackUserRestriction("no_internet");
                break;
            case COPYRIGHT_BLOCK:
                binding.restrictionIcon.setImageResource(R.drawable.ic_copyright_block);
                binding.restrictionTitle.setText(R.string.restriction_copyright_block_title);
                binding.restrictionDescription.setText(R.string.restriction_copyright_block_description);
                binding.button.setVisibility(View.GONE);
                App2.getAnalytics().getPurchaseEvents().trackUserRestriction("copyright_block");
                break;
            case REGION_BLOCK:
                binding.restrictionIcon.setImageResource(R.drawable.ic_location_block);
                // RestrictionType has only TRACK and ALBUM, so one branch always sets the title
                // and description.
                switch (type) {
                    case TRACK:
                        binding.restrictionTitle.setText(R.string.restriction_location_block_title);
                        binding.restrictionDescription.setText(R.string.restriction_location_block_description);
                        break;
                    case ALBUM:
                        binding.restrictionTitle.setText(R.string.restriction_album_location_block_title);
                        binding.restrictionDescription.setText(R.string.restriction_album_location_block_description);
                        break;
                }
                binding.button.setVisibility(View.GONE);
                App2.getAnalytics().getPurchaseEvents().trackUserRestriction("region_restricted");
                break;
            case GOVERNMENT_BLOCK:
                binding.restrictionIcon.setImageResource(R.drawable.ic_block);
                binding.restrictionTitle.setText(R.string.restriction_government_block_title);
                binding.restrictionDescription.setText(R.string.restriction_government_block_description);
                binding.button.setVisibility(View.GONE);
                App2.getAnalytics().getPurchaseEvents().trackUserRestriction("government_block");
                break;
            case REGION_NOT_DETECTED:
                binding.restrictionIcon.setImageResource(R.drawable.ic_music_block);
                binding.restrictionTitle.setText(R.string.restriction_location_not_detected_title);
                binding.restrictionDescription.setText(R.string.restriction_location_not_detected_description);
                binding.button.setVisibility(View.GONE);
                App2.getAnalytics().getPurchaseEvents().trackUserRestriction("region_not_detected");
                break;
            case UNAVAILABLE:
                binding.restrictionIcon.setImageResource(R.drawable.ic_music_block);
                switch (type) {
                    case TRACK:
                        binding.restrictionTitle.setText(R.string.restriction_unavailable_title);
                        binding.restrictionDescription.setText(R.string.restriction_unavailable_description);
                        break;
                    case ALBUM:
                        binding.restrictionTitle.setText(R.string.restriction_album_unavailable_title);
                        binding.restrictionDescription.setText(R.string.restriction_album_unavailable_description);
                        break;
                }
                binding.button.setVisibility(View.GONE);
                App2.getAnalytics().getPurchaseEvents().trackUserRestriction("unavailable");
                break;
            case DOWNLOAD_WHILE_MIGRATION:
                binding.restrictionIcon.setImageResource(R.drawable.ic_music_block);
                binding.restrictionTitle.setText(R.string.please_wait);
                binding.restrictionDescription.setText(R.string.restriction_download_while_migration_description);
                binding.button.setVisibility(View.GONE);
                App2.getAnalytics().getPurchaseEvents().trackUserRestriction("boom_restricted");
                break;
            case TIME_DIRTY:
                binding.restrictionIcon.setImageResource(R.drawable.ic_time_block);
                binding.restrictionTitle.setText(R.string.restriction_time_dirty_title);
                binding.restrictionDescription.setText(R.string.restriction_time_dirty_description);
                binding.button.setVisibility(View.GONE);
                break;
            case PLAYER_RESTRICTED:
                binding.restrictionIcon.setImageResource(R.drawable.ic_listening_block);
                binding.restrictionTitle.setText(R.string.restriction_player_functional);
                binding.restrictionDescription.setText(R.string.restriction_player_functional_description);
                binding.button.setText(needSubscription ? R.string.purchase_subscription : R.string.prolong_subscription);
                from = "purchase_player_limit";
                Analytics.tracker.trackEvent("Purchase_player_limit");
                break;
            case ON_DEMAND_EXCEEDED:
                binding.restrictionIcon.setImageResource(R.drawable.ic_listening_block);
                binding.restrictionTitle.setText(R.string.restriction_on_demand);
                binding.restrictionDescription.setText(R.string.restriction_on_demand_description);
                binding.button.setText(needSubscription ? R.string.purchase : R.string.prolong_subscription);
                from = "purchase_on_demand";
                Analytics.tracker.trackEvent("Purchase_on_demand");
                break;
            case SKIPS_EXCEEDED:
                binding.restrictionIcon.setImageResource(R.drawable.ic_listening_block);
                binding.restrictionTitle.setText(R.string.restriction_skips_exceeded);
                binding.restrictionDescription.setText(R.string.restriction_skips_exceeded_description);
                binding.button.setText(needSubscription ? R.string.purchase_subscription : R.string.prolong_subscription);
                from = "purchase_skips";
                Analytics.tracker.trackEvent("Purchase_skips");
                break;
            case PREVIEW_ONLY:
                binding.restrictionIcon.setImageResource(R.drawable.ic_listening_block);
                binding.restrictionTitle.setText(R.string.restriction_preview_only);
                binding.restrictionDescription.setText(R.string.restriction_preview_only_description);
                binding.button.setText(needSubscription ? R.string.purchase_subscription : R.string.prolong_subscription);
                from = "purchase_preview";
                Analytics.tracker.trackEvent("Purchase_preview");
                break;
            case NON_INTERACTIVE_REPLAY_UNAVAILABLE:
                binding.restrictionIcon.setImageResource(R.drawable.ic_listening_block);
                binding.restrictionTitle.setText(R.string.restriction_non_interactive_replay_unavailable);
                binding.restrictionDescription.setText(R.string.restriction_non_interactive_replay_unavailable_description);
                binding.button.setText(needSubscription ? R.string.purchase_subscription : R.string.prolong_subscription);
                // Shares the "purchase_player_limit" source and event with PLAYER_RESTRICTED, so
                // the two screens are not told apart in offer analytics.
                from = "purchase_player_limit";
                Analytics.tracker.trackEvent("Purchase_player_limit");
                break;
            case NON_INTERACTOVE_QUEUE_UNAVAILABLE:
                binding.restrictionIcon.setImageResource(R.drawable.ic_listening_block);
                binding.restrictionTitle.setText(R.string.restriction_non_interactive_queue_unavailable);
                binding.restrictionDescription.setText(R.string.restriction_non_interactive_queue_unavailable_description);
                binding.button.setText(needSubscription ? R.string.purchase_subscription : R.string.prolong_subscription);
                from = "purchase_action_menu";
                Analytics.tracker.trackEvent("Purchase_action_menu");
                break;
        }

        // The lambda may only capture effectively final locals, and `from` is reassigned in the
        // switch, so its final value is copied here.
        final String purchaseFrom = from;
        binding.button.setOnClickListener(v -> {
            // Checks the current subscription rather than needSubscription, so the target reflects
            // the state at tap time.
            if (App2.getProfileVersion().getSubscription().isAbsent()) {
                openPurchase();
            } else {
                openMainSettings();
            }
            // Logged on every tap, whether the purchase screen opened or the snackbar was shown
            // instead.
            App2.getAnalytics().getPurchaseEvents().trackOffer(purchaseFrom);
            if ("purchase_background".equals(purchaseFrom)) {
                App2.getAnalytics().getPurchaseEvents().trackPurchaseBackgroundTap("default");
            }
        });

        // Close only finishes this screen. No offer or restriction event is sent.
        binding.restrictionClose.setOnClickListener(v -> finish());

        // Runs after the switch because it reads the title and description the switch just set,
        // joined by a newline. Example: title "T" and description "D" are recorded as "T\nD".
        App2.getPlayer().getPlayerStatistics().setCustomErrorMessage(binding.restrictionTitle.getText() + "\n" + binding.restrictionDescription.getText(), 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the message recorded in onCreate, so the text stays only while this screen
        // exists.
        App2.getPlayer().getPlayerStatistics().setCustomErrorMessage(null);
    }

    /**
     * Closes the alert, then opens MainActivity with the SETTINGS action. This is the path for
     * users who already have a subscription.
     */
    private void openMainSettings() {
        finish();

        final Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("com.uma.musicvl.SETTINGS");

        startActivity(intent);
    }

    /**
     * Opens the purchase screen only when getSearchEngine().isActive() is true, and closes this
     * alert first. Otherwise the alert stays open and a short snackbar shows the
     * server-unavailable message.
     */
    private void openPurchase() {
        if (App2.getSearchEngine().isActive()) {
            finish();
            startActivity(new Intent(this, PurchaseSubscriptionActivity.class));
        } else {
            Snackbar.make(binding.restrictionContainer, R.string.error_server_unavailable, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * The private constructor limits creation to this class, so the static companion field is the
     * single instance callers use.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * Can be called from any thread. Off the main thread, it re-posts the same call through
         * the main handler and returns at once, so the Activity lookup and launch always run on
         * the main thread.
         */
        public final void show(final RestrictionReason reason, final RestrictionType type) {
            if (!PriorityExecutors.isMainThread()) {
                PriorityExecutors.mainHandler.post(() -> RestrictionAlertActivity.companion.show(reason, type));
                return;
            }

            // A null result means no activity is available to launch from, which decides between
            // the application-context path and launchFrom.
            Activity currentActivity = App2.getSessionTracker().getActivity();
            if (currentActivity == null) {
                // No activity in the foreground: start from the application context in a separate task
                Intent intent = new Intent(App2.getApp(), RestrictionAlertActivity.class);
                intent.putExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyReason", reason.ordinal());
                intent.putExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyType", type.ordinal());
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // EXCLUDE_FROM_RECENTS keeps that separate task out of the recents list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                App2.getApp().startActivity(intent);
            } else {
                launchFrom(currentActivity, reason, type);
            }
        }

        /**
         * Writes the same two ordinal extras that onCreate requires and starts the alert on top of
         * parentActivity's task. Unlike show, it does not switch threads itself.
         */
        public final void launchFrom(final Activity parentActivity, final RestrictionReason reason, final RestrictionType type) {
            final Intent intent = new Intent(parentActivity, RestrictionAlertActivity.class);
            intent.putExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyReason", reason.ordinal());
            intent.putExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyType", type.ordinal());
            parentActivity.startActivity(intent);
        }
    }

    @Override
    protected void subscribe() {
        // Decodes the reason from the Intent the same way onCreate does and logs its constant
        // name, such as "REGION_BLOCK", under the screen name. The type extra is not read here.
        Analytics.logEvent(App2.getAnalytics(), "RestrictionAlertActivity", 0L, null, RestrictionReason.values()[getIntent().getIntExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyReason", -1)].name(), 6, null);
    }

    public static final Companion companion = new Companion();
}

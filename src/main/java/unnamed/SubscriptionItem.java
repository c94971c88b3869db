package unnamed;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.profile.SubscriptionPresentation;

/** The settings row that shows the user's subscription as the server presents it (item_settings_subscription_info). */
public final class SubscriptionItem extends SettingsItem {
    private final SubscriptionPresentation presentation;

    public SubscriptionItem(SubscriptionPresentation presentation) {
        super(R.layout.item_settings_subscription_info);
        this.presentation = presentation;
    }

    public final SubscriptionPresentation getPresentation() {
        return this.presentation;
    }
}

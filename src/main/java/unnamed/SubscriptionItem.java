package unnamed;

import com.uma.musicvl.R;

import ru.pelraro.moosic.api.model.GsonSubscriptionPresentation;

/** The settings row that shows the user's subscription as the server presents it (item_settings_subscription_info). */
public final class SubscriptionItem extends SettingsItem {
    private final GsonSubscriptionPresentation presentation;

    public SubscriptionItem(GsonSubscriptionPresentation presentation) {
        super(R.layout.item_settings_subscription_info);
        this.presentation = presentation;
    }

    public final GsonSubscriptionPresentation getPresentation() {
        return this.presentation;
    }
}

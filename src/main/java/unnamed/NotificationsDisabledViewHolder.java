/*
 * View holder for the notifications-disabled settings row: it binds the row's layout once and
 * wires its button to open notification settings through NotificationSettingsOpener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import ru.pelraro.moosic.ui.settings.NotificationsDisabledSection;

public final class NotificationsDisabledViewHolder extends BaseItemViewHolder<NotificationsDisabledSection> {
    private final OpenNotificationSettingsBinding binding;

    public NotificationsDisabledViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        OpenNotificationSettingsBinding bind = OpenNotificationSettingsBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
        binding = bind;
        // The context is read from itemView at click time rather than stored in the holder.
        binding.openNotificationSettings.setOnClickListener(it -> {
            NotificationSettingsOpener opener = NotificationSettingsOpener.INSTANCE;
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            opener.openNotificationSettings(context);
        });
    }
}

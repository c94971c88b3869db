/*
 * Opens the VK ask-password screen when a result arrives, passing the stored context, the result
 * data and the tracking elements fetched from the provider at that moment.
 */
package unnamed;
import com.vk.auth.RegistrationTrackingElement;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity;

import java.util.List;

public final class PasswordRequestHandler {

    private final Context context;
    private final Function0<List<RegistrationTrackingElement>> dataProvider;

    @SuppressWarnings("unused")
    public PasswordRequestHandler(
            Context context,
            Function0<? extends List<RegistrationTrackingElement>> dataProvider
    ) {
        this.context = context;

        //noinspection unchecked
        this.dataProvider = (Function0<List<RegistrationTrackingElement>>) dataProvider;
    }

    public void onResult(@org.jetbrains.annotations.NotNull ParcelableBase data) {
        VkAskPasswordActivity.Companion.start(context, data, dataProvider != null ? dataProvider.invoke() : null);
    }

}

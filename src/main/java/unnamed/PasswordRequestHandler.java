package unnamed;

import android.content.Context;

import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity;

import java.util.List;

public final class PasswordRequestHandler implements Listener {

    private final Context context;
    private final ResultInvoker<List<RegistrationTrackingElement>> dataProvider;

    @SuppressWarnings("unused")
    public PasswordRequestHandler(
            Context context,
            ResultInvoker<? extends List<RegistrationTrackingElement>> dataProvider
    ) {
        this.context = context;

        //noinspection unchecked
        this.dataProvider = (ResultInvoker<List<RegistrationTrackingElement>>) dataProvider;
    }

    @Override
    public void onResult(@org.jetbrains.annotations.NotNull PasswordRequestData data) {
        // A null provider passes null in place of the tracking list.
        VkAskPasswordActivity.Y.s(context, data, dataProvider != null ? dataProvider.invoke() : null);
    }

}

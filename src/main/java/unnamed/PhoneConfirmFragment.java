/*
 * Shows a screen whose subtitle is built from a phone placeholder string, with a toolbar, a
 * try-another-number view and a support button. It hides the keyboard on creation and inflates its
 * layout with a styled inflater. onViewCreated sets the toolbar picture, fills the subtitle and
 * wires three actions. The navigation icon and the try-another-number view both hide the keyboard
 * and go back, while the support button opens the support link from the SDK's UI config.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vk.auth.ui.VkAuthToolbar;

public final class PhoneConfirmFragment extends Fragment {

    private View tryAnotherPhoneButton;
    private View supportButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Hides the soft keyboard before the view exists, using the fragment's context.
        keyboardHelper.hideKeyboard(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Wraps the inflater in a styled context so the layout's theme attributes resolve against
        // that style.
        inflater = ThemedInflaterKt.withStyledContext(inflater);
        return inflater.inflate(LayoutRes.PHONE_CONFIRM, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is optional here: the picture is set only when the layout has one.
        VkAuthToolbar toolbar = view.findViewById(AuthViewIds.toolbar);
        if (toolbar != null) {
            LayerDrawableFactory layerDrawableFactory = LayerDrawableFactory.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Mask 2 marks the second argument as defaulted, so the null passed is replaced by the
            // factory's default.
            Drawable drawable = LayerDrawableFactory.createDrawable$default(layerDrawableFactory, context, null, 2, null);
            toolbar.setPicture(drawable);
        }

        View findViewById = view.findViewById(AuthViewIds.support_button);
        // Throws NullPointerException when the layout lacks the view, so the fields below are
        // never null once assigned.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.support_button)");
        this.supportButton = findViewById;
        View findViewById2 = view.findViewById(AuthViewIds.try_another_number_text_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.t…another_number_text_view)");
        this.tryAnotherPhoneButton = findViewById2;
        View findViewById3 = view.findViewById(AuthViewIds.subtitle_text_view);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.subtitle_text_view)");
        TextView subTitle = (TextView) findViewById3;

        if (subTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subTitle");
            subTitle = null;
        }

        String str = getString(StringRes.PHONE_PLACEHOLDER);
        // The placeholder text is inserted as the format argument of TEXT_FORMAT, and the result
        // becomes the subtitle.
        str = getString(StringRes.TEXT_FORMAT, str);
        subTitle.setText(str);

        // From here the toolbar is required. Its navigation icon is shown, and pressing it hides
        // the keyboard and then triggers the activity's back handling.
        VkAuthToolbar view2 = view.findViewById(AuthViewIds.toolbar);
        view2.setNavigationIconVisible(true);
        view2.setNavigationOnClickListener(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
            android.content.Context context = it.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            keyboardHelper.hideKeyboard(context);
            requireActivity().onBackPressed();
            return Unit.INSTANCE;
        });
        View view3 = tryAnotherPhoneButton;
        if (tryAnotherPhoneButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tryAnotherPhoneButton");
            view3 = null;
        }
        // Try-another-number behaves like the back arrow: the keyboard is hidden, then a back
        // press follows.
        view3.setOnClickListener(it -> onBackClick(this, it));
        View supportButtonView = this.supportButton;
        if (supportButtonView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportButton");
        }
        // The support button opens the support link configured in the SDK.
        supportButtonView.setOnClickListener(it -> onSupportClick(this, it));
    }

    /**
     * Hides the keyboard using the clicked view's context before the back press, so it is closed
     * before the activity navigates.
     */
    private static final void onBackClick(PhoneConfirmFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
        android.content.Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        keyboardHelper.hideKeyboard(context);
        this$0.requireActivity().onBackPressed();
    }

    /**
     * Reads the support link from the SDK UI config, parses it to a Uri and opens it through the
     * links bridge. With no link configured, the click throws IllegalStateException.
     */
    private static final void onSupportClick(PhoneConfirmFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        VkSdk vkSdk = VkSdk.instance;
        String clientSupportServiceLink = vkSdk.getUiConfig().getClientSupportServiceLink();
        if (clientSupportServiceLink != null) {
            Uri uri = Uri.parse(clientSupportServiceLink);
            UriLauncher linksBridge = ServiceRegistry.getLinksBridge();
            android.content.Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            linksBridge.openUri(context, uri);
            return;
        }
        throw new IllegalStateException(
                "init VkClientLegalInfo with clientSupportServiceLink"
        );
    }
}

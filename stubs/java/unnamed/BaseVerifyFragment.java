package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.uma.musicvl.R;
import com.vk.auth.verification.base.CodeState;

/**
 * Stand-in of the VK SDK's code check screen, which the tree lacks (the VK sign-in is not rebuilt): it shows the masked
 * phone the code went to and a code field; a code entered goes to the screen's code check presenter, where it has
 * one, else (as the stand-in sends no code) it gets the wrong-code error.
 */
public abstract class BaseVerifyFragment<P extends ScreenPresenter2<?>> extends BasePresenterFragment<P> implements BaseView {
    private static final String KEY_PHONE_MASK = "phoneMask";
    private static final String KEY_VALIDATION_SID = "validationSid";
    private static final String KEY_SECURITY_STEP = "securityStep";
    private static final String KEY_CODE_STATE = "codeState";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_SILENT = "isSilent";

    public static final Companion ARGS_KEY = new Companion();

    protected abstract void attachPresenter();

    protected final String getPhoneMask() {
        return requireArguments().getString(KEY_PHONE_MASK);
    }

    protected final String getValidationSid() {
        return requireArguments().getString(KEY_VALIDATION_SID);
    }

    protected final SecurityStep getSecurityStep() {
        return requireArguments().getParcelable(KEY_SECURITY_STEP);
    }

    protected final CodeState getCodeState() {
        return requireArguments().getParcelable(KEY_CODE_STATE);
    }

    /** A code that the presenter's service refused. */
    public void showError(VkErrorMapper.VkError error) {
        TextView message = requireView().findViewById(R.id.error_message);
        message.setText(error.getText());
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateLayout(inflater, container, R.layout.vk_auth_verify);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.sub_title)).setText(getString(R.string.vk_auth_code_sent, getPhoneMask()));
        View error = view.findViewById(R.id.error_message);
        EditText code = view.findViewById(R.id.vk_code);
        getNextButton().setOnClickListener(clicked -> {
            if (getPresenter() instanceof BaseConfirmPresenter) {
                ((BaseConfirmPresenter<?>) getPresenter()).onCodeEntered(code.getText().toString());
            } else {
                error.setVisibility(View.VISIBLE);
            }
        });
        attachPresenter();
    }

    /** The arguments of a code check screen. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Kotlin's default-arguments form: mask bits 16, 32, 64 and 128 leave the access token, a number, the silent
         * flag and a value at their defaults (the number and the value, which no caller sets, are not kept).
         */
        public static Bundle buildArgs(Companion companion, String phoneMask, String validationSid, SecurityStep step,
                                       CodeState codeState, String accessToken, int option, boolean isSilent,
                                       Object value, int mask, Object marker) {
            Bundle args = new Bundle();
            args.putString(KEY_PHONE_MASK, phoneMask);
            args.putString(KEY_VALIDATION_SID, validationSid);
            args.putParcelable(KEY_SECURITY_STEP, step);
            args.putParcelable(KEY_CODE_STATE, codeState);
            args.putString(KEY_ACCESS_TOKEN, (mask & 16) != 0 ? null : accessToken);
            args.putBoolean(KEY_SILENT, (mask & 64) == 0 && isSilent);
            return args;
        }
    }
}

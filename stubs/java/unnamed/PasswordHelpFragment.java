package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in of the VK SDK's password-help web page, which the tree lacks (a VK sign-in page, not rebuilt): it takes
 * the partial token of the sign-in it helps with and shows nothing.
 */
public class PasswordHelpFragment extends Fragment {
    public static Bundle createArgs(String partialToken, String login, String phone) {
        Bundle args = new Bundle(3);
        args.putString("partialToken", partialToken);
        args.putString("login", login);
        args.putString("phone", phone);
        return args;
    }
}

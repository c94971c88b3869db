package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.vk.silentauth.SilentAuthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the VK SDK's sheet that offers the accounts of an extra validation to install the service for, which
 * the tree lacks (the VK sign-in is not rebuilt): it lists the accounts, each by the service that issued it (its
 * device uuid when that is the VK app itself), and starts no sign-in.
 */
public class InstallSheet extends BottomSheetBuilder {
    private static final String KEY_USERS = "users";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList<SilentAuthInfo> users = requireArguments().getParcelableArrayList(KEY_USERS);
        for (SilentAuthInfo user : users) {
            TextView row = new TextView(requireContext());
            row.setText(user.getServiceName() != null ? user.getServiceName() : user.getUuid());
            list.addView(row);
        }
        BottomSheetBuilder.setContentView(this, list, false, false, 0, null);
        return super.onCreateDialog(savedInstanceState);
    }

    public static final class Builder extends ModalSheet.Builder {
        private final ArrayList<SilentAuthInfo> users = new ArrayList<>();
        private boolean cancelable = true;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The sheet is always dragged away like any bottom sheet. */
        public Builder setDismissOnSwipe(boolean dismissOnSwipe) {
            return this;
        }

        /** The sheet has no header either way. */
        public Builder setHideHeader(boolean hideHeader) {
            return this;
        }

        public Builder setUsers(List<SilentAuthInfo> users) {
            this.users.clear();
            this.users.addAll(users);
            return this;
        }

        /** No sign-in runs from the sheet, so the meta info goes nowhere. */
        public Builder setAuthMetaInfo(AuthMetaInfo authMetaInfo) {
            return this;
        }

        @Override
        public void show(FragmentManager fragmentManager, String tag) {
            InstallSheet sheet = new InstallSheet();
            Bundle arguments = new Bundle();
            arguments.putParcelableArrayList(KEY_USERS, users);
            sheet.setArguments(arguments);
            sheet.setCancelable(cancelable);
            sheet.show(fragmentManager, tag);
        }
    }
}

package unnamed;

import com.uma.musicvl.R;

/** The VK SDK's R.bool holder, which the tree lacks: its flags, pointing at the app's resources. */
public final class BoolResources {
    /** Whether the SDK keeps its session in the system's accounts (SyncAccounts). */
    public static final int canSyncAccounts = R.bool.vk_can_sync_accounts;

    private BoolResources() {
    }
}

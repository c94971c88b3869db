/*
 * Keeps one CsrfBridge for the whole process in a volatile static field. Companion.init creates it
 * lazily with double-checked locking, getInstance reads it without a lock, and reset clears it.
 * Both init and reset synchronize on the Companion, so they cannot interleave.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CsrfBridge {
    private final BridgeHost bridge;
    public static final Companion Companion = new Companion(null);
    /**
     * volatile makes an instance written inside init's synchronized block visible to threads that
     * read it through getInstance without taking the lock.
     */
    private static volatile CsrfBridge instance = null;
    private final String csrfToken;
    /**
     * Not null-checked in either constructor, so it may be null.
     */
    private final StoryModel.StoryPresenter tokenProvider;

    public CsrfBridge(BridgeHost bridge, StoryModel.StoryPresenter tokenProvider, String csrfToken) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        Intrinsics.checkNotNullParameter(csrfToken, "csrfToken");
        this.bridge = bridge;
        this.tokenProvider = tokenProvider;
        this.csrfToken = csrfToken;
    }

    public static final void setInstance(CsrfBridge csrfBridge) {
        instance = csrfBridge;
    }

    public static final CsrfBridge getInstance() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Once an instance exists, later calls are no-ops, and their arguments are ignored until
         * reset clears the field.
         */
        public final void init(BridgeHost bridge, StoryModel.StoryPresenter tokenProvider, String csrfToken) {
            Intrinsics.checkNotNullParameter(bridge, "bridge");
            Intrinsics.checkNotNullParameter(csrfToken, "csrfToken");
            if (CsrfBridge.getInstance() == null) {
                synchronized (this) {
                    if (CsrfBridge.getInstance() == null) {
                        Companion companion = CsrfBridge.Companion;
                        CsrfBridge.setInstance(new CsrfBridge(bridge, tokenProvider, csrfToken));
                    }
                }
            }
        }

        /**
         * Takes the same lock as init, so a reset cannot land between init's inner null check and
         * its assignment.
         */
        public final synchronized void reset() {
            CsrfBridge.setInstance(null);
        }
    }
}

/*
 * Sign-up configuration: the order of the phone, name and password screens plus flags for whether
 * name and password are required. Instances come only from the Builder, whose build rejects orders
 * listing any screen twice. DEFAULT is built once with the default order and both flags false. The
 * Companion mirrors the static accessors.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import unnamed.AuthView.FieldSet;

public final class SignUpScreens {

    public final static Companion Companion = new Companion();

    /**
     * This one mutable list instance backs DEFAULT and every Builder that never calls
     * setScreensOrder.
     */
    private final static List<FieldSet> DEFAULT_SCREENS_ORDER = CollectionsKt.mutableListOf(new FieldSet[]{FieldSet.PHONE, FieldSet.NAME, FieldSet.PASSWORD});

    /**
     * Must stay after DEFAULT_SCREENS_ORDER and Companion, because the Builder's field initializer
     * reads both during class initialization and a null order would make build throw.
     */
    private final static SignUpScreens DEFAULT = new Builder().build();

    private final List<FieldSet> screensOrder;

    private final boolean passwordRequired;
    private final boolean nameRequired;

    private SignUpScreens(List<? extends FieldSet> screensOrder, boolean passwordRequired, boolean nameRequired) {
        // The list is kept as given, without a copy.
        this.screensOrder = (List<FieldSet>) screensOrder;
        this.passwordRequired = passwordRequired;
        this.nameRequired = nameRequired;
    }

    public static final List<FieldSet> getDefaultScreensOrder() {
        return DEFAULT_SCREENS_ORDER;
    }

    public static final SignUpScreens getDefault() {
        return DEFAULT;
    }

    public final boolean getPasswordRequired() {
        return passwordRequired;
    }

    public final List<FieldSet> getScreensOrder() {
        return screensOrder;
    }

    public static final class Builder {

        private List<? extends FieldSet> screensOrder = Companion.getDefaultScreensOrder();
        private boolean nameRequired;
        private boolean passwordRequired;

        public final Builder setScreensOrder(List<? extends FieldSet> screensOrder) {
            Intrinsics.checkNotNullParameter(screensOrder, "screensOrder");
            this.screensOrder = screensOrder;
            return this;
        }

        public final Builder setNameRequired(boolean nameRequired) {
            this.nameRequired = nameRequired;
            return this;
        }

        public final Builder setPasswordRequired(boolean passwordRequired) {
            this.passwordRequired = passwordRequired;
            return this;
        }

        public final SignUpScreens build() {
            // Duplicates are found by comparing list size with set size: [PHONE, NAME, PHONE]
            // gives 3 against 2 and throws, while an empty list passes.
            if (screensOrder.size() != CollectionsKt.toSet(screensOrder).size()) {
                throw new IllegalArgumentException("signUpDataScreenOrder should not contain any element twice");
            }

            return new SignUpScreens(screensOrder, passwordRequired, nameRequired);
        }
    }

    public static final class Companion {

        private Companion() {

        }

        public final List<FieldSet> getDefaultScreensOrder() {
            return SignUpScreens.getDefaultScreensOrder();
        }

        public final SignUpScreens getDefault() {
            return SignUpScreens.getDefault();
        }
    }
}

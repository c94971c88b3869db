/*
 * Models a subscription state as HasSubscription or NoSubscription, each carrying a display text,
 * or the EmptySubscription singleton, whose text is empty. The two text-bearing states keep their
 * own copy of the text and override getText to return it. They base equals, hashCode and toString
 * on that text.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionState2 {
    private final String text;

    private SubscriptionState2(String text) {
        this.text = text;
    }

    public SubscriptionState2(String text, DefaultConstructorMarker marker) {
        this(text);
    }

    public String getText() {
        return text;
    }

    public static final class HasSubscription extends SubscriptionState2 {
        private final String text3;
        public HasSubscription(String text) {
            super(text, null);
            // The null check runs after the super call, which has already received text.
            Intrinsics.checkNotNullParameter(text, "text");
            text3 = text;
        }

        /**
         * Equal only to another HasSubscription with equal text; a NoSubscription with the same
         * text is never equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof HasSubscription)) {
                return false;
            } else {
                HasSubscription that = (HasSubscription)o;
                if (!Intrinsics.areEqual(getText(), that.getText()))
                    return false;
                return true;
            }
        }
        @Override
        public int hashCode() {
            int result = getText().hashCode();
            return result;
        }
        @Override
        public String getText() {
            return text3;
        }
        @Override
        public String toString() {
            return "HasSubscription(text=" + getText() + ")";
        }
    }

    public static final class NoSubscription extends SubscriptionState2 {
        private final String text2;
        public NoSubscription(String text) {
            super(text, null);
            Intrinsics.checkNotNullParameter(text, "text");
            text2 = text;
        }

        /**
         * Same rule as HasSubscription: only another NoSubscription with equal text is equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof NoSubscription)) {
                return false;
            } else {
                NoSubscription that = (NoSubscription)o;
                if (!Intrinsics.areEqual(getText(), that.getText())) {
                    return false;
                }
                return true;
            }
        }
        @Override
        public int hashCode() {
            int result = getText().hashCode();
            return result;
        }
        @Override
        public String getText() {
            return text2;
        }
        @Override
        public String toString() {
            return "NoSubscription(text=" + getText() + ")";
        }
    }

    /**
     * Has no equals override, so comparison is by identity, which the single INSTANCE satisfies.
     * getText returns the base field, an empty string.
     */
    public static final class EmptySubscription extends SubscriptionState2 {
        public static final EmptySubscription INSTANCE = new EmptySubscription();

        private EmptySubscription() {
            super(new String(), null);
        }
    }
}

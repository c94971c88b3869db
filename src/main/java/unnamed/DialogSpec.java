/*
 * Describes dialogs as plain data. An abstract base with a title has two final variants: Dialog2
 * carries a message, a DialogType and up to three Action buttons, and Sheet carries a list of
 * Actions. Action pairs a required title with an optional payload. Each type defines value
 * equality, hashing and toString over its own fields. Dialog2 and Sheet keep separate title fields
 * and read them through their own getTitle, which their equals and hashCode use.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class DialogSpec {
    /**
     * Dialog2 passes its title here, while Sheet passes null.
     */
    private final String title;

    /**
     * NOWHERE is the type Dialog2 falls back to when its mask sets bit 4.
     */
    public enum DialogType {
        NOWHERE,
        CONFIRMATION
    }

    public static final class Action {
        private final String title;
        private final Object payload;

        public Action(String title, Object payload) {
            // Throws on a null title, but the payload may be null.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.payload = payload;
        }

        /**
         * Only bit 2 matters here: it drops the payload. With mask 2, the result is Action(title,
         * null).
         */
        public Action(String title, Object maybeNull, int mask, DefaultConstructorMarker marker) {
            this(title, (mask & 2) != 0 ? null : maybeNull);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Action)) return false;
            Action other = (Action) obj;
            if (!Intrinsics.areEqual(title, other.title)) return false;
            if (!Intrinsics.areEqual(payload, other.payload)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The title is checked non-null in the constructor, so it needs no guard. A null
            // payload yields title.hashCode() * 31.
            return title.hashCode() * 31 + (payload == null ? 0 : payload.hashCode());
        }

        public final String getTitle() {
            return title;
        }

        public final Object getPayload() {
            return payload;
        }

        @Override
        public String toString() {
            return "Action(title=" + title + ", payload=" + payload + ")";
        }
    }

    public static final class Dialog2 extends DialogSpec {
        public static final DefaultsMarker defaults = new DefaultsMarker(null);
        private final String title3;
        private final String message;
        private final DialogType type;
        private final Action positive;
        private final Action negative;
        private final Action neutral;

        public Dialog2(String title, String message, DialogType type, Action positive, Action negative, Action neutral) {
            // Java requires the super call first, so the title reaches the base before the null
            // checks below run.
            super(title, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(type, "type");
            this.title3 = title;
            this.message = message;
            this.type = type;
            this.positive = positive;
            this.negative = negative;
            this.neutral = neutral;
        }

        public Dialog2(String title, String message, DialogType type, Action positive, Action negative, Action neutral, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Title and message have no defaults, so bits 1 and 2 are ignored. With mask 0x38, all
            // three actions become null and the given type is kept.
            this(title, message, (mask & 4) != 0 ? DialogType.NOWHERE : type, (mask & 8) != 0 ? null : positive, (mask & 0x10) != 0 ? null : negative, (mask & 0x20) != 0 ? null : neutral);
        }

        public final Action getNeutral() {
            return this.neutral;
        }

        public final Action getPositive() {
            return this.positive;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Dialog2)) {
                    return false;
                }

                Dialog2 dialog2 = (Dialog2) obj;
                // Compares titles through getTitle, which reads title3.
                if (!Intrinsics.areEqual(getTitle(), dialog2.getTitle())) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.message, dialog2.message)) {
                    return false;
                }

                // Enum constants are singletons, so identity comparison is enough.
                if (this.type != dialog2.type) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.positive, dialog2.positive)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.negative, dialog2.negative)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.neutral, dialog2.neutral)) {
                    return false;
                }

            }
            return true;
        }

        @Override
        public int hashCode() {
            // Title and message were null-checked in the constructor, so only the three optional
            // actions need the null-to-0 guard.
            int result = getTitle().hashCode() * 0x1F + this.message.hashCode();
            int hashCode = this.type.hashCode();
            int withType = result * 0x1F + hashCode;
            Action positive = this.positive;
            Action negative = this.negative;
            Action neutral = this.neutral;

            // Continues the 31-based chain in field order: positive, negative, then neutral.
            return (((((withType * 0x1F) + (positive == null ? 0 : positive.hashCode())) * 0x1F) + (negative == null ? 0 : negative.hashCode())) * 0x1F) + (neutral == null ? 0 : neutral.hashCode());
        }

        public String getTitle() {
            return this.title3;
        }

        public final Action getNegative() {
            return this.negative;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            String title = getTitle();
            String str = this.message;
            DialogType type = this.type;
            Action action = this.positive;
            Action action2 = this.negative;
            Action action3 = this.neutral;

            return "Dialog(title=" + title + ", message=" + str + ", type=" + type + ", positive=" + action + ", negative=" + action2 + ", neutral=" + action3 + ")";
        }

        public final DialogType getType() {
            return this.type;
        }

        public static final class DefaultsMarker {
            private DefaultsMarker() {
            }

            public DefaultsMarker(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public static final class Sheet extends DialogSpec {
        public static final DefaultsMarker defaults = new DefaultsMarker(null);
        private List<Action> actions;
        private String title2;

        /**
         * Passes a null base title; this variant reports title2 through getTitle instead.
         */
        protected Sheet() {
            super(null, null);
        }


        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof Sheet)) {
                    return false;
                }

                Sheet sheet = (Sheet) obj;
                if (!Intrinsics.areEqual(getTitle(), sheet.getTitle())) {
                    return false;
                }

                // List equality compares elements in order, using Action.equals.
                if (!Intrinsics.areEqual(this.actions, sheet.actions)) {
                    return false;
                }

            }
            return true;
        }

        @Override
        public int hashCode() {
            // Either field may be null; a null field contributes 0, matching equals.
            String title = getTitle();
            return ((title == null ? 0 : title.hashCode()) * 0x1F) + (this.actions == null ? 0 : this.actions.hashCode());
        }

        public String getTitle() {
            return this.title2;
        }

        public final List<Action> getActions() {
            return this.actions;
        }

        @Override
        public String toString() {
            String title = getTitle();
            List<Action> actions = this.actions;
            return "Sheet(title=" + title + ", actions=" + actions + ")";
        }

        public static final class DefaultsMarker {
            private DefaultsMarker() {
            }

            public DefaultsMarker(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    /**
     * Subclasses reach this through the public two-argument form, which ignores the marker.
     */
    private DialogSpec(String title) {
        this.title = title;
    }

    public DialogSpec(String title, DefaultConstructorMarker marker) {
        this(title);
    }
}

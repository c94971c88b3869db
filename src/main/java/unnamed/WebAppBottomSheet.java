/*
 * Describes the content of a bottom sheet: tag, icon, subtitle with an optional checked state,
 * title, description, up to three buttons and a dismiss callback. It is an immutable value
 * assembled through Builder, whose chained setters collect values that build passes to the private
 * constructor; any field never set stays null. Each button is a ButtonInfo pairing a non-null
 * title with a non-null ClickListener, so a button that is present is always complete.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class WebAppBottomSheet {

    /**
     * Null unless setTag was called; setTag itself rejects null.
     */
    private final String tag;
    private final Drawable icon;
    /**
     * Boxed, so null means no resource was set; setIconRes boxes the int it receives.
     */
    private final Integer iconRes;
    private final String subtitle;
    /**
     * Written only together with subtitle by setSubtitle, so no separate call changes it.
     */
    private final Boolean checked;
    private final CharSequence title;
    private final CharSequence description;
    /**
     * Each of the three button fields is null until its setter runs, and a later call replaces the
     * earlier ButtonInfo.
     */
    private final ButtonInfo leftButton;
    private final ButtonInfo rightButton;
    private final ButtonInfo bottomButton;
    private final DismissListener dismissListener;

    /**
     * Private, so instances come only from Builder.build; it stores every reference as given,
     * without checks.
     */
    private WebAppBottomSheet(String tag,
                              Drawable icon,
                              Integer iconRes,
                              String subtitle,
                              Boolean checked,
                              CharSequence title,
                              CharSequence description,
                              ButtonInfo leftButton,
                              ButtonInfo rightButton,
                              ButtonInfo bottomButton,
                              DismissListener dismissListener){
        this.tag = tag;
        this.icon = icon;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.checked = checked;
        this.title = title;
        this.description = description;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.bottomButton = bottomButton;
        this.dismissListener = dismissListener;
    }

    public final String getTag() {
        return tag;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final Integer getIconRes() {
        return iconRes;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final Boolean getChecked() {
        return checked;
    }

    public final CharSequence getTitle() {
        return title;
    }

    public final CharSequence getDescription() {
        return description;
    }

    public final ButtonInfo getLeftButton() {
        return leftButton;
    }

    public final ButtonInfo getRightButton() {
        return rightButton;
    }

    public final ButtonInfo getBottomButton() {
        return bottomButton;
    }

    public final DismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * Callback held by the sheet; it is null when setDismissListener was never called or was given
     * null.
     */
    public interface DismissListener {
        void onDismiss();
    }

    public interface ClickListener {
        void onClick();
    }

    public interface BottomSheetListener {
        void onShow();
        void onHide();
        void onStateChange();
    }

    /**
     * Accumulates values through setters that return this for chaining. build can run more than
     * once, each time making a new sheet from the current values.
     */
    public static final class Builder {

        private String tag;
        private Drawable icon;
        private Integer iconRes;
        private String subtitle;
        private Boolean checked;
        private CharSequence title;
        private CharSequence description;
        private ButtonInfo leftButton;
        private ButtonInfo rightButton;
        private ButtonInfo bottomButton;
        private DismissListener dismissListener;

        public final Builder setTag(String tag) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            this.tag = tag;
            return this;
        }

        /**
         * Sets subtitle and checked as a pair, and passing null for either clears the value from
         * an earlier call. Example: setSubtitle("A", true) followed by setSubtitle("B", null)
         * leaves subtitle "B" and checked null.
         */
        public final Builder setSubtitle(String subtitle, Boolean checked) {
            this.subtitle = subtitle;
            this.checked = checked;
            return this;
        }

        /**
         * Stores the int boxed as an Integer, which is what tells a set resource apart from the
         * null default.
         */
        public final Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public final Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public final Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /**
         * Checks both arguments before building the ButtonInfo, so a call that throws leaves the
         * previous left button in place; the right and bottom setters follow the same pattern.
         */
        public final Builder setLeftButton(CharSequence title, ClickListener listener) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(listener, "listener");

            this.leftButton = new WebAppBottomSheet.ButtonInfo(title, listener);
            return this;
        }

        public final Builder setRightButton(CharSequence title, ClickListener listener) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(listener, "listener");

            this.rightButton = new WebAppBottomSheet.ButtonInfo(title, listener);
            return this;
        }

        public final Builder setBottomButton(CharSequence title, ClickListener listener) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(listener, "listener");

            this.bottomButton = new WebAppBottomSheet.ButtonInfo(title, listener);
            return this;
        }

        /**
         * Unlike the button setters, this accepts null, which clears an earlier listener.
         */
        public final Builder setDismissListener(DismissListener dismissListener) {

            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Performs no validation: a sheet without a title, tag or buttons builds fine, and those
         * getters then return null.
         */
        public final WebAppBottomSheet build() {
            return new WebAppBottomSheet(
                    this.tag, this.icon, this.iconRes, this.subtitle, this.checked, this.title, this.description, this.leftButton, this.rightButton, this.bottomButton, this.dismissListener
            );
        }
    }

    /**
     * Value object for one button; the constructor requires both fields to be non-null.
     */
    public static final class ButtonInfo {

        private final CharSequence title;
        private final ClickListener clickListener;

        public ButtonInfo(CharSequence title, ClickListener clickListener) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(clickListener, "clickListener");

            this.title = title;
            this.clickListener = clickListener;
        }

        public final CharSequence getTitle() {
            return this.title;
        }

        public final ClickListener getClickListener() {
            return this.clickListener;
        }

        /**
         * Text form shows the title and the listener's own toString.
         */
        @Override
        public String toString() {
            CharSequence title = this.title;
            ClickListener clickListener = this.clickListener;
            return "WebAppBottomSheetButtonInfo(title=" + title + ", clickListener=" + clickListener + ')';
        }

        /**
         * Title hash times 31 plus listener hash, built from the same two fields equals compares,
         * so equal buttons hash alike. Neither field can be null here because the constructor
         * rejects null.
         */
        @Override
        public int hashCode() {
            return this.title.hashCode() * 31 + this.clickListener.hashCode();
        }

        /**
         * Equal when both titles and both listeners are equal by their own equals. Because title
         * is a CharSequence, a String and a StringBuilder with the same text count as different.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ButtonInfo)) {
                return false;
            } else {
                ButtonInfo other = (ButtonInfo)o;
                if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.clickListener, other.clickListener);
                }
            }
        }
    }
}

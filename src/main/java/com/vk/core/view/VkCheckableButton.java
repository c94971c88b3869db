/*
 * A button that keeps a checked flag, reports it through the Checkable interface, adds the checked
 * state to its drawable state so state-based drawables can react, and carries the flag across
 * instance-state save and restore. setChecked and toggle change the flag and trigger a
 * drawable-state refresh only when the value actually changes. onCreateDrawableState reads the
 * flag during that refresh. onSaveInstanceState wraps the parent's state in a CustomState holding
 * the flag, and onRestoreInstanceState unwraps it again.
 */
package com.vk.core.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.q;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Кнопка с отмечаемым состоянием, которое отражается в её drawable state.
 */
public final class VkCheckableButton extends q implements Checkable {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

    /**
     * The single state attribute appended to the drawable state while the button is checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean checked;

    public VkCheckableButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Биты mask: 2 - attributeSet не задан, 4 - defStyleAttr не задан
    public VkCheckableButton(
            Context context,
            AttributeSet attributeSet,
            int defStyleAttr,
            int mask,
            DefaultConstructorMarker constructorMarker
    ) {
        // Example: with mask 6, both bits are set, so attributeSet becomes null and defStyleAttr
        // becomes 0 before the call reaches the three-argument constructor.
        this(context,
             (mask & 2) != 0 ? null : attributeSet,
             (mask & 4) != 0 ? 0 : defStyleAttr
        );
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (checked) {
            // The parent is asked for extra slots equal to the length of CHECKED_STATE_SET, so the
            // returned array has room for the merged checked state. Without those slots, the merge
            // would run out of space.
            return mergeDrawableStates(super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.length), CHECKED_STATE_SET);
        }
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state not built by onSaveInstanceState here goes straight to the parent, and the
        // flag stays unchanged.
        if (!(state instanceof CustomState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        CustomState ss = (CustomState) state;
        // The parent must receive the state it saved itself, not this wrapper.
        super.onRestoreInstanceState(ss.getSuperState());
        checked = ss.getChecked();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        CustomState ss = new CustomState(super.onSaveInstanceState());
        ss.setChecked(checked);
        return ss;
    }

    @Override
    public void setChecked(boolean checked) {
        // Equal values return early, which avoids a needless drawable-state refresh.
        if (checked != this.checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * A saved-state wrapper that stores the checked flag in the parcel after the parent's fields.
     */
    private static final class CustomState extends BaseSavedState {
        public static final Parcelable.Creator<CustomState> CREATOR;
        private boolean checked;

        public static final class CustomStateCompanion {
            private CustomStateCompanion() {
            }

            public CustomStateCompanion(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }

        public CustomState(Parcel parcel) {
            super(parcel);
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The flag is read as an int, and any nonzero value counts as checked. The read comes
            // after super, so it matches the order in which writeToParcel writes.
            checked = parcel.readInt() != 0;
        }

        public CustomState(Parcelable superState) {
            super(superState);
        }

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        public final boolean getChecked() {
            return this.checked;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            super.writeToParcel(out, flags);
            // The flag is written as 1 or 0 after the parent's data, which keeps the layout that
            // the Parcel constructor expects.
            out.writeInt(checked ? 1 : 0);
        }

        static {
            new CustomStateCompanion(null);
            // The platform uses this creator to rebuild a CustomState from a parcel through the
            // Parcel constructor.
            CREATOR = new Parcelable.Creator<CustomState>() {
                @Override
                public CustomState createFromParcel(Parcel source) {
                    Intrinsics.checkNotNullParameter(source, "source");
                    return new CustomState(source);
                }

                @Override
                public CustomState[] newArray(int size) {
                    return new CustomState[size];
                }
            };
        }
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

public final class CompoundButtonKt {
    public static final ValueObservable<Boolean> checkedChanges(CompoundButton button) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        // Each call returns a new observable bound to the given button.
        return new CheckedChangeObservable(button);
    }
}

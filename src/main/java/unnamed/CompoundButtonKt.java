package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import io.reactivex.Observable;

public final class CompoundButtonKt {
    public static final Observable<Boolean> checkedChanges(CompoundButton button) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        // Each call returns a new observable bound to the given button: its state now, then each change (RxBinding's
        // checked-change stream, whose copy stays out, on the real RxJava).
        return Observable.create(emitter -> {
            emitter.onNext(button.isChecked());
            button.setOnCheckedChangeListener((view, checked) -> emitter.onNext(checked));
            emitter.setCancellable(() -> button.setOnCheckedChangeListener(null));
        });
    }
}

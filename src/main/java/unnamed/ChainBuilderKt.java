/*
 * Registers a disposable with a new LifecycleDisposables for the given StoryView and returns that
 * same disposable, so the call fits inline in a chain.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class ChainBuilderKt {
    public static final Disposable applyChain(Disposable disposable, StoryView storyView) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        new LifecycleDisposables().bindDisposable(storyView, disposable);
        return disposable;
    }
}

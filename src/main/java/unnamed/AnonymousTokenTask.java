/*
 * Each instance defers one call to AnonymousTokenSigner.signWithComponent, for example on an
 * executor. The constructor fixes the signer, component and time bounds, and call() passes them on
 * unchanged whenever the task is run.
 */
package unnamed;

import android.content.ComponentName;

import java.util.concurrent.Callable;

/**
 * Callable that runs {@code AnonymousTokenSigner.signWithComponent} with the captured arguments.
 */
public final class AnonymousTokenTask implements Callable {
    public final AnonymousTokenSigner owner;
    public final ComponentName component;
    public final long beginMs;
    public final long endMs;

    public AnonymousTokenTask(AnonymousTokenSigner owner,
                       ComponentName component,
                       long beginMs,
                       long endMs) {
        this.owner = owner;
        this.component = component;
        this.beginMs = beginMs;
        this.endMs = endMs;
    }

    /**
     * Callable is used raw, so the signer's result comes back as a plain Object and callers must
     * cast it themselves.
     */
    @Override
    public final Object call() {
        return AnonymousTokenSigner.signWithComponent(owner, component, beginMs, endMs);
    }
}

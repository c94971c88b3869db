/*
 * Forwards the result of a typeface load to a FontApplier, and applies the fallback typeface when
 * the load fails. After cancel is called, later retrievals and failures are ignored, so the
 * applier receives nothing more.
 */
package unnamed;

import android.graphics.Typeface;

public final class CancellableFontCallback extends TypefaceCallback {
    private boolean cancelled;
    private final Typeface fallbackTypeface;
    private final FontApplier fontApplier;

    public interface FontApplier {
        void apply(Typeface typeface);
    }

    public CancellableFontCallback(FontApplier fontApplier, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.fontApplier = fontApplier;
    }

    /**
     * Both callbacks funnel through here, so the cancelled check lives in one place.
     */
    private void applyTypeface(Typeface typeface) {
        if (!this.cancelled) {
            this.fontApplier.apply(typeface);
        }
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface, boolean synchronous) {
        applyTypeface(typeface);
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        // Loading failed, so the fallback typeface is applied instead
        applyTypeface(this.fallbackTypeface);
    }
}

/*
 * Zero-argument callback that passes a URLSpan's URL to the owning TermsTextHelper's URL click
 * listener. It does nothing when the span has no URL and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.text.style.URLSpan;

final class UrlSpanClickAction extends Lambda implements Function0 {
    final URLSpan urlSpan;
    final TermsTextHelper owner;

    @Override // unnamed.ResultInvoker
    public final Object invoke() {
        if (this.urlSpan.getURL() != null) {
            TermsTextHelper.getUrlClickListener(this.owner).invoke(this.urlSpan.getURL());
        }
        return Unit.INSTANCE;
    }

    UrlSpanClickAction(URLSpan span, TermsTextHelper helper) {
        super(0);
        this.urlSpan = span;
        this.owner = helper;
    }
}

/*
 * Makes the links in a terms text clickable by replacing each URLSpan with a LinkSpan. Each
 * LinkSpan draws with the chosen underline and color, and on click it runs a UrlSpanClickAction
 * built from the original span and this helper. bind must come first to attach a TextView.
 * setHtmlText parses HTML into spans and goes through applyUrlSpans, which does nothing while no
 * view is bound, and clear detaches the view after stripping listeners from its LinkSpans.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

public final class TermsTextHelper {
    private final boolean underline;
    private final int linkColor;
    private final Function1<String, Unit> urlClickListener;
	/**
	 * Null until bind and again after clear.
	 */
	private TextView textView;

	public TermsTextHelper(boolean underline, int linkColor, Function1<? super String, Unit> urlClickListener) {
		Intrinsics.checkNotNullParameter(urlClickListener, "urlClickListener");

		this.underline = underline;
        this.linkColor = linkColor;
		this.urlClickListener = (Function1<String, Unit>) urlClickListener;
    }

    private final void clearSpans(CharSequence text) {
		// Null or non-spannable text carries no LinkSpans, so there is nothing to release; clear
		// relies on this when no view is bound.
		if (!(text instanceof Spannable)) return;

        int length = text.length();

		for (LinkSpan linkSpan : ((Spannable)text).getSpans(0, length, LinkSpan.class)) {
			// Nulling the listener first means a span still held elsewhere can no longer call back
			// into this helper once removed.
			linkSpan.clearListener();
			((Spannable)text).removeSpan(linkSpan);
        }
    }

    /**
     * Static accessor that hands the stored listener to code outside this class.
     */
    public static final Function1 getUrlClickListener(TermsTextHelper $this) {
        return $this.urlClickListener;
    }

    public final void clear() {
        TextView termsTextView = this.textView;

        this.clearSpans(termsTextView == null ? null : termsTextView.getText());
        this.textView = null;
    }

    public final void applyUrlSpans(Spannable textWithUrlSpans) {
		Intrinsics.checkNotNullParameter(textWithUrlSpans, "textWithUrlSpans");

		TextView termsTextView = this.textView;

		if (termsTextView == null) return;

        // Spans of the text shown before are released before new ones are created.
        clearSpans(termsTextView.getText());
		// Example: for a text with two links, two URLSpans are found and each is swapped, over the
		// same start and end, for a LinkSpan, while the old span object is still passed to its
		// click action.
		for (URLSpan uRLSpan : textWithUrlSpans.getSpans(0, textWithUrlSpans.length(), URLSpan.class)) {
			int start = textWithUrlSpans.getSpanStart(uRLSpan);
			int end = textWithUrlSpans.getSpanEnd(uRLSpan);
			textWithUrlSpans.removeSpan(uRLSpan);
			textWithUrlSpans.setSpan(new LinkSpan(this.underline, this.linkColor, new UrlSpanClickAction(uRLSpan, this)), start, end, 0);
		}
		termsTextView.setText(textWithUrlSpans);
    }

    public final void bind(TextView termsTextView) {
		Intrinsics.checkNotNullParameter(termsTextView, "termsTextView");

		// LinkMovementMethod routes touches to ClickableSpans; without it LinkSpan.onClick would
		// never fire.
		termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setLinksClickable(true);
        this.textView = termsTextView;
    }

    public final void setHtmlText(String textWithUrlTags) {
		Intrinsics.checkNotNullParameter(textWithUrlTags, "textWithUrlTags");
		// Html.fromHtml yields URLSpans for anchor tags, and wrapping the result in a
		// SpannableString gives the mutable Spannable that applyUrlSpans edits.
		applyUrlSpans(new SpannableString(Html.fromHtml(textWithUrlTags)));
    }

    private static final class LinkSpan extends ClickableSpan {
		private Function0<Unit> listener;
        private final boolean underlineText;
        private final int color;

		public LinkSpan(boolean underlineText, int color, Function0<Unit> listener) {
        this.underlineText = underlineText;
        this.color = color;
			this.listener = listener;
		}
		
		@Override
		public final void onClick(View widget) {
			Intrinsics.checkNotNullParameter(widget, "widget");
			// A locked state swallows the click before the listener runs.
			if (ViewExtensionsKt2.isLocked()) return;
			
			Function0<Unit> function0 = this.listener;
            
            // listener is null after clearListener, so clicks on a released span do nothing.
            if (function0 != null) {
			function0.invoke();
            }
        }

		public final void clearListener() {
        this.listener = (Function0) null;
    }

		@Override
		public final void updateDrawState(TextPaint ds) {
			Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setUnderlineText(this.underlineText);
        int i = this.color;
        // A color of 0 leaves the paint's current color unchanged.
        if (i != 0) {
            ds.setColor(i);
        }
    }
	}
}

/*
 * Shows consent terms as a vertical stack of text views whose links are clickable. updateTerms
 * picks the texts: either two built-in agreement strings, or texts built by termsSource from the
 * links its provider supplies. It then drops the previous views and helpers and calls
 * addTermViews, which creates one styled TextView and one TermsTextHelper per text. The helpers
 * share the theme link color and urlClickListener. The listener must be set before any terms are
 * added, and the helpers are cleared again on detach.
 */
package com.vk.auth.ui.consent;
import android.content.res.Resources;
import unnamed.DimenUtils;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ContextExtKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Fonts;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LinksTextBuilder;
import unnamed.ResourceIds;
import unnamed.ResourceUtils;
import unnamed.StringRes;
import unnamed.TermsLink;
import unnamed.TermsTextHelper;
import kotlin.Unit;

public final class VkConsentTermsContainer extends LinearLayout {
    /**
     * Resolved once from the theme accent attribute in the constructor and handed to every helper
     * created later.
     */
    private final int linkColor;

    public Function1<? super String, Unit> urlClickListener;
    private final LinksTextBuilder termsSource = new LinksTextBuilder(0, 0, 0, 7, null);
    /**
     * Holds one helper per shown text view, in insertion order, so they can be cleared on update
     * or detach.
     */
    private final LinkedHashSet<TermsTextHelper> linkHelpers = new LinkedHashSet<>();

    public VkConsentTermsContainer(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and replaces defaultStyle with 0.
        this(context, attrs, 0, 4, null);
    }

    public VkConsentTermsContainer(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        this.linkColor = ResourceUtils.resolveThemeColor(context, ResourceIds.vk_auth_accent);
        setOrientation(LinearLayout.VERTICAL);
    }

    // Applies the default arguments selected by the bit mask.
    public VkConsentTermsContainer(Context context, AttributeSet attrs, int defaultStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 swaps attrs for null and bit 4 swaps the style for 0, so mask 6 yields (context,
        // null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defaultStyle);
    }

    public final void setCustomLinkProvider(Function0<? extends List<TermsLink>> customLinkProvider) {
        // Takes effect only on the next updateTerms call, which checks hasLinks and builds the
        // texts from this provider.
        this.termsSource.setLinksProvider(customLinkProvider);
    }

    private final void addTermViews(List<String> terms) {
        Iterator plainTexts = terms.iterator();
        int position = 0;
        while (plainTexts.hasNext()) {
            Object element = plainTexts.next();
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.clearAll();
            }
            String plainText = (String) element;
            TextView textView = new TextView(getContext());
            textView.setTextSize(14.0f);
            textView.setTypeface(Fonts.regular.get());
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            textView.setTextColor(ContextExtKt.resolveThemeColor(context, ResourceIds.vk_auth_text_body));
            // The listener is read when each helper is created, so the getter throws if it was
            // never set. Setting a new listener later does not reach helpers that already exist.
            TermsTextHelper termsTextHelper = new TermsTextHelper(false, this.linkColor, getUrlClickListener$common_release());
            termsTextHelper.bind(textView);
            termsTextHelper.setHtmlText(plainText);
            this.linkHelpers.add(termsTextHelper);
            // -2 is WRAP_CONTENT for both width and height.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, -2);
            // Only views after the first get a 12 dp gap: with two terms, the first has no top
            // margin and the second gets 12 dp converted with the system display density.
            if (position > 0) {
                params.topMargin = DimenUtils.dpToPx(Resources.getSystem(), 12);
            }
            addView(textView, params);
            position = nextPosition;
        }
    }

    public final Function1<String, Unit> getUrlClickListener$common_release() {
        Function1<? super String, Unit> function1 = this.urlClickListener;
        if (function1 != null) {
            return (Function1<String, Unit>) function1;
        }
        // Throws Kotlin's UninitializedPropertyAccessException, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("urlClickListener");
        return null;
    }

    public final void setUrlClickListener$common_release(Function1<? super String, Unit> urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The helpers of the shown terms are kept in the set and cleared here, before the view is
        // detached.
        for (TermsTextHelper it : this.linkHelpers) {
            it.clear();
        }
        super.onDetachedFromWindow();
    }

    public final void updateTerms(boolean useDefault) {
        List strings;
        // Falls back to the two agreement strings when the provider yields no links, or when the
        // caller forces the defaults.
        if (!this.termsSource.hasLinks() || useDefault) {
            String string = getContext().getString(StringRes.vk_common_agreement_1);
            String string2 = getContext().getString(StringRes.vk_common_agreement_2);
            strings = CollectionsKt.listOf(new String[]{string, string2});
        } else {
            strings = this.termsSource.createDefault();
        }
        // The views and helpers of an earlier call are dropped first, so each call shows one set of
        // terms.
        for (TermsTextHelper it : this.linkHelpers) {
            it.clear();
        }
        this.linkHelpers.clear();
        removeAllViews();
        addTermViews(strings);
    }
}

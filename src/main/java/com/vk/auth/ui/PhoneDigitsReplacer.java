/*
 * Deferred edit, run as a no-argument Kotlin function, that replaces a span of the phone view's
 * text with a prefix of newly typed digits.
 */
package com.vk.auth.ui;

import android.text.Editable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PhoneDigitsReplacer extends Lambda implements Function0 {
    final VkAuthPhoneView view;
    final int start;
    final int length;
    final String insertedDigits;
    final int endIndex;

    PhoneDigitsReplacer(VkAuthPhoneView view, int start, int length, String insertedDigits, int endIndex) {
        super(0);
        this.view = view;
        this.start = start;
        this.length = length;
        this.insertedDigits = insertedDigits;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke() {
        // Deletes [start, start + length) before inserting, so the insert lands where the removed
        // span began; both bounds must lie within the current text.
        VkAuthPhoneView.getEditText(this.view).getText().delete(this.start, this.length + this.start);
        Editable text = VkAuthPhoneView.getEditText(this.view).getText();
        int i = this.start;
        String str = this.insertedDigits;
        Intrinsics.checkNotNullExpressionValue(str, "insertedDigits");
        // Example: text "1234567", start 2, length 3, insertedDigits "98" and endIndex 1 give
        // "1267", then "12967". An endIndex above the digits' length throws.
        String substring = str.substring(0, this.endIndex);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex"
                + ')');
        text.insert(i, substring);
        return Unit.INSTANCE;
    }

}

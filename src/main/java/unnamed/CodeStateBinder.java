/*
 * Updates a verification screen's title and two subtitles to match a CodeState. The constructor
 * looks up the three TextViews and the resources once. bind then picks texts by the state's
 * subtype and shows or hides the second subtitle. Some branches keep the title as it was, so what
 * shows also depends on earlier bind calls.
 */
package unnamed;
import com.vk.auth.verification.base.CodeState;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CodeStateBinder {
    private final TextView title;
    private final TextView firstSubtitle;
    private final TextView secondSubtitle;
    private final Resources resources;
    /**
     * Phone mask given by the caller; only the attempt-limit state shows it, through maskStars.
     */
    private final String phoneMask;

    public CodeStateBinder(View view, String phoneMask) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
        this.phoneMask = phoneMask;
        View viewFindViewById = view.findViewById(ResourceIds19.title);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.title)");
        this.title = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(ResourceIds19.first_subtitle);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById(R.id.first_subtitle)");
        this.firstSubtitle = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(ResourceIds19.second_subtitle);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.second_subtitle)");
        this.secondSubtitle = (TextView) viewFindViewById3;
        Resources resources = view.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.context.resources");
        this.resources = resources;
    }

    /**
     * States handled inside a branch return early. A state that matches none of the checks returns
     * without touching any view.
     */
    public final void bind(CodeState codeState) {
        Intrinsics.checkNotNullParameter(codeState, "codeState");
        if (codeState instanceof CodeState.AttemptState) {
            this.title.setText(StringRes.titleLimitReached);
            this.firstSubtitle.setText(StringRes.limitReachedSubtitle);
            TextView textView = this.secondSubtitle;
            textView.setText(PhoneFormatter.INSTANCE.maskStars(this.phoneMask));
        } else if (codeState instanceof CodeState.PhoneMaskedRetryState) {
            this.firstSubtitle.setText(StringRes.phoneSubtitle);
            ViewUtils2.makeVisible(this.secondSubtitle);
            // dashes become spaces, 'X' placeholders become bullets
            this.secondSubtitle.setText(StringsKt.replace(StringsKt.replace(((CodeState.PhoneMaskedRetryState) codeState).getPhoneMask(), '-', ' ', false), 'X', '\u2022', false));
            return;
        } else if (codeState instanceof CodeState.LimitedRetryState) {
            // digitsCount picks the plural form and also fills it in; the resulting phrase is then
            // inserted into the template.
            int digitsCount = ((CodeState.LimitedRetryState) codeState).getDigitsCount();
            this.title.setText(StringRes.titleCode);
            TextView textView2 = this.firstSubtitle;
            String digitsCountText = this.resources.getQuantityString(StringResourceIds.digitsCount, digitsCount, Integer.valueOf(digitsCount));
            Intrinsics.checkNotNullExpressionValue(digitsCountText, "resources.getQuantityStr…    digitsCount\n        )");
            String string = this.resources.getString(StringRes.digitsCountTemplate, digitsCountText);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_digits, digitsCountText)");
            SpannableString spannableString = new SpannableString(string);
            // Finds the inserted phrase in the final text so only those characters get the
            // highlight colour. This relies on the template output containing digitsCountText
            // verbatim. For example, if the output is "Enter the last 6 digits" and the phrase is
            // "6 digits", start is 15 and the span covers 15 to 23.
            int start = StringsKt.indexOf(string, digitsCountText, 0, false);
            spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(ResourceIds.digitsHighlightColor)), start, digitsCountText.length() + start, 33);
            textView2.setText(spannableString);
            ViewUtils2.hide(this.secondSubtitle);
            return;
        } else if (codeState instanceof CodeState.StartState) {
            this.title.setText(StringRes.titleCode);
            this.firstSubtitle.setText(StringRes.resendCode);
            ViewUtils2.hide(this.secondSubtitle);
            return;
        } else if (codeState instanceof CodeState.CompletedState) {
            // Completed, begin and paused states change only the first subtitle and keep whatever
            // title an earlier bind set.
            this.firstSubtitle.setText(StringRes.resendCodeLater);
            ViewUtils2.hide(this.secondSubtitle);
            return;
        } else if (codeState instanceof CodeState.BeginState) {
            this.firstSubtitle.setText(StringRes.retryLater);
        } else if (!(codeState instanceof CodeState.PausedState)) {
            return;
        } else {
            this.firstSubtitle.setText(StringRes.pausedMessage);
        }
        // Reached only by the attempt, begin and paused branches; the others return before it or
        // skip it.
        ViewUtils2.makeVisible(this.secondSubtitle);
    }
}

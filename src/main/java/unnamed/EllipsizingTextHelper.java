/*
 * Builds the text a TextView should show under a line limit. That is the full text when it fits,
 * the suffix alone when collapsed, or the leading lines plus an end-ellipsized last visible line
 * followed by the suffix. Callers set the text, suffix and flags through the setters, then call
 * ellipsize with a width. ellipsize records that width and turns off the TextView's own
 * ellipsizing. Lines are measured with StaticLayout using the view's paint.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Responsible for creating collapsed and expanded versions of ellipsizing text.
 * @param textView The TextView for which the text will be ellipsized.
 * */
 public final class EllipsizingTextHelper
 {
    private final TextView textView;
    private CharSequence fullText;
    private CharSequence suffix;
    private boolean collapsed;
    private boolean fullTextEnabled;
    private boolean forceEllipsis;
    private int width;

    /**
     * Uses the TextView's max lines instead of maxLines when bit 2 of mod is set; other bits and
     * object are ignored.
     */
    public static CharSequence ellipsize$default(EllipsizingTextHelper helper, int mWidth, int maxLines, int mod, Object object) {
       int lines;
       if ((mod & 2) != 0) {
          lines = helper.textView.getMaxLines();
       } else {
          lines = maxLines;
       }

       return helper.ellipsize(mWidth, lines);
    }

    /**
     * Starts with empty full text and suffix, so ellipsize returns the empty text until
     * setFullText is called.
     */
    public EllipsizingTextHelper(TextView textView)
    {
        super();
        this.textView = textView;
        this.fullText = (CharSequence)"";
        this.suffix = (CharSequence)"";
    }

    public final void setForceEllipsis(boolean forceEllipsis)
    {
        this.forceEllipsis = forceEllipsis;
    }

    public final void setSuffix(CharSequence suffix)
    {
        this.suffix = suffix;
    }
    public final void setCollapsed(boolean collapsed)
    {
        this.collapsed = collapsed;
    }
    public final void setFullText(CharSequence value)
    {
        this.fullText = value;
    }

    public final void setWidth(int value)
    {
        this.width = value;
    }

    public final int getWidth()
    {
        return this.width;
    }
     /**
      * Получаем следующие параметры при вызове:
      *
      * @param mWidth Ширина TextView
      * @param mMaxLines Макс. строк
     * */
     public final CharSequence ellipsize(int mWidth, int mMaxLines)
     {
         boolean isTextEmpty;
        this.width = mWidth;
        // Отключаем встроенное сокращение текста у TextView
        this.textView.setEllipsize((TextUtils.TruncateAt) null);
        // Если полный текст пустой
        if (this.fullText.length() == 0)
        {
            isTextEmpty = true;
        } else
        {
            isTextEmpty = false;
        }
        // Возвращаем полный текст
        if (isTextEmpty)
        {
            return this.fullText;
        } else if (fullTextEnabled)
        {
            // Объединяем полный текст и суффикс

            CharSequence mText = TextUtils.concat(this.fullText, this.suffix);
            // Измеряем количество строк через StaticLayout
            StaticLayout staticLayout = new StaticLayout(mText, 0, mText.length(), this.textView.getPaint(),
                    mWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            // This fit check measures at the full given width, while the later layouts use the
            // width minus compound padding.
            if (staticLayout.getLineCount() <= mMaxLines)
            {
                // Текст с суффиксом помещается целиком
                return mText;
            }
        }
        // Example: width 500 with compound padding of 20 on each side gives 460; a negative result
        // is clamped to 0.
        final int mPadding = Math.max(0, mWidth - this.textView.getCompoundPaddingLeft() - this.textView.getCompoundPaddingRight());
        // Holds the width of the suffix's first line, laid out at the padded width, or 0 for an
        // empty suffix; this much is reserved on the last visible line.
        float suffLineW;
        // Если суффикс пустой
        if (TextUtils.isEmpty(this.suffix))
        {
            suffLineW = 0.0F;
        } else
        {
            // Измеряем суффикс через StaticLayout
            StaticLayout suffixStaticLayout = new StaticLayout(this.suffix, 0, this.suffix.length(), this.textView.getPaint(), mPadding,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            // Ширина первой строки суффикса
            suffLineW = suffixStaticLayout.getLineWidth(0);
        }
        // Раскладка полного текста в доступной ширине
        final StaticLayout fullTextStaticLayout = new StaticLayout(this.fullText, 0, this.fullText.length(), this.textView.getPaint(),
                mPadding, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // Индекс начала последней видимой строки
        final int mStartLIneIndex = fullTextStaticLayout.getLineStart(Math.min(fullTextStaticLayout.getLineCount(), mMaxLines) - 1);
        // Ищем конец этой строки
        int mEndLineIndex;
        for(mEndLineIndex = mStartLIneIndex; mEndLineIndex >= 0 && mEndLineIndex < this.fullText.length()
                // Пока не конец строки
                && this.fullText.charAt(mEndLineIndex) != '\n'; ++mEndLineIndex)
        {
        }

        // The full text wins when it fits in maxLines and ellipsis is not forced; otherwise a
        // collapsed helper shows only the suffix.
        if (mMaxLines >= fullTextStaticLayout.getLineCount() && !this.forceEllipsis)
            return this.fullText;
        else if (collapsed) {
            return this.suffix;
        } else {
            // use reduced width to ellipsize collapsed text
            CharSequence text = this.fullText.subSequence(mStartLIneIndex, mEndLineIndex);
            // Trims the last visible line to the padded width minus the suffix width, so 460 - 60
            // leaves 400 pixels before the ellipsis.
            CharSequence collapsedText = TextUtils.ellipsize(text, this.textView.getPaint(), (float) mPadding - suffLineW, TextUtils.TruncateAt.END);
            boolean appendSuffix = !(collapsedText.length() >= this.fullText.length() - mStartLIneIndex && !forceEllipsis && mMaxLines >= fullTextStaticLayout.getLineCount());
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Lines before the last visible one are copied as plain characters, so their spans
            // come only from the loop below.
            builder.append(this.fullText.toString(), 0, mStartLIneIndex);
            if (!TextUtils.isEmpty(collapsedText)) {
                builder.append(collapsedText.toString());
            }
            CharSequence sourceText = this.fullText;
            if (sourceText instanceof Spanned) {
                Spanned spanned = (Spanned) sourceText;
                Object[] spanArray = spanned.getSpans(0, spanned.length(), Object.class);
                int containerLength = builder.length();
                int spanIndex = 0;
                int spanCount = spanArray.length;

                while (true) {
                    if (spanIndex >= spanCount) {
                        break;
                    }

                    Object span = spanArray[spanIndex];
                    int spanStart = spanned.getSpanStart(span);
                    int spanEnd = spanned.getSpanEnd(span);
                    int spanFlags = spanned.getSpanFlags(span);
                    // Spans of the original text that start at or before the built length are
                    // copied at their original offsets and flags, with the end clamped to that
                    // length.
                    if (spanStart <= containerLength) {
                        builder.setSpan(span, spanStart, Math.min(spanEnd, containerLength), spanFlags);
                    }

                    ++spanIndex;
                }
            }

            // A non-empty suffix is appended last, after span copying.
            if (!TextUtils.isEmpty(this.suffix) && appendSuffix) {
                builder.append(this.suffix);
            }

            return builder;
        }
    }
}

/*
 * Plain storage behind TextLayoutInfo. Its constructor is package-private, so code outside this
 * package obtains instances through TextLayoutInfo.Companion.create, which null-checks view and
 * text first. equals and hashCode are not overridden, so two instances with the same values are
 * not equal.
 */
package unnamed;

import android.widget.TextView;

public final class TextLayoutInfoImpl extends TextLayoutInfo {
    final int end;
    final int flags;
    final int start;
    final CharSequence text;
    final TextView view;

    TextLayoutInfoImpl(TextView view, CharSequence text, int start, int end, int flags) {
        this.view = view;
        this.text = text;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    @Override
    public int getEnd() {
        return this.end;
    }

    @Override
    public int getFlags() {
        return this.flags;
    }

    @Override
    public int getStart() {
        return this.start;
    }

    @Override
    public CharSequence getText() {
        return this.text;
    }

    @Override
    public TextView getView() {
        return this.view;
    }
}

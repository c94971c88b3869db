/*
 * Abstract description of a text range within a TextView: the view, the text, start and end
 * positions and flags. Companion.create rejects a null view or text and returns a
 * TextLayoutInfoImpl; it does not check that start and end are in order or within the text.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

public abstract class TextLayoutInfo {
    public static final Companion Companion = new Companion(null);

    public abstract int getEnd();

    public abstract int getFlags();

    public abstract int getStart();

    public abstract CharSequence getText();

    public abstract TextView getView();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TextLayoutInfo create(TextView view, CharSequence text, int start, int end, int flags) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(text, "text");
            return new TextLayoutInfoImpl(view, text, start, end, flags);
        }
    }
}

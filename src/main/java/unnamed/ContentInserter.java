/*
 * Pastes received clip content into a TextView's Editable. Each clip item is turned into text, as
 * plain or styled depending on flag bit 1. The first non-null result replaces the current
 * selection. Later results are appended at the cursor, each after a newline. Content whose source
 * equals 2 is returned untouched. Otherwise the method returns null once the items are processed.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentInserter implements OnReceiveContentListener {
    private static void insertIntoEditable(Editable editable, CharSequence charSequence) {
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // The selection ends may arrive reversed or negative, so they are ordered and clamped at
        // 0. For example, start 5 and end 2 replace the range 2..5.
        int max = Math.max(0, Math.min(selectionStart, selectionEnd));
        int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
        // The cursor is moved to the end of the old selection before the replace call.
        Selection.setSelection(editable, max2);
        editable.replace(max, max2, charSequence);
    }

    private static CharSequence coerceItem(Context context, ClipData.Item item, int flags) {
        return ItemTextCoercer.coerce(context, item, flags);
    }

    @Override
    public ReceivedContent onReceiveContent(View view, ReceivedContent content) {
        // Level 3 is Log.DEBUG, so the content is logged only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + content);
        }
        // Content with this source value skips insertion entirely and goes back to the caller
        // unchanged.
        if (content.getSource() == 2) {
            return content;
        }
        ClipData clip = content.getClip();
        int flags = content.getFlags();
        // The cast assumes the view is a TextView whose text is Editable.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean inserted = false;
        // Items that coerce to null are skipped without a separator. For example, the items "a",
        // null and "b" insert "a\nb".
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence coerce = coerceItem(context, clip.getItemAt(i), flags);
            if (coerce != null) {
                if (inserted) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerce);
                } else {
                    insertIntoEditable(editable, coerce);
                    inserted = true;
                }
            }
        }
        // The null return differs from the source-2 path, which hands the content back.
        return null;
    }

    private static final class ItemTextCoercer {
        static CharSequence coerce(Context context, ClipData.Item item, int i) {
            // When flag bit 1 is set, styling is dropped by turning any Spanned result into a
            // String. Otherwise styled text is kept.
            if ((i & 1) != 0) {
                CharSequence coerceToText = item.coerceToText(context);
                return coerceToText instanceof Spanned ? coerceToText.toString() : coerceToText;
            }
            return item.coerceToStyledText(context);
        }
    }
}

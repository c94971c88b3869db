package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observable;

/**
 * Stand-in of the VK SDK's text view helpers, which the tree lacks: a text shown or the view hidden when there is none,
 * and a text view's edits as a stream (its current text first, then each change).
 */
public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static void setTextOrHide(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static Observable<TextLayoutInfo> textChanges(TextView view) {
        return Observable.create(emitter -> {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emitter.onNext(TextLayoutInfo.Companion.create(view, s, start, before, count));
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            emitter.onNext(TextLayoutInfo.Companion.create(view, view.getText(), 0, 0, 0));
            view.addTextChangedListener(watcher);
            emitter.setCancellable(() -> view.removeTextChangedListener(watcher));
        });
    }
}

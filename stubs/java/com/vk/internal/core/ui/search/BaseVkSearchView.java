package com.vk.internal.core.ui.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TextLayoutInfo;
import unnamed.TextViewUtils;

/**
 * Stand-in of the VK SDK's search field, which the tree lacks: a query field whose edits its screen follows. The
 * members keep the names the SDK's callers give them.
 */
public class BaseVkSearchView extends FrameLayout {
    private final EditText queryView;

    public BaseVkSearchView(Context context) {
        super(context);
        queryView = new EditText(context);
        queryView.setSingleLine(true);
        queryView.setHint(android.R.string.search_go);
        addView(queryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** A display option of the SDK's field (its callers turn it off); this plain field has none. */
    public void L(boolean enabled) {
    }

    /** The query's edits, each once the user has paused for the given time; with skipCurrent, not the text it has now. */
    public Observable<TextLayoutInfo> R(long debounceMillis, boolean skipCurrent) {
        return TextViewUtils.textChanges(queryView)
                .skip(skipCurrent ? 1 : 0)
                .debounce(debounceMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    /** Puts the focus in the query field and opens the keyboard. */
    public void T() {
        queryView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(queryView, 0);
    }

    /** Takes the focus from the query field (the keyboard has closed). */
    public void J() {
        queryView.clearFocus();
    }
}

package com.vk.internal.core.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.TextLayoutInfo;
import unnamed.TextViewUtils;

/**
 * Stand-in of the VK SDK's search field, which the tree lacks: a query field whose edits its screen follows, with a
 * back button at its start and a secondary action button at its end. The members keep the names the SDK's callers
 * give them.
 */
public class BaseVkSearchView extends FrameLayout {
    private final EditText queryView;
    private final ImageView backView;
    private final ImageView secondaryActionView;

    public BaseVkSearchView(Context context) {
        this(context, null);
    }

    public BaseVkSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        queryView = new EditText(context);
        queryView.setSingleLine(true);
        queryView.setHint(android.R.string.search_go);
        addView(queryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        backView = new ImageView(context);
        backView.setVisibility(GONE);
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        secondaryActionView = new ImageView(context);
        secondaryActionView.setVisibility(GONE);
        addView(secondaryActionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public String getQuery() {
        return queryView.getText().toString();
    }

    public void setQuery(String query) {
        queryView.setText(query);
    }

    /** This plain field has no voice input. */
    public void setVoiceInputEnabled(boolean enabled) {
    }

    public void setSecondaryActionListener(Function0<Unit> listener) {
        secondaryActionView.setOnClickListener(v -> listener.invoke());
    }

    /** The secondary action's icon and its spoken description. */
    public void Z(int iconRes, int descriptionRes) {
        secondaryActionView.setImageResource(iconRes);
        secondaryActionView.setContentDescription(getContext().getString(descriptionRes));
    }

    /** Shows or hides the secondary action; activated marks it as on (its icon's activated state). */
    public void Y(boolean visible, boolean activated) {
        secondaryActionView.setVisibility(visible ? VISIBLE : GONE);
        secondaryActionView.setActivated(activated);
    }

    /** Shows the back button, which runs the listener. */
    public void setOnBackClickListener(Function0<Unit> listener) {
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setVisibility(VISIBLE);
        backView.setOnClickListener(v -> listener.invoke());
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(queryView.getWindowToken(), 0);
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

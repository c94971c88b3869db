/*
 * Manages a panel that holds a progress view and an error view: show() displays progress,
 * showState() switches to a message with an optional button, and hide() hides the panel. As a
 * global layout listener it measures how far the window's visible frame falls short of the content
 * view's height. While the panel is visible, it sets the panel's height from that result.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.uma.musicvl.R;

public class ProgressErrorView implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View container;
    private final View contentView;
    private final View decorView;
    private final View errorView;
    protected final TextView messageView;
    private final View progressView;
    private final TextView retryButton;
    /**
     * -1 is both the start value and what onGlobalLayout stores when there is no large gap. It is
     * passed to ViewLayoutKt.setHeight as is.
     */
    private int keyboardHeight = -1;

    private static void dispatchClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    private void updateVisibility() {
        if (container != null && container.getVisibility() == 0) {
            ViewLayoutKt.setHeight(this.container, this.keyboardHeight);
        }
    }

    /**
     * Acts only on change, so layout passes that give the same value do not resize the panel
     * again.
     */
    private void setKeyboardHeight(int i) {
        if (this.keyboardHeight != i) {
            this.keyboardHeight = i;
            updateVisibility();
        }
    }

    /**
     * With a null view every view field stays null, and only showState among the public methods
     * checks for that; the others dereference container directly. A non-null view's context must
     * be an Activity, or the cast throws.
     */
    public ProgressErrorView(View view) {
        this.container = view;
        View view2 = null;
        if (view != null) {
            this.progressView = view.findViewById(R.id.progress);
            this.errorView = view.findViewById(R.id.error);
            this.messageView = (TextView) view.findViewById(R.id.text);
            this.retryButton = (TextView) view.findViewById(R.id.button);
            View decorView = ((Activity) view.getContext()).getWindow().getDecorView();
            this.decorView = decorView;
            view2 = decorView.findViewById(16908290);
        } else {
            this.progressView = null;
            this.errorView = null;
            this.messageView = null;
            this.retryButton = null;
            this.decorView = null;
        }
        this.contentView = view2;
    }

    public void clearBackground() {
        this.container.setBackground(null);
    }

    /**
     * A nonzero mes shows the message formatted with args, and a nonzero buttonText shows the
     * button with a possibly null listener; if both are zero the panel is hidden. When something
     * is shown, visibility sets the button's final state, so View.GONE hides the button even when
     * buttonText is nonzero.
     */
    public void showState(int mes, int buttonText, int visibility, View.OnClickListener listener, Object... args) {
        int i = mes;
        int i2 = buttonText;
        int i3 = visibility;
        Logger2.reset();
        View view = this.container;
        if (view != null) {
            this.progressView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            boolean visible = false;
            if (i != 0) {
                visible = true;
                this.messageView.setVisibility(View.VISIBLE);
                this.messageView.setText(this.messageView.getResources().getString(i, args));
            }
            if (i2 != 0) {
                visible = true;
                this.retryButton.setVisibility(View.VISIBLE);
                this.retryButton.setText(i2);
                this.retryButton.setOnClickListener(v -> dispatchClick(listener, v));
            }
            if (visible) {
                this.container.setVisibility(View.VISIBLE);
                if (i == 0) {
                    this.messageView.setVisibility(View.GONE);
                }
                this.retryButton.setVisibility(i3);
                updateVisibility();
                return;
            }
            this.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.decorView.getWindowVisibleDisplayFrame(rect);
        int height = this.contentView.getHeight();
        int height2 = rect.bottom - rect.top;
        // Example: a content height of 1800 and a frame from 0 to 1000 give a gap of 800, which is
        // over 100, so the value becomes 1000 - 48 = 952. A gap of 50 gives -1.
        if (height - height2 > 100) {
            setKeyboardHeight(height2 - 48);
        } else {
            setKeyboardHeight(-1);
        }
    }

    public void hide() {
        Logger2.reset();
        this.container.setVisibility(View.GONE);
    }

    public void show() {
        Logger2.reset();
        this.container.setVisibility(View.VISIBLE);
        this.progressView.setVisibility(View.VISIBLE);
        this.errorView.setVisibility(View.GONE);
    }
}

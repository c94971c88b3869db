package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in of the VK SDK's saved account avatar control, which the tree lacks: a round placeholder for the avatar
 * (the picture is not loaded here), the unread notifications badge, the selection ring and the delete button.
 */
public class AuthExchangeUserControlView extends FrameLayout {
    private final TextView notificationsView;
    private final TextView deleteButton;

    public AuthExchangeUserControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(com.uma.musicvl.R.drawable.vk_exchange_user_avatar);
        notificationsView = new TextView(context);
        addView(notificationsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        deleteButton = new TextView(context);
        deleteButton.setText("\u2715");
        addView(deleteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setNotificationsIconVisible(false);
        setDeleteButtonVisible(false);
    }

    public View getDeleteButton() {
        return deleteButton;
    }

    public void setNotificationsCount(int count) {
        notificationsView.setText(String.valueOf(count));
    }

    public void setNotificationsIconVisible(boolean visible) {
        notificationsView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSelectionVisible(boolean visible) {
        setSelected(visible);
    }

    public void setDeleteButtonVisible(boolean visible) {
        deleteButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The avatar's address: its picture is not loaded here. */
    public void s(String avatarUrl) {
    }
}

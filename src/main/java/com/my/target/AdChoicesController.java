/*
 * Shows a list of promo items in a fullscreen dialog and acts on the one the user picks. show()
 * creates the dialog and keeps it only through a weak reference. The dialog calls onContentReady,
 * which adds and animates the list, and the list reports picks to onItemSelected. A pick opens the
 * item's links, may notify the callback, then dismisses the dialog; onDismiss drops the reference
 * so isShowing turns false.
 */
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AdChoicesCallback;
import unnamed.DeeplinkHandler;
import unnamed.Logger5;
import unnamed.UrlHandler;

public final class AdChoicesController implements FullscreenDialog.DialogCallbacks, ItemListView.SelectionListener
{
    private final List<PromoData.PromoItem> entries;

    private AdChoicesCallback callback;
    /**
     * Null before show() and after onDismiss; being weak, it does not keep a closed dialog alive.
     */
    private WeakReference<FullscreenDialog> dialogRef;

    private AdChoicesController(List<PromoData.PromoItem> entries) {
        this.entries = entries;
    }

    /**
     * Does nothing when no dialog was shown, it was already dismissed, or it was collected.
     */
    private void dismissDialog() {
        if (dialogRef == null)
        {
            return;
        }

        FullscreenDialog dialog = dialogRef.get();

        if (dialog == null)
        {
            return;
        }

        dialog.dismiss();
    }

    public static AdChoicesController create(List<PromoData.PromoItem> entries) {
        return new AdChoicesController(entries);
    }

    @Override
    public void onClose()
    {
        dismissDialog();
    }

    @Override
    public void onContentReady(FullscreenDialog dialog, FrameLayout layout) {
        ItemListView listView = new ItemListView(layout.getContext());
        // Both sizes are -1, which is MATCH_PARENT, so the list fills the dialog's layout.
        layout.addView(listView, -1, -1);
        listView.show(entries, this);
        listView.slideIn();
    }

    @Override
    public void onDismiss()
    {
        if (dialogRef != null)
        {
            dialogRef.clear();
            dialogRef = null;
        }
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onItemSelected(PromoData.PromoItem item, Context context) {
        // handling deeplink
        String deeplinkUrl = item.deepLink;
        // The deeplink and the url are handled independently, so an item with both opens both.
        if ((deeplinkUrl != null) && (deeplinkUrl.length() != 0)) {
            DeeplinkHandler.handle(deeplinkUrl, context);
        }

        // handling ordinary url
        String url = item.url;

        if ((url != null) && (url.length() != 0)) {
            UrlHandler.open(url, context);
        }

        // call user callback if any
        if (item.notify && callback != null) {
            callback.onNotify(context);
        }

        dismissDialog();
    }

    public boolean isShowing()
    {
        // Also false if the dialog was collected before onDismiss cleared the reference.
        return dialogRef != null && dialogRef.get() != null;
    }

    public void setCallback(AdChoicesCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        try
        {
            FullscreenDialog fullscreenDialog = FullscreenDialog.create(this, context);
            dialogRef = new WeakReference<FullscreenDialog>(fullscreenDialog);
            fullscreenDialog.show();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            Logger5.log("Unable to start adchoices dialog");
            // Clears the reference so a failed show leaves isShowing false.
            onDismiss();
        }
    }
}

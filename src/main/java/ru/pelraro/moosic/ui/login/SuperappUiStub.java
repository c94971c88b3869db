/*
 * attach hands off to the interface's default view check, and isReady returns true only when the
 * current theme is in dark mode.
 */
package ru.pelraro.moosic.ui.login;

import android.webkit.WebView;

import unnamed.App2;
import unnamed.WebViewBridge;

public final class SuperappUiStub
        implements
        WebViewBridge {

    @Override
    public void attach(WebView view) {
        WebViewBridge.Defaults.validateView(this, view);
    }

    @Override
    public boolean isReady() {
        return App2.getApp().getThemeWrapper().getCurrentTheme().isDarkMode();
    }
}

package com.vk.auth.passport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the VK ID SDK's passport view (a sign-in service's own UI, not rebuilt): an
 * empty view that keeps the VK combo action and the dashboard options the app sets on it. The
 * settings list adds the passport row for a VK profile while the kit is started and holds a VK
 * session.
 */
public class VkPassportView extends FrameLayout {
    private Function0<Boolean> comboAction;
    private boolean vkPayComboShown;

    public VkPassportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setActionForVkCombo(Function0<Boolean> action) {
        this.comboAction = action;
    }

    /** The dashboard's options; the chosen one is applied with s(). */
    public final DashboardOptions t() {
        return new DashboardOptions();
    }

    public final class DashboardOptions {
        private boolean vkPayCombo;

        /** With the VK Pay combo offer. */
        public final DashboardOptions d() {
            vkPayCombo = true;
            return this;
        }

        /** Without the VK Pay combo offer. */
        public final DashboardOptions new__3() {
            vkPayCombo = false;
            return this;
        }

        public final void s() {
            vkPayComboShown = vkPayCombo;
        }
    }
}

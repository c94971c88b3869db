package com.vk.superapp.core.errors;

import java.util.Locale;

/**
 * Stand-in of the VK SDK's web-app error enum, which the tree lacks (its callers name it VkAppsErrors.Client,
 * BridgeErrors.ErrorType, AppErrors.ErrorType and errors.s.s_2): the client errors a bridge handler reports
 * to the web page, each with a code and a reason.
 */
public final class VkAppsErrors {
    private VkAppsErrors() {
    }

    public enum Client {
        UNKNOWN_ERROR, INVALID_PARAMS, USER_DENIED, ACCESS_DENIED, UNSUPPORTED_PLATFORM, MISSING_PARAMS, NO_PERMISSIONS;

        public final int getCode() {
            return ordinal() + 1;
        }

        public final String getReason() {
            return name().toLowerCase(Locale.ROOT).replace('_', ' ');
        }
    }
}

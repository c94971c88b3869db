/*
 * Holds three system-level settings. gcEnabledVersions starts as an empty string and
 * considerTimeRelevance starts as true, while hlsHackEnabled starts false.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonSystemSettingsAndroidSystem {
    private boolean considerTimeRelevance;
    private String gcEnabledVersions;
    private boolean hlsHackEnabled;

    public GsonSystemSettingsAndroidSystem() {
        this.gcEnabledVersions = "";
        this.considerTimeRelevance = true;
    }

    public final boolean getConsiderTimeRelevance() {
        return this.considerTimeRelevance;
    }

    public final String getGcEnabledVersions() {
        return this.gcEnabledVersions;
    }

    public final boolean getHlsHackEnabled() {
        return this.hlsHackEnabled;
    }

    public final void setConsiderTimeRelevance(boolean considerTimeRelevance) {
        this.considerTimeRelevance = considerTimeRelevance;
    }

    /**
     * Rejects null, so getGcEnabledVersions never returns null; the format of the string is not
     * checked.
     */
    public final void setGcEnabledVersions(String gcEnabledVersions) {
        Intrinsics.checkNotNullParameter(gcEnabledVersions, "<set-?>");
        this.gcEnabledVersions = gcEnabledVersions;
    }

    public final void setHlsHackEnabled(boolean hlsHackEnabled) {
        this.hlsHackEnabled = hlsHackEnabled;
    }
}

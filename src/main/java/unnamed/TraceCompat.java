/*
 * Wraps android.os.Trace begin and end calls so they run only on API 18 (JELLY_BEAN_MR2) and
 * later, where that class exists, and do nothing on earlier releases. As with Trace itself, each
 * beginSection needs a matching endSection.
 */
package unnamed;

import android.os.Build.VERSION_CODES;
import android.os.Trace;

public final class TraceCompat {
    private static void beginSectionImpl(String sectionName) {
        Trace.beginSection(sectionName);
    }

    private static void endSectionImpl() {
        Trace.endSection();
    }

    public static void beginSection(String sectionName) {
        // The SDK level is read from MathUtil.SDK_INT rather than Build.VERSION.
        if (MathUtil.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
            beginSectionImpl(sectionName);
        }
    }

    public static void endSection() {
        if (MathUtil.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR2) {
            endSectionImpl();
        }
    }
}

/*
 * Wraps android.os.Trace; every beginSection needs a matching endSection on the same thread.
 */
package unnamed;

import android.os.Trace;

final class TraceUtil
{
    public static void beginSection(final String s) {
        Trace.beginSection(s);
    }
    
    public static void endSection() {
        Trace.endSection();
    }
}

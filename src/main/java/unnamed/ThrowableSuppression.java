/*
 * Attaches a suppressed exception to a cause. It uses Throwable.addSuppressed when the SDK level
 * is 19 or higher, or unknown, and otherwise falls back to SuppressionStrategy's own
 * addSuppressed. The SDK level is read once, by reflection, in SdkVersionHolder's static
 * initializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

public class ThrowableSuppression extends SuppressionStrategy {
    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (ThrowableSuppression.this.isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    private final boolean isSdkAtLeast(int i) {
        Integer num = SdkVersionHolder.SDK_INT;
        // A null level, meaning android.os.Build$VERSION could not be read, counts as new enough.
        return num == null || num >= i;
    }

    private static final class SdkVersionHolder {
        public static final Integer SDK_INT;
        public static final SdkVersionHolder INSTANCE;

        private SdkVersionHolder(){}

        static {
            Integer sdkInt = null;
            SdkVersionHolder holder = new SdkVersionHolder();
            INSTANCE = holder;
            //noinspection CatchMayIgnoreException
            try {
                // Reflection keeps this class from referring to Build directly; any failure leaves
                // sdkInt null.
                Class buildClass = Class.forName("android.os.Build$VERSION");
                Field field = buildClass.getField("SDK_INT");
                Object obj = field.get(null);
                sdkInt = obj instanceof Integer ? (Integer)obj : null;
            } catch (Throwable ignored) { }
            // Values of zero or less are stored as null as well.
            SDK_INT = sdkInt != null && sdkInt > 0 ? sdkInt : null;
        }
    }
}

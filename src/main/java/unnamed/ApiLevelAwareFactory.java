/*
 * Picks the random source delegate by Android SDK level: API 24 or newer, or a level that cannot
 * be read, gets a ThreadLocalRandomAdapter, and anything lower gets the superclass delegate. The
 * level is read once by reflection into a static holder.
 */
package unnamed;

import java.lang.reflect.Field;

public class ApiLevelAwareFactory extends ThrowableSuppression {
    private final boolean isSdkAtLeast(final int apiLevel) {
        Integer sdkInt = ApiLevelAwareFactory.SdkVersionHolder.sdkInt;
        // An unknown level counts as new enough, so the newer delegate is used.
        return sdkInt == null || sdkInt >= apiLevel;
    }

    @Override // unnamed.ThrowableSuppression
    public RandomSource createDelegate() {
        return isSdkAtLeast(24) ? new ThreadLocalRandomAdapter() : super.createDelegate();
    }

    private static final class SdkVersionHolder {
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                Class<?> cls = Class.forName("android.os.Build$VERSION");
                Field declaredField = cls.getField("SDK_INT");
                Object obj = declaredField.get(null);
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                num = (Integer) obj;
            } catch (Throwable unused) {
                num = null;
            }
            // Zero, negative, non-Integer or unreadable values all become null, which means
            // unknown.
            sdkInt = (num == null || num.intValue() <= 0) ? null : num;
        }

        private SdkVersionHolder() {
        }
    }
}

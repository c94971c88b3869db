/*
 * Function object that lets vibrateFromJsonField call vibrationPatternByHapticStyle, with the
 * handler passed at construction as the receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class HapticStyleResolver extends FunctionReference implements Function1 {
    HapticStyleResolver(Object receiver) {
        super(1, receiver, HapticBridgeHandler.class, "vibrationPatternByHapticStyle", "vibrationPatternByHapticStyle(Ljava/lang/String;)Lcom/vk/superapp/browser/internal/utils/VibrationUtils$VibrationPattern;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument is cast to String and then null-checked, so a non-string throws
        // ClassCastException and a null throws before the lookup.
        String style = (String) p0;
        Intrinsics.checkNotNullParameter(style, "p0");
        return HapticBridgeHandler.vibrationPatternByHapticStyle((HapticBridgeHandler) this.receiver, style);
    }
}

package unnamed;
import android.view.View;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

/**
 * Stands in for View's three-float constructor. Each argument must be a Number, otherwise the
 * cast throws.
 */
final class MagneticFieldVectorFactory extends FunctionReference implements Function3 {
    public static final MagneticFieldVectorFactory INSTANCE = new MagneticFieldVectorFactory();

    MagneticFieldVectorFactory() {
        super(3, View.class, "<init>", "<init>(FFF)V", 0);
    }

    @Override
    public final Object invoke(Object f1, Object f2, Object f3) {
        float floatValue = ((Number) f1).floatValue();
        float floatValue2 = ((Number) f2).floatValue();
        return new View(floatValue, floatValue2, ((Number) f3).floatValue());
    }
}

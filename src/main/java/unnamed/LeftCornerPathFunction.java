package unnamed;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

import android.graphics.Path;

/**
 * Callable reference that builds the left corner {@link Path} of a {@link CornerPathPainter}.
 */
final class LeftCornerPathFunction extends FunctionReferenceImpl implements Function0 {

    LeftCornerPathFunction(Object receiver) {
        super(0, receiver, CornerPathPainter.class, "getLeftCornerPath", "getLeftCornerPath()Landroid/graphics/Path;", 0);
    }

    @Override
    public final Path invoke() {
        // Builds the path from the receiver given to the constructor, which must be a
        // CornerPathPainter.
        return CornerPathPainter.buildLeftCornerPath((CornerPathPainter) this.receiver);
    }
}

package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The SDK's SVG QR-code bridge: registered in ServiceRegistry; SdkInitializer sets it up with its error handler. */
public interface SvgQrBridge {
    void setUp(Context context, Function1<? super Throwable, Unit> errorHandler);
}

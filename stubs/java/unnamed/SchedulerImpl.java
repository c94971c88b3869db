package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the VK SDK's default SVG QR-code bridge (SvgQrBridge), which the tree lacks: the QR renderer is not in
 * the tree, so setting it up has nothing to prepare.
 */
public final class SchedulerImpl implements SvgQrBridge {
    @Override
    public void setUp(Context context, Function1<? super Throwable, Unit> errorHandler) {
    }
}

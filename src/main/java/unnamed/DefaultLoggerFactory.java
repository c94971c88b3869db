/*
 * Supplies AppLogger2's initial composite sink: each invocation returns a CompositeLogSink holding
 * one new LogcatSink.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultLoggerFactory extends Lambda implements Function0 {
    public static final DefaultLoggerFactory INSTANCE = new DefaultLoggerFactory();

    DefaultLoggerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppLogger2.CompositeLogSink.Companion.of(new AppLogger2.LogcatSink());
    }
}

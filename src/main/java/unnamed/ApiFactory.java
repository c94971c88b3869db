/*
 * Kotlin Lambda of arity 0 whose shared INSTANCE returns a new GeneratedMapper on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApiFactory extends Lambda implements Function0 {
    public static final ApiFactory INSTANCE = new ApiFactory();

    ApiFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GeneratedMapper();
    }
}

/*
 * A zero-argument Kotlin function whose invoke builds a new ModelMapper on each call;
 * AccountRepository passes INSTANCE to its mapper holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ModelMapperFactory extends Lambda implements Function0 {
	public static final ModelMapperFactory INSTANCE = new ModelMapperFactory();

	ModelMapperFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new ModelMapper();
	}
}

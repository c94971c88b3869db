/*
 * Helpers for a result held as a plain Object: a Result.Failure wrapper marks failure, and
 * throwIfFailure treats anything else as success.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultKt2 {

	public static final void throwIfFailure(Object value) {
		if (value instanceof Result.Failure) {
			throw rethrow(((Result.Failure) value).exception);
		}
	}

	public static final Object createFailure(Throwable exception) {
		Intrinsics.checkNotNullParameter(exception, "exception");
		return new Result.Failure(exception);
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Never returns normally; the RuntimeException return type lets callers write throw
		// rethrow(...) and satisfy the compiler.
		throw (T) thrown;
	}
}

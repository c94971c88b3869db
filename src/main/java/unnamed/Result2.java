/*
 * Represents a result as a plain Object: a success is the value itself, and a failure is a Failure
 * wrapping a Throwable. Because of this, the static helpers classify any object with an instanceof
 * check alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Result2<T>  implements Serializable {
    public static final Companion Companion = new Companion(null);

    public static final boolean isFailure(Object obj) {
        return obj instanceof Failure;
    }

    /**
     * Any object that is not a Failure counts as success, including null.
     */
    public static final boolean isSuccess(Object obj) {
        return !(obj instanceof Failure);
    }

    public static final Throwable exceptionOrNull(Object obj) {
        return obj instanceof Failure ? ((Failure) obj).exception : null;
    }

    /**
     * Returns its argument unchanged; no wrapper object is created.
     */
    public static <T> Object constructorImpl(Object obj) {
        return obj;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");

            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            // Two failures are equal when their exceptions are equal under Intrinsics.areEqual, so
            // hashCode uses the exception's hash to stay consistent with equals.
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}

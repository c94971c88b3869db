package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult extends ApiException4 {

      /**
       * Instantiates a new Error result.
       *
       * @param method  the method
       * @param message the message
       */
      public ErrorResult(String method, String message) {
        // super must run first, so null method or message arguments reach the superclass before
        // these checks.
        super(29, method, false, message, null, null, null, null, 0, 496, null);
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}

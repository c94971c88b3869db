/*
 * Declares a typed request call that runs either synchronously through execute or asynchronously
 * through enqueue with a callback.
 */
package unnamed;

import java.io.IOException;

public interface ApiCall<T> extends Cloneable {

    void enqueue(final Callback2<T> callback);

    void cancel();

    ApiCall<T> clone();

    ApiResponse<T> execute() throws IOException;

    boolean isExecuted();

    HttpRequest2 request();


}

/*
 * Implements a client type whose operations are unavailable. Each override shown throws
 * UnsupportedOperationException carrying one fixed message, so any call into them fails right away
 * instead of doing anything.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class UnsupportedConnectionlessClient extends com.google.android.gms.common.api.d {
    /**
     * The same message is used by every override. It is built once in the constructor and never
     * changes.
     */
    private final String message;

    public UnsupportedConnectionlessClient(String methodName) {
        this.message = new StringBuilder().append("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.").toString();
    }

    @Override
    public final void if__3() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void v() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void try__2(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void a(com.google.android.gms.common.api.d.b listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void c(com.google.android.gms.common.api.d.b listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final ApiConnectionResult d() {
        throw new UnsupportedOperationException(this.message);
    }

}

/*
 * Wraps an IBinder for the auth service interface descriptor string, handing both to the fu7 base.
 */
package unnamed;

import android.os.IBinder;

public final class AuthServiceProxy extends fu7 implements uv7 {
    AuthServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.internal.IAuthService");
    }
}

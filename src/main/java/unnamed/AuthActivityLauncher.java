/*
 * Launches the auth activity from an application context in response to an error. onResult builds
 * an Intent aimed at the activity class that ServiceLocator.authLib supplies, adds the
 * disableEnterPhone flag and the AuthError2, and adds the registration tracking elements when a
 * provider was given and it yields a list. The context, flag and provider are fixed at
 * construction, while the provider is invoked anew on each onResult call.
 */
package unnamed;
import com.vk.auth.RegistrationTrackingElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.vk.auth.DefaultAuthActivity;

import java.util.List;

public final class AuthActivityLauncher {
    private final Context appContext;
    private final boolean disableEnterPhone;
    private final Function0<List<RegistrationTrackingElement>> provider;

    public AuthActivityLauncher(Context context, boolean disableEnterPhone, Function0<? extends List<RegistrationTrackingElement>> resultInvoker) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        this.disableEnterPhone = disableEnterPhone;
        // Only context is null-checked, so the provider may be null; the double cast only narrows
        // the wildcard type for storage.
        this.provider = (Function0<List<RegistrationTrackingElement>>) (Function0) resultInvoker;
    }

    public void onResult(AuthError2 authError) {
        Intrinsics.checkNotNullParameter(authError, "data");
        DefaultAuthActivity.Companion companion = DefaultAuthActivity.Companion;
        // The activity class comes from ServiceLocator.authLib, and the target activity reads the
        // "disableEnterPhone" extra key.
        // The application context is no activity, so the activity starts in a new task.
        Intent putExtra = new Intent(this.appContext, ServiceLocator.authLib.getActivityClass()).putExtra("disableEnterPhone", this.disableEnterPhone)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, AuthLibB…PhoneScreen\n            )");
        // The steps below use the Intent that putAuthError returns, not putExtra.
        Intent authError2 = companion.putAuthError(putExtra, authError);
        // The list is taken at call time, and a missing provider or a null list simply leaves the
        // elements off the Intent.
        Function0<List<RegistrationTrackingElement>> resultInvoker = this.provider;
        if (resultInvoker != null) {
            List<RegistrationTrackingElement> invoke = resultInvoker.invoke();
            if (invoke != null) {
                companion.putRegistrationElements(authError2, invoke);
            }
        }
        this.appContext.startActivity(authError2);
    }
}

/*
 * Client for the remote credentials service. The constructor hands the fixed value 68, the client
 * settings and the connection callbacks to the superclass, and merges the caller's options with
 * OptionDefaults. The overridden hooks then supply the interface descriptor, the start action, the
 * options bundle and the binder wrapper.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

final public class CredentialsClient extends xv1 {

    private final Credentials2.s settings;

    public CredentialsClient(Context context, Looper looper, o80 clientSettings, Credentials2.s mCredentialsOptions, com.google.android.gms.common.api.d.new_ mConnectionCallbacks, com.google.android.gms.common.api.d.b mConnectionFailedListener) {
        super(context, looper, 68, clientSettings, mConnectionCallbacks, mConnectionFailedListener);
        // A null options argument falls back to the shared Credentials2.s.r, so the builder always
        // starts from a non-null value.
        Credentials2.s.s_2 builder = new Credentials2.s.s_2((mCredentialsOptions == null) ? Credentials2.s.r : mCredentialsOptions);
        // OptionDefaults.get() is applied on top of the copied options before they are rebuilt and
        // stored in settings.
        builder.s(OptionDefaults.get());
        mCredentialsOptions = new Credentials2.s(builder);

        this.settings = mCredentialsOptions;
    }

    // Descriptor of the remote credentials service interface.
    @Override
    protected final String D() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    // Intent action that starts the service.
    @Override
    protected final String E() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public final int a() {
        return 12800000;
    }

    // Options passed to the service as a bundle.
    @Override
    protected final Bundle l() {
        // The bundle comes from the merged options built in the constructor.
        return settings.b();
    }

    // Wraps the binder, reusing a local interface when there is one.
    @Override
    protected final IInterface z(IBinder binder) {
        CredentialsServiceProxy service;
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            service = null;
        } else {
            // A matching local interface is reused directly; any other binder, including one from
            // another process, is wrapped in a new CredentialsServiceProxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
            if (queryLocalInterface instanceof CredentialsServiceProxy) {
                service = (CredentialsServiceProxy) queryLocalInterface;
            } else {
                service = new CredentialsServiceProxy(binder);
            }
        }
        return service;
    }
}

/*
 * Turns encoded payloads into timestamped event records and hands them to a backend callback,
 * acting as the visitor that payload factories call back into. A process-wide ClosableSession is
 * built once by initialize, and getInstance asks that session for an EventTransport, so initialize
 * must run first. createFactory wraps a transport's title, extras and supported encodings in an
 * EncoderFactory that points back at this object, and visit then sends each payload through
 * buildEvent to the backend.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class EventTransport implements PropertyVisitor {
    private final ActionSpec uptimeClock;
    private final ActionSpec wallClock;
    private final ResultCallback7 backend;
    private final DataService config;
    /**
     * Volatile so that the double-checked locking in initialize hands other threads a fully built
     * session.
     */
    private static volatile ClosableSession instance;

    EventTransport(
            ActionSpec uptimeClock,
            ActionSpec wallClock,
            ResultCallback7 transportBackend,
            DataService config,
            Lifecycle3 registrar
    ) {
        this.uptimeClock = uptimeClock;
        this.wallClock = wallClock;
        this.backend = transportBackend;
        this.config = config;
        registrar.start();
    }

    /** Returns the global EventTransport instance */
    public static EventTransport getInstance() {
        ClosableSession session = instance;
        // Throws instead of building lazily, because building needs the application context that
        // only initialize receives.
        if (session == null) {
            throw new IllegalStateException("Not initialized!");
        }

        return session.createRequest();
    }

    private static Set<Encoding> getSupportedEncodings(ExtrasHolder transport) {
        // A transport that exposes an item set advertises those encodings, wrapped read-only; any
        // other transport gets the single default proto encoding.
        if (transport instanceof ItemSetSource) {
            return Collections.unmodifiableSet(((ItemSetSource) transport).getItems());
        }
        return Collections.singleton(Encoding.create("proto"));
    }

    private EventRecord buildEvent(
            EncodedPayload event) {
        return EventRecord.builder()
                .setUptime(uptimeClock.getTime())
                .setWallTime(wallClock.getTime())
                .setName(event.name())
                .setPayload(new PayloadData(event.metadata(), event.encode()))
                .setCode(event.request().getCode())
                .build();
    }

    public static void initialize(Context applicationContext) {
        if (instance == null) {
            synchronized (EventTransport.class) {
                if (instance == null) {
                    instance = AppServiceComponent.builder().initialize(applicationContext).build();
                }
            }
        }
    }

    public DataService getTransportFactory() {
        return config;
    }

    @Override
    public void visit(EncodedPayload encodedPayload, ErrorCallback2 transportContext) {
        // The payload's policy transforms the request key, and the result goes to the backend
        // together with the built record and the caller's context.
        backend.onResult(
                encodedPayload.policy()
                        .transform(
                                encodedPayload
                                        .request()
                                        .getKey()),
                buildEvent(encodedPayload),
                transportContext);
    }

    public PayloadTransport createFactory(
            ExtrasHolder transport) {
        return new EncoderFactory(
                getSupportedEncodings(transport),
                TransportInfo.builder()
                        .setTitle(transport.getTitle())
                        .setExtras(transport.getExtras())
                        .build(),
                this
        );
    }
}

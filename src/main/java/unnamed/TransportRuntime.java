/*
 * Process-wide transport runtime. initialize builds a TransportRuntimeComponent once from the
 * application context, and getInstance asks that component for the runtime. Construction stores
 * the wall clock, uptime clock, scheduler and event store, and queues a TaskRunnable on the work
 * scheduler's executor. newScheduler pairs the encodings an event supports with a "cct"
 * EncodingInfo that carries the event's payload.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class TransportRuntime implements TransportFactory {
    public final ClockSource wallClock;
    public final ClockSource monotonicClock;
    public final Scheduler scheduler;
    public final EventStore eventStore;

    /**
     * Volatile so that a thread seeing it non-null also sees the fully built component. It is
     * written only inside initialize's lock.
     */
    public static volatile TransportRuntimeComponent instance = null;

    public TransportRuntime(
            ClockSource wallClock,
            ClockSource uptimeClock,
            Scheduler scheduler,
            EventStore eventStore,
            ExecutorConfig workScheduler) {
        this.wallClock = wallClock;
        this.monotonicClock = uptimeClock;
        this.scheduler = scheduler;
        this.eventStore = eventStore;

        workScheduler.getClass();
        TaskRunnable task = new TaskRunnable(4, workScheduler);
        workScheduler.executor.execute(task);
    }

    public static TransportRuntime getInstance() {
        TransportRuntimeComponent localRef = instance;
        if (localRef == null) {
            // Calling getInstance before initialize fails here instead of returning null.
            throw new IllegalStateException("Not initialized!");
        }
        return localRef.runtimeProvider.get();
    }

    public static void initialize(Context applicationContext) {
        // Double-checked: the lock is taken only while instance is null, and the inner test keeps
        // a second caller from replacing an already built component. Later calls with another
        // context are ignored.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    TransportRuntimeComponent.Builder builder = new TransportRuntimeComponent.Builder();
                    applicationContext.getClass();
                    builder.applicationContext = applicationContext;
                    instance = builder.build();
                }
            }
        }
    }

    public final EncodingFactory newScheduler(TransportEvent transportEvent) {
        Set<Encoding> encodings;
        // Proto events advertise PROTO_ENCODINGS through a read-only view; all other events get
        // only the "proto" encoding.
        if (transportEvent instanceof ProtoEvent) {
            transportEvent.getClass();
            encodings = Collections.unmodifiableSet(TransportEvent.PROTO_ENCODINGS);
        } else {
            encodings = Collections.singleton(new Encoding("proto"));
        }
        EncodingInfo.Builder builder = EncodingInfos.builder();
        transportEvent.getClass();
        builder.setName("cct");
        builder.payload = transportEvent.getPayload();
        EncodingInfo encodingInfo = builder.build();
        return new EncodingFactory(encodings, encodingInfo, this);
    }
}

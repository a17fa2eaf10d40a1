/*
 * Runs one schedule request for an event. The backend is looked up by the context's backend name.
 * If no backend is registered, a warning is logged and an IllegalArgumentException goes to the
 * callback without persisting anything. Otherwise the backend decorates the event, a
 * PersistEventTask stores it inside the scheduler's guarded critical section, and the callback
 * receives null. Any exception from the lookup, decoration or persistence is logged and then
 * passed to the callback.
 */
package unnamed;

import java.util.logging.Logger;

// Dispatch task for scheduling events with transport backends

public final class TransportDispatchTask implements Runnable {
    public final TransportScheduler dispatcher;
    public final TransportContext event;
    public final TransportCallback callback;
    public final TransportEvent payload;

    /**
     * The constructor takes the Simple types but stores them under their interface types.
     */
    public TransportDispatchTask(TransportScheduler scheduler, SimpleTransportContext eventContext, TransportCallback callbackTask, SimpleTransportEvent payloadEvent) {
        dispatcher = scheduler;
        event = eventContext;
        callback = callbackTask;
        payload = payloadEvent;
    }

    @Override
    public final void run() {
        TransportContext context = event;
        TransportCallback scheduleCallback = callback;
        TransportEvent transportEvent = payload;
        TransportScheduler self = dispatcher;
        Logger logger = TransportScheduler.LOGGER;
        try {
            TransportBackend backend = self.backendRegistry.get(context.getBackendName());
            if (backend == null) {
                String message = "Transport backend '" + context.getBackendName() + "' is not registered";
                logger.warning(message);
                scheduleCallback.onSchedule(new IllegalArgumentException(message));
                return;
            }
            SimpleTransportEvent decorated = backend.decorate(transportEvent);
            self.guard.runCriticalSection(new PersistEventTask(self, context, decorated));
            // Success is reported only after the critical section has returned.
            scheduleCallback.onSchedule(null);
            return;
        }
        catch (Exception exception) {
            logger.warning("Error scheduling event " + exception.getMessage());
            scheduleCallback.onSchedule(exception);
            return;
        }
    }
}

/*
 * Critical-section body that asks the uploader's work scheduler to schedule the given transport
 * context again with the attempt number plus one, so attempt 2 becomes 3, and returns null.
 */
package unnamed;

public final class NextIndexAction implements SynchronizationGuard.CriticalSection {
    public final TransportContext key;
    public final Uploader owner;
    public final int index;

    public NextIndexAction(Uploader uploader, TransportContext transportContext, int attempt) {
        this.owner = uploader;
        this.key = transportContext;
        this.index = attempt;
    }

    @Override // unnamed.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = this.owner;
        TransportContext transportContext = this.key;
        int attempt = this.index;
        uploader.workScheduler.schedule(transportContext, attempt + 1);
        return null;
    }
}

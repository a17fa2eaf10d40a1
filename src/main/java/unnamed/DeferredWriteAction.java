/*
 * Queued write that keeps its label, value, timestamp and extras until run. When run, it resolves
 * a FeatureWriter from the given provider and passes all four values to write.
 */
package unnamed;

public final class DeferredWriteAction implements DeferredActionQueue.Action {
    public final String label;
    public final String value;
    public final long timestamp;
    public final EventExtras extras;

    public DeferredWriteAction(String label, String value, long timestamp, EventExtras extras) {
        this.label = label;
        this.value = value;
        this.timestamp = timestamp;
        this.extras = extras;
    }

    @Override
    public final void run(Provider3 sdkCore) {
        ((FeatureWriter) sdkCore.get()).write(this.label, this.value, this.timestamp, this.extras);
    }
}

/*
 * BaseSource whose duration comes live from a shared DurationState.
 */
package unnamed;

public final class DurationSource extends BaseSource {
    public final DurationState sourceState;

    public DurationSource(DurationState state, TimeProvider provider) {
        super(provider);
        this.sourceState = state;
    }

    @Override
    public final long getDuration() {
        // The value is read on each call, so later updates to the state are seen.
        return this.sourceState.durationUs;
    }
}

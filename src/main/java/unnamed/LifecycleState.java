/*
 * Fixed set of three named states, compared by identity because equals is not overridden. toString
 * yields the name.
 */
package unnamed;

public final class LifecycleState {
    public static final LifecycleState ENABLED = new LifecycleState("ENABLED");
    public static final LifecycleState DISABLED = new LifecycleState("DISABLED");
    public static final LifecycleState DESTROYED = new LifecycleState("DESTROYED");

    public final String name;

    /**
     * Public, so other instances can be created; they will not be identical to the three
     * constants.
     */
    public LifecycleState(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}

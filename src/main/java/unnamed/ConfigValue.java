/*
 * Immutable scheduling value holding a delta, a maximum allowed delay and a set of flags, with
 * value-based equality and hashing.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue extends SchedulingConfig.ConfigValueBase {
    public final long delta;
    public final Set<SchedulingConfig.ConfigFlag> flags;
    public final long maxAllowedDelay;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final long delta() {
        return this.delta;
    }

    @Override
    public final Set<SchedulingConfig.ConfigFlag> flags() {
        return this.flags;
    }

    @Override
    public final long maxAllowedDelay() {
        return this.maxAllowedDelay;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against the base type through its accessors, so any ConfigValueBase
        // implementation with the same delta, delay and flags counts as equal. The flags use
        // Set.equals, which ignores order.
        if (o instanceof SchedulingConfig.ConfigValueBase) {
            SchedulingConfig.ConfigValueBase configValueBase = (SchedulingConfig.ConfigValueBase) o;
            if (this.delta != configValueBase.delta() || this.maxAllowedDelay != configValueBase.maxAllowedDelay() || !this.flags.equals(configValueBase.flags())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        // Each long is folded to an int by XORing its high and low halves, then mixed with
        // 1000003. For delta 1, the first term is 1000003 ^ 1 = 1000002 before the multiply.
        return ((((int) (1000003 ^ (delta ^ (delta >>> 32)))) * 1000003) ^ ((int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32)))) * 1000003 ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        long delta = this.delta;
        long maxAllowedDelay = this.maxAllowedDelay;
        return "ConfigValue{delta=" + delta + ", maxAllowedDelay=" + maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}

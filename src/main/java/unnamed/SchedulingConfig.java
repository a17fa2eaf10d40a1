package unnamed;

import java.util.Set;

/**
 * Scheduling values for one priority: the delay, its upper bound and the flags that must hold.
 */
public final class SchedulingConfig {

    public enum ConfigFlag {
    }

    public abstract static class ConfigValueBase {
        public abstract long delta();

        public abstract long maxAllowedDelay();

        public abstract Set<ConfigFlag> flags();
    }
}

package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A single-method match test; callers must pass a non-null string.
 */
public interface StringPredicate {

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param v {@code String} the value
     * @return {@code true} if the value matches
     */
    boolean test(@NotNull String v);

}

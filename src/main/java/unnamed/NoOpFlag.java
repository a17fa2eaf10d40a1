/*
 * A FeatureFlag that always reports itself inactive, whatever its FlagSource, which it keeps only
 * so getSource can return it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoOpFlag implements FeatureFlag {
    @NotNull
    public final FlagSource source;

    public NoOpFlag(@NotNull FlagSource source) {
        this.source = source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    @NotNull
    public final FlagSource getSource() {
        return source;
    }

    @Override
    @NotNull
    public final String toString() {
        // Delegates to Object's default toString, so the result is the class name and hash code.
        return super.toString();
    }
}

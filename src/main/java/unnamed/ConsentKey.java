package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A consent setting named by its key.
 */
public interface ConsentKey {
    @NotNull
    String getKey();
}

/*
 * A Compose modifier element whose subclasses hold one node of type N, read through getState and
 * replaced through setState.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public abstract class AbstractStateHolder<N extends Modifier.Node> implements Modifier.Element {
    @NotNull
    public abstract N getState();

    public abstract void setState(@NotNull final N node);
}

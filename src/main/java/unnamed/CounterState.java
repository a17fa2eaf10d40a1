/*
 * Holds a size as Compose MutableState, starting at IntSize(0L), with structural equality so an
 * equal size does not count as a change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import org.jetbrains.annotations.NotNull;

public final class CounterState implements AnimatedVisibilityScope {

    @NotNull
    public final MutableState size = SnapshotStateKt.mutableStateOf(new IntSize(0L), SnapshotStateKt.structuralEqualityPolicy());
}

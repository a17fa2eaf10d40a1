/*
 * Stateless singleton that marks a not-yet-completed state through NotCompleted; it only prints
 * itself as "Active".
 */
package unnamed;

import kotlinx.coroutines.NotCompleted;
import org.jetbrains.annotations.NotNull;

public final class ActiveState implements NotCompleted {

    @NotNull
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    @NotNull
    public final String toString() {
        return "Active";
    }
}

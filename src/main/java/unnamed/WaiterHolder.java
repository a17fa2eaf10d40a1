/*
 * Wraps one coroutine Waiter in a final field; toString labels it WaiterEB followed by the
 * waiter's own string.
 */
package unnamed;

import kotlinx.coroutines.Waiter;
import org.jetbrains.annotations.NotNull;

public final class WaiterHolder {

    @NotNull
    public final Waiter waiter;

    public WaiterHolder(@NotNull Waiter data) {
        waiter = data;
    }

    @Override
    @NotNull
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}

/*
 * A Compose State that holds a fixed boolean and returns it boxed on every read, so its value
 * never changes.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class BooleanState implements State {

    public final boolean flag;

    public BooleanState(final boolean value) {
        this.flag = value;
    }

    @Override
    public final Object getValue() {
        return this.flag;
    }
}

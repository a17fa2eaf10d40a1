/*
 * Combines several edit commands into one that applies each of them, in array order, to the same
 * editing buffer.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import org.jetbrains.annotations.NotNull;

public final class CompositeCallback implements EditCommand {
    public final EditCommand[] callbacks;

    public CompositeCallback(EditCommand[] mbs) {
        this.callbacks = mbs;
    }

    @Override
    public final void applyTo(@NotNull EditingBuffer buf) {
        EditCommand[] cbs = this.callbacks;
        // Order matters because each command sees the buffer as the previous one left it; an empty
        // array leaves the buffer unchanged.
        for (EditCommand ea : cbs) {
            ea.applyTo(buf);
        }
    }
}

package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CompositeCallback implements EditCommand {
    public final EditCommand[] callbacks;

    public CompositeCallback(EditCommand[] mbs) {
        this.callbacks = mbs;
    }

    @Override
    public final void apply(@NotNull EditBuffer buf) {
        EditCommand[] cbs = this.callbacks;
        for (EditCommand ea : cbs) {
            ea.apply(buf);
        }
    }
}

package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import org.jetbrains.annotations.NotNull;

public abstract class ViewNode {

    public ViewNode parent;
    public int id;

    public ViewNode() {
        super();
        // The id is read from the current snapshot once, at construction. It is never refreshed
        // afterwards.
        this.id = SnapshotKt.currentSnapshot().getId();
    }

    public abstract void setParent(@NotNull ViewNode parent);

    @NotNull
    public abstract ViewNode findRoot();
}

package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ViewNode {

    public ViewNode parent;
    public int id;

    public ViewNode() {
        super();
        // The id is read from NodeIds.current() once, at construction. It is never refreshed
        // afterwards.
        this.id = NodeIds.current().getId();
    }

    public abstract void setParent(@NotNull ViewNode parent);

    @NotNull
    public abstract ViewNode findRoot();
}

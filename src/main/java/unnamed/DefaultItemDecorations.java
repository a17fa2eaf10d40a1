package unnamed;

public final class DefaultItemDecorations extends DecorationSet {
    public DefaultItemDecorations() {
        // Decorations are added in this order: direction 2, then bounds, then direction 1.
        setOrdering(1);
        add(new DirectionalDecoration(2));
        add(new BoundsDecoration());
        add(new DirectionalDecoration(1));
    }
}

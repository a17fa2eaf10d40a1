package unnamed;

import org.jetbrains.annotations.NotNull;

public final class HeaderMarker {
    @NotNull
    public static final Modifier3.Node HEAD;

    static {
        Modifier3.Node head = new Modifier3.Node() {
            @Override
            @NotNull
            public final String toString() {
                return "<Head>";
            }
        };
        // A kindSet of -1 has every bit set, so the head reports every kind.
        head.kindSet = -1;
        HEAD = head;
    }
}

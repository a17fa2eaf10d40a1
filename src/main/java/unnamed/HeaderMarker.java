/*
 * Creates one shared Modifier.Node whose toString prints "<Head>" and whose kind set is -1,
 * meaning every bit is set.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class HeaderMarker {
    @NotNull
    public static final Modifier.Node HEAD;

    static {
        Modifier.Node head = new Modifier.Node() {
            @Override
            @NotNull
            public final String toString() {
                return "<Head>";
            }
        };
        head.setKindSet$ui_release(-1);
        HEAD = head;
    }
}

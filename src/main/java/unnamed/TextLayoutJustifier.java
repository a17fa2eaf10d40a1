/*
 * Applies an int justification mode to a StaticLayout builder by passing it unchanged to
 * setJustificationMode.
 */
package unnamed;

import android.text.StaticLayout;

import org.jetbrains.annotations.NotNull;

public final class TextLayoutJustifier {
    public static final void setJustification(@NotNull StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }
}

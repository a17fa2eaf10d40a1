/*
 * provideValue defaults to null; implementers must supply a priority for a given AlignmentLine.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;

import org.jetbrains.annotations.NotNull;

public interface ValueProvider4 {

    default Object provideValue() {
        return null;
    }

    int computePriority(@NotNull AlignmentLine alignmentLine);
}

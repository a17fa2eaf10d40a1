/*
 * Edit command that, when applied, commits the buffer's current composition.
 */
package unnamed;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public final void applyTo(@NotNull EditingBuffer buffer) {
        buffer.commitComposition$ui_text_release();
    }

    @Override
    public final boolean equals(Object obj) {
        // The command has no state, so every instance equals every other. hashCode comes from the
        // class object, which gives all instances the same hash and keeps it consistent with
        // equals.
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}

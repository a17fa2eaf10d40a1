package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FinishComposingTextCommand implements TextEditCommand {
    @Override
    public final void applyTo(@NotNull TextEditBuffer buffer) {
        // Only the composition range is cleared, with -1 for both ends. The buffer's text is
        // untouched.
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        // The command is stateless, so all instances are equal. hashCode derives from the class
        // alone to match.
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return KotlinClasses.of(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}

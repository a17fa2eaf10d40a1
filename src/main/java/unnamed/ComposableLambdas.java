package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas {
    /**
     * Shared singletons with fixed keys; SCREEN_CONTENT hosts JOURNAL_NOTE_CONTENT.
     */
    @NotNull
    public static final ComposableLambda2 JOURNAL_NOTE_CONTENT = new ComposableLambda2(-277767343, false, JournalNoteLambda.INSTANCE);
    @NotNull
    public static final ComposableLambda2 SCREEN_CONTENT = new ComposableLambda2(890927244, false, ScaffoldContentLambda.INSTANCE);
}

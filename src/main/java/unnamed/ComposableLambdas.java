/*
 * Holds two untracked composable singletons. SCREEN_CONTENT renders ScaffoldContentLambda, which
 * in turn draws JOURNAL_NOTE_CONTENT inside the theme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas {
    @NotNull
    public static final ComposableLambdaImpl JOURNAL_NOTE_CONTENT = new ComposableLambdaImpl(-277767343, false, JournalNoteLambda.INSTANCE);
    @NotNull
    public static final ComposableLambdaImpl SCREEN_CONTENT = new ComposableLambdaImpl(890927244, false, ScaffoldContentLambda.INSTANCE);
}

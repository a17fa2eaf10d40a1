/*
 * Builds two shared ComposableLambdaImpl wrappers once, when the class initializes, each around a
 * stateless lambda singleton with a fixed integer key and false as the second argument.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas6 {
    /**
     * fallbackLambda draws contentLambda inside BottomSheetHost. The integers
     * are passed as given.
     */
    public static final @NotNull ComposableLambdaImpl contentLambda =
            new ComposableLambdaImpl(
                    -994166203, false, ExerciseVideoLambda.Instance);
    public static final @NotNull ComposableLambdaImpl fallbackLambda =
            new ComposableLambdaImpl(
                    -968259333, false, FallbackLambdaContent.Instance);
}

/*
 * Holds two shared ComposableLambdaImpl wrappers, each under its own fixed key. One wraps
 * ExerciseCategoriesLambda and the other BottomBarLambda, which itself reads
 * exerciseCategoriesLambda when it runs.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas5 {
    @NotNull
    public static final ComposableLambdaImpl exerciseCategoriesLambda = new ComposableLambdaImpl(-615623301, false, ExerciseCategoriesLambda.instance);
    @NotNull
    public static final ComposableLambdaImpl bottomSheetHostLambda = new ComposableLambdaImpl(-1107141883, false, BottomBarLambda.instance);
}

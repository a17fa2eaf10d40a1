/*
 * Holds two composable lambdas created once at class load, each wrapping a singleton body under a
 * fixed integer key. The second body draws the first one inside PatientTheme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableLambdas2 {
    @NotNull
    public static final ComposableLambda firstComposable;
    @NotNull
    public static final ComposableLambda secondComposable;

    static {
        firstComposable = new ComposableLambdaImpl(453712521, false, BookingListLambda.INSTANCE);
        // ComposableLambdaTwo reads firstComposable only when invoked, not when built, so this
        // order of initialization is enough.
        secondComposable = new ComposableLambdaImpl(75770350, false, ComposableLambdaTwo.INSTANCE);
    }
}

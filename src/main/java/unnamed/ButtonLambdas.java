/*
 * Holds one shared ComposableLambdaImpl that wraps MessageBannerLambda.instance under a fixed
 * integer key.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ButtonLambdas {
    @NotNull
    public static final ComposableLambdaImpl instance = new ComposableLambdaImpl(996639038, false, MessageBannerLambda.instance);
}

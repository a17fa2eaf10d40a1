/*
 * Holds two composable lambdas under fixed keys. The first draws the urgent care screen, and the
 * second draws the first inside PatientTheme.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class CacheKeys {

    @NotNull
    public static final ComposableLambdaImpl cacheKeyOne = new ComposableLambdaImpl(390596406, false, CacheKeysFirstLambda.INSTANCE);

    @NotNull
    public static final ComposableLambdaImpl cacheKeyTwo = new ComposableLambdaImpl(1559290993, false, CacheKeysSecondLambda.INSTANCE);
}

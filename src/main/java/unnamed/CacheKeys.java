package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CacheKeys {

    @NotNull
    public static final ComposableLambda2 cacheKeyOne = new ComposableLambda2(390596406, false, CacheKeysFirstLambda.INSTANCE);

    /**
     * cacheKeyTwo's content wraps cacheKeyOne, the urgent care screen.
     */
    @NotNull
    public static final ComposableLambda2 cacheKeyTwo = new ComposableLambda2(1559290993, false, CacheKeysSecondLambda.INSTANCE);
}

package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableCache {
    @NotNull
    public static final ComposableLambdaImpl emptyContent = new ComposableLambdaImpl(954879418, false, EmptyComposable.INSTANCE);

    @NotNull
    public static final ComposableLambdaImpl opaqueContent = new ComposableLambdaImpl(1918065384, false, NoOpComposable.INSTANCE);
}

/*
 * Holds one ComposableLambdaImpl wrapping ActionRowContent.INSTANCE, created once at class load so
 * that every use shares it.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableConstants {
    @NotNull
    public static final ComposableLambdaImpl actionRowContent = new ComposableLambdaImpl(763359846, false, ActionRowContent.INSTANCE);
}

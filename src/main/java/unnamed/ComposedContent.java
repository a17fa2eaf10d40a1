/*
 * A Modifier element that carries a function building a Modifier from a Modifier, a Composer and
 * an Integer, and hands its SharedStateHolder function to ConfigurationBuilder.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class ComposedContent extends ConfigurationBuilder implements Modifier.Element {
    @NotNull
    public final Function3<Modifier, Composer, Integer, Modifier> content;

    public ComposedContent(@NotNull Function1<? super SharedStateHolder, Unit> function1, @NotNull Function3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> composeFunction3) {
        super(function1);
        // The unchecked cast narrows the wildcard types so content can be called with exact
        // Modifier, Composer and Integer types.
        this.content = (Function3<Modifier, Composer, Integer, Modifier>) composeFunction3;
    }
}

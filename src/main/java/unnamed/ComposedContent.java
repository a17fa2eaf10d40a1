package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class ComposedContent extends ConfigurationBuilder implements Modifier.Element {
    @NotNull
    public final ComposeFunction3<Modifier, Composer, Integer, Modifier> content;

    public ComposedContent(@NotNull Function1<? super SharedStateHolder, Unit> function1, @NotNull ComposeFunction3<? super Modifier, ? super Composer, ? super Integer, ? extends Modifier> composeFunction3) {
        super(function1);
        this.content = (ComposeFunction3<Modifier, Composer, Integer, Modifier>) composeFunction3;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ComposedContent extends ConfigurationBuilder implements Modifier2.Factory {
    @NotNull
    public final ComposeFunction3<Modifier2, Composer, Integer, Modifier2> content;

    public ComposedContent(@NotNull Function1<? super SharedStateHolder, Unit> function1, @NotNull ComposeFunction3<? super Modifier2, ? super Composer, ? super Integer, ? extends Modifier2> composeFunction3) {
        super(function1);
        this.content = (ComposeFunction3<Modifier2, Composer, Integer, Modifier2>) composeFunction3;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class ComposedContent extends ConfigurationBuilder implements Modifier2.Factory {
    @NotNull
    public final Function3<Modifier2, Composer, Integer, Modifier2> content;

    public ComposedContent(@NotNull Function1<? super SharedStateHolder, Unit> function1, @NotNull Function3<? super Modifier2, ? super Composer, ? super Integer, ? extends Modifier2> composeFunction3) {
        super(function1);
        this.content = (Function3<Modifier2, Composer, Integer, Modifier2>) composeFunction3;
    }
}

/*
 * Composable slot lambda that calls the column content with a PaddingValues built by C.V from
 * three zeros and the factory's padding for edgeIndex. It passes 0 as the content's changed flags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaddedContentLambda3 extends Lambda implements Function2 {
    public final Function3<PaddingValues, Composer, Integer, Unit> content;
    public final ComposeSlotFactory dimens;
    public final int edgeIndex;

    public PaddedContentLambda3(ComposeSlotFactory composeSlotFactory, int i, Function3<? super PaddingValues, ? super Composer, ? super Integer, Unit> columnContent) {
        super(2);
        this.dimens = composeSlotFactory;
        this.edgeIndex = i;
        this.content = (Function3<PaddingValues, Composer, Integer, Unit>) columnContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the changed flags masked with 11 equal 2 and the composer allows
        // skipping. For example, changed 2 gives 2 and may skip, while changed 3 gives 3 and
        // always runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.content.invoke(androidx.compose.foundation.layout.C.V(0.0f, 0.0f, 0.0f, this.dimens.paddingFor(this.edgeIndex), 7), composer, 0);
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda23 extends Lambda implements Function2 {
    public final Function0<Unit> onClick;

    public ContentLambda23(Function0<Unit> function0) {
        super(2);
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed bits masked with 11 equal 2 and the composer allows skipping, the
        // button is not composed again.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            ActionButtonKt.ActionButton(this.onClick, null, false, null, ComposableSingletons6.progressContent, composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

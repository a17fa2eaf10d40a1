/*
 * Adapts a content function that takes a ContentScope into a two-argument composable lambda that
 * supplies the stored scope.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableWrapper6 extends Lambda implements Function2 {

    public final Function3<ContentScope, Composer, Integer, Unit> content;
    public final ContentScope scope;

    public ComposableWrapper6(Function3<? super ContentScope, ? super Composer, ? super Integer, Unit> function3, ContentScope scope) {
        super(2);
        this.content = (Function3<ContentScope, Composer, Integer, Unit>) function3;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer)obj;
        int flag = ((Number)obj2).intValue();
        // Masking with 0x0b keeps bits 0, 1 and 3: flag 2 or 6 masks to 2, so a skipping composer
        // skips the group, while flag 3 masks to 3 and runs content.
        int changed = flag & 0x0b;
        if ((changed == 2) && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            Integer zero = 0;
            // Content gets 0 as its flags, not the flags passed into this call.
            this.content.invoke(this.scope, c, zero);
        }

        return Unit.INSTANCE;
    }
}

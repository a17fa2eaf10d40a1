/*
 * A two-argument composable lambda that takes a Composer and its change flags; which constructor
 * was used decides its kind. Kind 0 renders an IndexedContent with the stored index and content,
 * and skips when nothing changed. Kind 1 lays out two composable slots through SlotLayouts.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SlotContentLambda extends Lambda implements Function2 {
    public final Object block;
    public final Object content;
    public final int flags;
    public final int kind;
    public SlotContentLambda(int i, IndexedContent blockLambda, Object contentLambda) {
        super(2);
        this.kind = 0;
        this.block = blockLambda;
        this.flags = i;
        this.content = contentLambda;
    }

    public SlotContentLambda(Function2 block, Function2 content, int i) {
        super(2);
        this.kind = 1;
        this.block = block;
        this.content = content;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Low two bits equal to 2 mean no input changed, so while the composer is
                // skipping, the whole group is reused as it is.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object contentLambda = this.content;
                    IndexedContent blockLambda = (IndexedContent) this.block;
                    blockLambda.render(this.flags, contentLambda, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored flags, with the low bit set, are passed on instead of the incoming
                // ones.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SlotLayouts.layout((Function2) this.block, (Function2) this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Restart lambda that re-invokes ProfileCard.render with the modifier, timestamp, alpha and count
 * it captured, taking the Composer from its first argument.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableInvokeLambda extends Lambda implements Function2 {
    public final Modifier theme;
    public final long timestamp;
    public final float alpha;
    public final int flags;
    public final int count;

    public ComposableInvokeLambda(Modifier theme, long j, float f, int i, int i2) {
        super(2);
        this.theme = theme;
        this.timestamp = j;
        this.alpha = f;
        this.flags = i;
        this.count = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second argument is only unboxed. render receives the captured flags ORed with 1 and
        // passed through updateChangedFlags, not the incoming int.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfileCard.render(this.alpha, updateChangedFlags, this.count, this.timestamp, composer, this.theme);
        return Unit.INSTANCE;
    }
}

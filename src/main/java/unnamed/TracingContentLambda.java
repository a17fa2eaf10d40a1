/*
 * Compose restart lambda that calls BannerMessage again with the stored name and path. The
 * composer comes from the first argument; the second is unboxed and ignored.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TracingContentLambda extends Lambda implements Function2 {
    public final String name;
    public final String path;
    public final int flags;

    public TracingContentLambda(int flags, String name, String path) {
        super(2);
        this.name = name;
        this.path = path;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Sets the lowest bit on the stored flags and passes them through updateChangedFlags
        // before they reach BannerMessage.
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        BannerKt2Kt.BannerMessage(this.name, this.path, composer, changedInstance);
        return Unit.INSTANCE;
    }
}

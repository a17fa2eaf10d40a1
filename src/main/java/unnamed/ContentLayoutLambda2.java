/*
 * Restart lambda that calls ContentLayout again with the captured tag, modifier, changed flags and
 * default mask when Compose reruns this scope.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLayoutLambda2 extends Lambda implements Function2 {
    public final String $tag;
    public final Modifier $theme;
    public final int $$changed;
    public final int $$default;

    public ContentLayoutLambda2(int i, int i2, Modifier modifier3, String str) {
        super(2);
        this.$tag = str;
        this.$theme = modifier3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORs bit 0 into the captured flags and passes them through updateChangedFlags before the
        // call; the incoming int argument is read but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$tag;
        Modifier modifier3 = this.$theme;
        // The arguments follow ContentLayout's order: flags, default mask, composer, modifier,
        // then tag.
        ContentLayoutKt.ContentLayout(updateChangedFlags, this.$$default, composer, modifier3, str);
        return Unit.INSTANCE;
    }
}

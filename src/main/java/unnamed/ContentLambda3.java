/*
 * Restart block for a composable. When invoked with a Composer, it calls ActionButton.show again
 * with the tag, modifier, click callback and the two bit fields captured at construction, then
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambda3 extends Lambda implements Function2 {
    public final Modifier style;
    public final Function0<Unit> onClick;
    public final String tag;
    public final int flags;
    public final int modifierBits;

    public ContentLambda3(int i, int i2, Modifier modifier3, String str, Function0<Unit> function0) {
        super(2);
        this.tag = str;
        this.style = modifier3;
        this.onClick = function0;
        this.flags = i;
        this.modifierBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the captured flags before passing them through
        // updateChangedFlags, while modifierBits is passed on unchanged as the last argument.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier3 = this.style;
        Function0<Unit> function0 = this.onClick;
        String str = this.tag;
        ActionButton.show(str, modifier3, function0, composer, interleaveBits, this.modifierBits);
        return Unit.INSTANCE;
    }
}

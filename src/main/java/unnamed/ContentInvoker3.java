/*
 * Captures every argument of a CategoryBottomSheet call so the bottom sheet can be composed again
 * later with the same content, image loader, callbacks, modifier and flags. Invoking it with a
 * Composer repeats that call and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentInvoker3 extends Lambda implements Function2
{
    public final ExerciseCategoryViewModel.ViewState.CategoryContent owner;
    public final ImageLoader state;
    public final Function0<Unit> onRetry;
    public final Function1<String, Unit> onError1;
    public final Function1<String, Unit> onError2;
    public final Function1<String, Unit> onError3;
    public final Modifier parent;
    /**
     * changedFlags and defaultFlags are the bit masks from the captured call. Only changedFlags is
     * adjusted before it is reused.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ContentInvoker3(ExerciseCategoryViewModel.ViewState.CategoryContent data, ImageLoader c, Function0<Unit> function0, Function1<? super String, Unit> function1, Function1<? super String, Unit> function12, Function1<? super String, Unit> function13, Modifier t, int i, int i2)
    {
        super(2);
        this.owner = data;
        this.state = c;
        this.onRetry = function0;
        this.onError1 = (Function1<String, Unit>) function1;
        this.onError2 = (Function1<String, Unit>) function12;
        this.onError3 = (Function1<String, Unit>) function13;
        this.parent = t;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed)
    {
        Composer k = (Composer) composer;
        ((Number) changed).intValue();
        // ORs the lowest bit into the stored changed flags, passes the result through
        // updateChangedFlags, and hands it on.
        int iInterleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1<String, Unit> function1 = this.onError3;
        Modifier t = this.parent;
        ExerciseCategoryScreenKt.CategoryBottomSheet(this.owner, this.state, this.onRetry, this.onError1, this.onError2, function1, t, k, iInterleaveBits, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

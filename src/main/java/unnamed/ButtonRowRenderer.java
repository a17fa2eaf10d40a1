/*
 * Calls the ChildEntryFields composable for one child entry as a function of a Composer and an
 * int. It captures the row position, the child profile item and the three callbacks, and passes
 * them on unchanged. Each call therefore draws the row with the values it held when this lambda
 * was created.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRowRenderer extends Lambda implements Function2 {
    public final int position;
    public final Function2<Integer, String, Unit> onButtonClick;
    public final int changed;
    public final Function2<Integer, String, Unit> onFileView;
    public final Function1<Integer, Unit> onFileDelete;
    public final AddChildrenViewModel.ProfileUiItem child;

    public ButtonRowRenderer(int position, AddChildrenViewModel.ProfileUiItem child, Function2<? super Integer, ? super String, Unit> onButtonClick, Function2<? super Integer, ? super String, Unit> onFileView, Function1<? super Integer, Unit> onFileDelete, int changed) {
        super(2);
        this.position = position;
        this.child = child;
        this.onButtonClick = (Function2<Integer, String, Unit>) onButtonClick;
        this.onFileView = (Function2<Integer, String, Unit>) onFileView;
        this.onFileDelete = (Function1<Integer, Unit>) onFileDelete;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the low bit of the captured flags before updateChangedFlags adjusts them gives
        // the flags that ChildEntryFields receives; the int argument plays no part in them.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The callbacks are forwarded as captured, so clicks, file views and deletions reach the
        // same handlers that the original call used.
        AddChildrenScreenKt2Kt.ChildEntryFields(this.position, this.child, this.onButtonClick, this.onFileView, this.onFileDelete, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

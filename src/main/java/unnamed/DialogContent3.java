/*
 * Two-argument composable lambda that calls PickerScaffold with the modifier, the three callbacks,
 * and the flags and variant it captured at construction, then returns Unit. Each invocation reuses
 * those captured values together with the Composer it is given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DialogContent3 extends Lambda implements Function2 {
    public final Modifier modifier;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onCancel;
    public final int flags;
    public final int variant;

    public DialogContent3(int flags, int variant, Modifier modifier, Function0 onConfirm, Function0 onDismiss, Function0 onCancel) {
        super(2);
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();
        // Bit 0 is set on the captured flags before RecomposeScopeImplKt.updateChangedFlags
        // adjusts them, so PickerScaffold receives them with that bit on; for example, captured
        // flags of 6 become 7 before the update.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0<Unit> function0 = this.onCancel;
        // The argument order must match PickerScaffold's compiled parameters: modifier, the three
        // callbacks, then composer, flags and variant (the defaults mask).
        ImagePickerKt.PickerScaffold(this.modifier, this.onConfirm, this.onDismiss, function0, composer, updatedFlags, this.variant);
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument callback that calls applyStatusBarColor on the captured StatusBarColorController.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameAdjustAction extends Lambda implements Function0 {
    public final StatusBarColorController $tmp0;

    public FrameAdjustAction(StatusBarColorController obj) {
        super(0);
        this.$tmp0 = obj;
    }

    @Override
    public final Object invoke() {
        StatusBarControlKt.applyStatusBarColor(this.$tmp0);
        return Unit.INSTANCE;
    }
}

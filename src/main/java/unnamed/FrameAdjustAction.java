package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FrameAdjustAction extends LambdaBase implements Function0 {
    public final StatusBarColorController $tmp0;

    public FrameAdjustAction(AndroidStatusBarColorController obj) {
        super(0);
        this.$tmp0 = obj;
    }

    @Override
    public final Object invoke() {
        StatusBarColorController.setStatusBarColorDefault(this.$tmp0, Color2.TRANSPARENT, true, 4);
        return Unit.INSTANCE;
    }
}

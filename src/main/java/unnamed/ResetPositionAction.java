/*
 * Zero-argument callback that calls SystemUiController.setColor on the controller with
 * ColorValue.DEFAULT, true and 4, and returns Unit on every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPositionAction extends Lambda implements Function0 {
    public final SystemUiController controller;

    public ResetPositionAction(StatusBarColorController statusBarController) {
        super(0);
        this.controller = statusBarController;
    }

    @Override
    public final Object invoke() {
        long color = ColorValue.DEFAULT;
        SystemUiController.setColor(this.controller, color, true, 4);
        return Unit.INSTANCE;
    }
}

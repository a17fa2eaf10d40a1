/*
 * When invoked, shows the default error message text on the given host through SnackbarKt.show,
 * then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorDialogLambda extends Lambda implements Function0 {
    public final ToastHost host;

    public ErrorDialogLambda(ToastHost toast) {
        super(0);
        this.host = toast;
    }

    @Override
    public final Object invoke() {
        String string = Strings.DEFAULT.error.message;
        SnackbarKt.show(host, string, null, 6);
        return Unit.INSTANCE;
    }
}

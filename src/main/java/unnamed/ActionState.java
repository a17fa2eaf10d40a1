/*
 * OnBackPressedCallback that hands every back press to onCancel, passing itself so the handler can
 * act on this callback; z sets the initial enabled state.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionState extends OnBackPressedCallback {

    public final Function1<OnBackPressedCallback, Unit> onCancel;

    public ActionState(Function1 function1, boolean z) {
        super(z);
        this.onCancel = function1;
    }

    @Override
    public final void handleOnBackPressed() {
        this.onCancel.invoke(this);
    }
}

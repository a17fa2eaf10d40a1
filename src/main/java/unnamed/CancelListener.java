/*
 * Defines a cancellation callback that receives the cause, as a NotCompleted. It also gives a
 * wrapper that adapts a Kotlin function of the cause to that callback. The wrapper passes each
 * onCancel call straight to the function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.NotCompleted;

import org.jetbrains.annotations.NotNull;

public interface CancelListener extends NotCompleted {
    void onCancel(Throwable cause);

    final class UserSupplied implements CancelListener {
        @NotNull
        public final Function1<Throwable, Unit> handler;

        /**
         * Wraps a function to be called on cancellation.
         *
         * @param handler the function invoked with the cancellation cause
         */
        public UserSupplied(@NotNull Function1<? super Throwable, Unit> handler) {
            // The unchecked cast narrows a function that accepts any supertype of Throwable to the
            // stored field type. The field is only ever invoked with a Throwable, so calls stay
            // type-correct.
            this.handler = (Function1<Throwable, Unit>) handler;
        }

        @Override
        public final void onCancel(Throwable cause) {
            this.handler.invoke(cause);
        }

        @Override
        @NotNull
        public final String toString() {
            // The debug form shows the handler's class name and this wrapper's hex address.
            return "CancelHandler.UserSupplied["
                    + this.handler.getClass().getSimpleName()
                    + "@"
                    + DebugStringsKt.getHexAddress(this)
                    + "]";
        }
    }
}

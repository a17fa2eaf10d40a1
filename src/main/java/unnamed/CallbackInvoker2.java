/*
 * Zero-argument function object that passes the stored video item's id to the stored callback when
 * invoked, discards the callback's result and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker2 extends Lambda implements Function0 {
    public final ExerciseCategoryViewModel.VideoItem item;
    public final Function1<String, Unit> callback;

    public CallbackInvoker2(Function1<? super String, Unit> function1, ExerciseCategoryViewModel.VideoItem videoItem) {
        super(0);
        this.callback = (Function1<String, Unit>) function1;
        this.item = videoItem;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item.getId());
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the item's id to the callback; id is read at invoke time, not when this object is
 * built.
 */
public final class ForwardStringAction
extends Lambda
implements Function0 {
    public final Function1<String, Unit> callback;
    public final ExerciseCategoryViewModel.VideoItem holder;

    public ForwardStringAction(Function1<? super String, Unit> function1, ExerciseCategoryViewModel.VideoItem videoItem) {
        // Arity 0, matching Function0.
        super(0);
        this.callback = (Function1<String, Unit>) function1;
        this.holder = videoItem;
    }

    @Override
    public final Object invoke() {
        String string = this.holder.getId();
        this.callback.invoke(string);
        return Unit.INSTANCE;
    }
}

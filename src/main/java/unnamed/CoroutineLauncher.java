/*
 * No-argument callback that launches a new coroutine in the captured scope each time it is
 * invoked. The coroutine runs a LaunchBlockJob built around the captured LazyListState, and invoke
 * returns without waiting for it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineLauncher extends Lambda implements Function0 {
    public final CoroutineScope scope;
    public final LazyListState block;

    public CoroutineLauncher(CoroutineScope scope, LazyListState block) {
        super(0);
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        LaunchBlockJob obj = new LaunchBlockJob(block);
        // An empty context and DEFAULT start mean the job uses the scope's own context and is
        // scheduled at once.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, obj);
        return Unit.INSTANCE;
    }
}

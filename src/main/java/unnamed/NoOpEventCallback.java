/*
 * Single-argument Kotlin function over SharedStateHolder that returns Unit without reading or
 * changing its argument; Callbacks.NO_OP exposes INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Callback that ignores the event it receives. */
public final class NoOpEventCallback extends Lambda<Unit> implements Function1<SharedStateHolder, Unit>{
        /**
         * Arity 1 matches Function1, and one instance can be shared because it holds no state.
         */
        public static final NoOpEventCallback INSTANCE = new NoOpEventCallback(1);
        public NoOpEventCallback(int arity) {
            super(arity);
        }


        @Override
        public final Unit invoke(SharedStateHolder eventPayload) {
            SharedStateHolder event = eventPayload;
            return Unit.INSTANCE;
        }
    }

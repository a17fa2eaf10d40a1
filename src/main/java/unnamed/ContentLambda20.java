/*
 * A restart lambda for ContentScreen.render. It keeps the state, the content lambda and the
 * changed flags from the original call, and when invoked with a Composer it calls render again
 * with them. The incoming int is ignored; instead, the stored flags with the lowest bit forced on
 * are passed through updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

    public final class ContentLambda20 extends Lambda implements Function2 {
        public final ContentState state;
        public final Function2<Composer, Integer, Unit> content;

        public ContentLambda20(ContentState state, Function2<? super Composer, ? super Integer, Unit> function2, int i) {
            super(2);
            this.state = state;
            this.content = (Function2<Composer, Integer, Unit>) function2;
            this.changedFlags = i;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            ContentScreen.render(this.state, this.content, composer, interleaveBits);
            return Unit.INSTANCE;
        }
        public final int changedFlags;
    }

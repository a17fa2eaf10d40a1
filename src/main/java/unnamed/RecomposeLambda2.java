/*
 * A restart lambda for JournalScreenKt.HeaderText. It stores the modifier, both texts, the changed
 * flags and the index from the original call. When invoked with a Composer, it calls HeaderText
 * again, passing the stored flags with the lowest bit forced on through updateChangedFlags and
 * ignoring the incoming int.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

    public final class RecomposeLambda2 extends Lambda implements Function2 {

        /**
         * The argument order differs from the field order: i becomes changedFlags, and i2 becomes
         * the index passed last to HeaderText.
         */
        public RecomposeLambda2(int i, int i2, Modifier modifier, String str, String str2) {
            super(2);
            this.modifier = modifier;
            this.firstText = str;
            this.secondText = str2;
            this.changedFlags = i;
            this.index = i2;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            JournalScreenKt.HeaderText(this.modifier, this.firstText, this.secondText, composer, interleaveBits, this.index);
            return Unit.INSTANCE;
        }
        public final Modifier modifier;
        public final String firstText;
        public final String secondText;
        public final int changedFlags;
        public final int index;
    }

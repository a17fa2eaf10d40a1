/*
 * Stateless composable body, shared as INSTANCE, that shows the journal note screen with every
 * nullable argument left null.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class JournalNoteLambda extends Lambda implements Function2 {
    public static final JournalNoteLambda INSTANCE = new JournalNoteLambda(2);

    public JournalNoteLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // Skips when the change flags show no change and the composer is skipping.
        if ((number.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 7;
            int i2 = 0;
            // The ints 0 and 7 are passed through unchanged as the trailing arguments.
            JournalNoteScreenKt.JournalNoteScreen(null, null, null, composer, i2, i);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Provides a shared, stateless two-argument composable body, reached through INSTANCE, that draws
 * BookingListScreen.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingListLambda extends Lambda implements Function2 {
    public static final BookingListLambda INSTANCE;

    static {
        INSTANCE = new BookingListLambda(2);
    }

    public BookingListLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        // When the masked change flags equal 2 and the composer is skipping, the group is skipped
        // and nothing is emitted.
        if ((((Number) p2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Default mask 7 covers the first three parameters, so the nulls passed for them are
        // replaced by their defaults.
        BookingListScreenKt.BookingListScreen(null, null, null, composer, 0, 7);
        return Unit.INSTANCE;
    }
}

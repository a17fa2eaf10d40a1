/*
 * A Compose restart lambda that calls bookingConfirmationContent again with the captured title,
 * description and action when the runtime recomposes its scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 extends ArityLambda implements Function2<Object, Object, Object> {
    public final String $title;
    public final String $description;
    public final Function0<Unit> $action;
    public final int $snapShotType;

    public ScreenContentLambda2(int i, String str, String str2, Function0<Unit> function0) {
        super(2);
        this.$title = str;
        this.$description = str2;
        this.$action = function0;
        this.$snapShotType = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed-flags argument passed in is discarded. The captured flags, with the lowest
        // bit forced on, go through updateChangedFlags instead; e.g. captured 6 becomes 7 before
        // that call.
        BookingNoticeKt.bookingConfirmationContent(this.$title, this.$description, this.$action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$snapShotType | 1));
        return Unit.INSTANCE;
    }
}

/*
 * A composable lambda that wraps a staff profile screen in BackHandlerKt.ProgressContent. It
 * forwards the captured profile, callbacks, screen state and navigator to a remembered inner
 * StaffProfileContent lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.elnefen.carealot.internal.data.models.StaffProfile;

public final class StaffProfileContent3 extends Lambda implements Function2 {
    public final StaffProfile $profile;
    public final ComposeViewHolder4 $callbacks;
    public final ViewCallStatusMessage $screenState;
    public final MessageTime $navigator;

    public StaffProfileContent3(StaffProfile arg0, ComposeViewHolder4 arg1, ViewCallStatusMessage arg2, MessageTime arg3) {
        super(2);
        this.$profile = arg0;
        this.$callbacks = arg1;
        this.$screenState = arg2;
        this.$navigator = arg3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // When the changed bits masked with 0xB equal 2 and the composer reports that it may skip,
        // the group is skipped and this content is not rebuilt.
        if ((((Number)obj2).intValue() & 0xB) == 2 && ((Composer)obj).getSkipping()) {
            ((Composer)obj).skipToGroupEnd();
        } else {
            // rememberComposableLambda keeps one inner lambda under a fixed key across
            // recompositions; the trailing numbers are the flag and default-mask arguments that
            // the called functions expect.
            BackHandlerKt.ProgressContent(null, false, ComposableLambdaKt.rememberComposableLambda(-792950994, true,
                new StaffProfileContent(this.$profile, this.$callbacks, this.$screenState, this.$navigator), (Composer)obj, 54), (Composer)obj, 0x180, 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A three-argument composable lambda that takes a Boolean, the Composer and the changed flags,
 * then draws a Surface. The Boolean sets the Surface's elevation, and the Surface color comes from
 * the current AppColors. Its content is an AnimatedVisibilityContent built from that Boolean plus
 * the onDismiss and visible values captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityLambda extends Lambda implements Function3 {
    public final Function0<Unit> onDismiss;
    public final boolean visible;

    public AnimatedVisibilityLambda(Function0<Unit> function0, boolean z) {
        super(3);
        this.onDismiss = function0;
        this.visible = z;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object obj) {
        boolean booleanValue = ((Boolean) object).booleanValue();
        Composer composer = (Composer) object2;
        int intValue = ((Number) obj).intValue();
        // If the caller has not already recorded whether the Boolean changed, the composer is
        // asked and a flag is ORed in; when the combined bits show no change and the composer is
        // skipping, the whole body is skipped.
        if ((((intValue & 0xe) == 0 ? intValue | (composer.changed(booleanValue) ? 4 : 2) : intValue) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // True gives Dimens.ELEVATION and false gives 0, so the Surface is raised only while the
        // Boolean is true.
        float f = booleanValue ? Dimens.ELEVATION : 0;
        composer.startReplaceableGroup(1911301531);
        // The color scheme is read from the ColorKey.CURRENT composition local inside its own
        // replaceable group.
        AppColors colorScheme = (AppColors) composer.consume(ColorKey.CURRENT);
        composer.endReplaceableGroup();
        SurfaceKt.Surface(null, null, colorScheme.getColor(), 0L, null, f, ComposableLambdaKt.rememberComposableLambda(-1952549236, true, new AnimatedVisibilityContent(booleanValue, this.onDismiss, this.visible), composer, 54), composer, 1572864, 27);
        return Unit.INSTANCE;
    }
}

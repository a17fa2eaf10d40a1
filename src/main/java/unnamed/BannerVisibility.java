package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * AnimatedBannerVisibility in its compiled form, for Kotlin code in compiled Compose form (a Kotlin
 * caller can't pass the composer to a composable itself).
 */
public final class BannerVisibility {
    private BannerVisibility() {
    }

    @SuppressWarnings("unchecked")
    public static void AnimatedBannerVisibility(boolean visible, Modifier modifier, Object content,
            Composer composer, int changed, int defaults) {
        AnimatedVisibilityKtKt.AnimatedBannerVisibility(visible, modifier,
                (Function3<? super AnimatedVisibilityScope, ? super Composer, ? super Integer, Unit>) content,
                composer, changed, defaults);
    }
}

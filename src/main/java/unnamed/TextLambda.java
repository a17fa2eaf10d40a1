package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class TextLambda extends Lambda implements Function2 {

    public static final TextLambda INSTANCE = new TextLambda(2);

    public TextLambda(int arity) {
        super(arity);
    }

    /**
     * When flags & 11 equal 2 and the composer can skip, only skipToGroupEnd runs and nothing is
     * drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Draws the back icon, labelled by a string resource and tinted with colors.accent
            // from LocalAppColors.
            ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            String label = StringResources_androidKt.stringResource(2131951679, composer, 0);
            composer.startReplaceableGroup(1911301531);
            AppColors colors = (AppColors) composer.consume(ColorKey.LocalAppColors);
            composer.endReplaceableGroup();
            MaterialIcons.icon(icon, label, null, colors.getAccent(), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that writes a string resource as the nav bar title, styled with the navBarTitle
 * text style taken from the LocalPatientTextStyles composition local.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavBarTitleLambda extends Lambda implements Function2 {
    public static final NavBarTitleLambda INSTANCE = new NavBarTitleLambda(2);

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $dirty = ((Number) $changed).intValue();
        if (($dirty & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            String title = Utils.stringResource(2131951915, $composer2, 0);
            // The local is read inside a replaceable group that closes right after, before the
            // text is emitted.
            $composer2.startReplaceableGroup(-794304100);
            // The local must hold a PatientTextStyles, or the cast throws.
            PatientTextStyles textColors = (PatientTextStyles)$composer2.consume(PatientTextStylesLocalsKt.getLocalPatientTextStyles());
            $composer2.endReplaceableGroup();

            // Mask 126 flags the second through seventh arguments as defaults, so only the text
            // and the style are supplied.
            StyledTextKt.styledText(title, null, 0L, 0, false,
                    0, null, textColors.getNavBarTitle(),
                    $composer2, 0, 126
                    );

            return Unit.INSTANCE;
        }
    }

    public NavBarTitleLambda(int arity) {
        super(arity);
    }
}

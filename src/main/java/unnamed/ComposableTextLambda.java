/*
 * Composable body that renders the agree label from string resources, using the body text style
 * and the color scheme's text color, both read from composition locals.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class ComposableTextLambda extends Lambda implements Function2 {
    public static final ComposableTextLambda INSTANCE = new ComposableTextLambda(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the masked change flags equal 2 and the composer allows
        // skipping; otherwise the text is laid out again.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            String stringResource = Utils.stringResource(R.string.confirmable_dialog_agree, composer, 0);
            // Each composition-local read is wrapped in its own replaceable group, so its slot
            // position stays stable across recompositions.
            composer.startReplaceableGroup(-794304100);
            PatientTextStyles patientTextStyles = (PatientTextStyles) composer.consume(PatientTextStylesLocalsKt.getLocalPatientTextStyles());
            composer.endReplaceableGroup();
            TextStyle textColor = patientTextStyles.getBodyM();
            composer.startReplaceableGroup(1911301531);
            // The color scheme is read in a separate group from the text styles, and each group
            // has its own constant key.
            AppColors colorScheme = (AppColors) composer.consume(ColorKey.LocalColorScheme);
            composer.endReplaceableGroup();
            StyledTextKt.styledText(stringResource, null, colorScheme.getText(), 0, false, 0, null, textColor, composer, 0, 122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ComposableTextLambda(int i) {
        super(i);
    }
}

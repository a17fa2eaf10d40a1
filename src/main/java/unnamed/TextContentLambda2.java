/*
 * A composable lambda that draws a dialog's title as text. It resolves the title against the
 * composition's Android Context and styles it with the theme's LabelM typography and text color.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda2 extends Lambda implements Function2 {
    public final CommonDialogData $textSource;

    public TextContentLambda2(CommonDialogData arg0) {
        super(2);
        this.$textSource = arg0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed bits masked with 0xB equal 2 and the composer can skip, nothing is
        // drawn and the group is skipped.
        if ((((Number) obj2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = this.$textSource.getTitle().resolve((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            // The typography and color lookups each sit in their own replaceable group with a
            // fixed key, so recomposition matches them to the same slots.
            composer.startReplaceableGroup(-794304100);
            PatientTextStyles typography = (PatientTextStyles) composer.consume(ThemeColorLocals.LocalTypography);
            composer.endReplaceableGroup();
            TextStyle style = typography.getLabelM();
            composer.startReplaceableGroup(1911301531);
            AppColors colors = (AppColors) composer.consume(ThemeColorLocals.LOCAL);
            composer.endReplaceableGroup();
            StyledTextKt.styledText(text, null, colors.getTextColor(), 0, false, 0, null, style, composer, 0, 122);
        }
        return Unit.INSTANCE;
    }
}

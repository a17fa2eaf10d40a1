/*
 * Composable content lambda that shows a tab title as styled text in the text color of the current
 * AppColors.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextContentLambda extends Lambda implements Function2 {
    public final ScreenState3.TabState codeProvider;

    public TextContentLambda(ScreenState3.TabState code) {
        super(2);
        codeProvider = code;
    }

     @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int keyword = ((Number) object2).intValue();
        // When the changed bits under mask 0xb equal 2 and the composer may skip, the group is
        // skipped and the previous text stays.
        if ((keyword & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The title is resolved to a String with the Context read from LocalContext.
            String text = codeProvider.getTitle().resolve(
                    (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())
            );
            // The colors are read in their own replaceable group with the same fixed key that
            // ContentLambda uses.
            composer.startReplaceableGroup(1911301531);
            AppColors colors = (AppColors) composer.consume(ColorKey.LOCAL);
            composer.endReplaceableGroup();
            StyledTextKt.styledText(text, null, colors.getTextColor(), 0, false, 0, null, null, composer, 0, 250);
        }
                return Unit.INSTANCE;
    }
}

/*
 * Composable content lambda that shows the captured tag and message through TextContent.show.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda17 extends Lambda implements Function2 {
    public ContentLambda17(String str, String str2) {
        super(2);
        this.tag = str;
        this.message = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        // When the low change bits report no changed parameters and the composer is skipping, the
        // whole group is skipped instead of recomposing the text.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextContent.show(this.tag, this.message, composer, new Object[0]);
        }

        return Unit.INSTANCE;
    }

    public final String tag;
    public final String message;
}

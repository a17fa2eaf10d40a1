/*
 * Composable body that wraps content in PatientTheme and passes it a new content lambda built from
 * the captured colors, enabled flag, shape and modifier. It skips its group when the masked
 * changed flags equal 2 and the composer is skipping.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda5 extends Lambda implements Function2 {
    public final ServerRating colors;
    public final boolean isEnabled;
    public final BubblePosition shape;
    public final SearchHandler modifier;

    public ThemedContentLambda5(ServerRating colors, boolean enabled, BubblePosition shape, SearchHandler modifier) {
        super(2);
        this.colors = colors;
        this.isEnabled = enabled;
        this.shape = shape;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BubblePosition shape = this.shape;
            SearchHandler modifier = this.modifier;
            // The content lambda is registered with the composer under a fixed key; PatientTheme
            // receives null and false for its first two arguments.
            ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdaKt.composableLambda(composer, -426927387, true, new ThemedContentBody(this.colors, this.isEnabled, shape, modifier)), composer, 384, 3);
        }
        return Unit.INSTANCE;
    }
}

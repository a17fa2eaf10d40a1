/*
 * Composable body that wraps a reply row for one chat message in the patient theme, using the
 * holder and bubble position captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConfiguredContentLambda extends Lambda implements Function2 {
    public final ChatMessageState message;
    public final ComposeViewHolder5 holder;
    public final BubblePosition position;

    public ConfiguredContentLambda(ViewSystemMessage chatMessageEntry, ComposeViewHolder5 composeViewHolder5, BubblePosition bubblePosition) {
        super(2);
        this.message = chatMessageEntry;
        this.holder = composeViewHolder5;
        this.position = bubblePosition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // Skips when the change flags show no change and the composer is skipping.
        if ((number.intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 384;
            int i2 = 3;
            boolean z = false;
            // rememberComposableLambda keeps the same ReplyRowContent wrapper across
            // recompositions under its key and updates the captured block instead of rebuilding
            // it.
            ComposeWidget.PatientTheme(null, z, (Function2) ComposableLambdaKt.rememberComposableLambda(1757663567, true, new ReplyRowContent(this.message, this.holder, this.position), composer, 54), composer, i, i2);
        }
        return Unit.INSTANCE;
    }
}

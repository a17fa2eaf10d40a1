/*
 * A single shared composable lambda that takes a MessagePrompt, the composer and a changed
 * bitmask, and draws MessageBanner for that prompt with every other parameter left at its default.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MessageBannerLambda extends Lambda implements Function3 {
    public static final MessageBannerLambda instance = new MessageBannerLambda(3);

    public MessageBannerLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int changed;
        MessagePrompt messagePrompt = (MessagePrompt) obj;
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // When the prompt's bits (mask 14) are still unset, the composer is asked whether the
        // prompt changed, and 4 (changed) or 2 (same) is recorded.
        if ((i & 14) == 0) {
            changed = i | (composer.changed(messagePrompt) ? 4 : 2);
        } else {
            changed = i;
        }
        // Skip when the changed flags allow it and the composer is skipping
        if ((changed & 91) != 18 || !composer.getSkipping()) {
            // 254 is binary 11111110: bits 1 to 7 mark the seven parameters after the prompt as
            // defaulted.
            MessageBannerKt.MessageBanner(messagePrompt, null, false, null, 0L, 0L, 0L, 0.0f, composer, changed & 14, 254);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable chat-screen body that crossfades between contents keyed on the current errorState
 * value. Each target is drawn by a ChatCrossfadeBody built from the same image loader, state and
 * event callback, so one screen state feeds every crossfaded branch.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class CrossfadeContent extends Lambda implements Function2 {

    public final ChatScreenState state;
    public final ImageLoader imageLoader;
    public final Function1<ChatScreenEvent, Unit> onEvent;

    public CrossfadeContent(ImageLoader imageLoader, ChatScreenState state, Function1 onEvent) {
        super(2);
        this.state = state;
        this.imageLoader = imageLoader;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A masked value of 2 means nothing changed, so a skipping composer jumps past this group
        // and keeps the previous content.
        if ((((Number) obj2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.S.Z(Modifier.Companion, 1.0f);
            ChatScreenState chatState = this.state;
            ChatCrossfadeBody content = new ChatCrossfadeBody(imageLoader, chatState, this.onEvent);
            // rememberComposableLambda keeps one content instance under its key across
            // recompositions, so the crossfade receives a stable lambda. A change in
            // errorState.value is what starts a new crossfade.
            CrossfadeLayout.crossfade(chatState.errorState.value, modifier, null, "Crossfade", ComposableLambdaKt.rememberComposableLambda(-868231715, true, content, composer, 54), composer, 27696, 4);
        }
        return Unit.INSTANCE;
    }
}

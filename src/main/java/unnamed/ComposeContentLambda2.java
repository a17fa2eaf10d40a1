/*
 * Composable content that shows an action button and reports BookingActionShown at most once. On
 * each composition it restores a saveable Boolean flag seeded by
 * StaticMessageProvider.DEFAULT_FALSE. If the flag is still false, it sends the event to the
 * holder's analytics listener and sets the flag. It then renders the button with a string-resource
 * label and a DispatchAction built from the holder and the message state.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposeContentLambda2 extends Lambda implements Function2 {
    public final ComposeViewHolder6 onDismiss;
    public final ChatMessageState state;

    public ComposeContentLambda2(ComposeViewHolder6 onDismiss, ChatMessageState state) {
        super(2);
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the masked changed bits equal 2 and the composer allows
        // skipping; otherwise it runs in full.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            // The empty inputs array means no key change resets the flag, so only a fresh
            // saved-state scope sends the event again.
            MutableState tracked = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], (Saver<Object, Object>) null, null, (Function0<Object>) StaticMessageProvider.DEFAULT_FALSE, composer, 3080, 6);
            boolean alreadyTracked = (Boolean) tracked.getValue();
            ComposeViewHolder6 holder = this.onDismiss;
            // The event is sent once; the flag survives recomposition and saved state.
            if (!alreadyTracked) {
                holder.analyticsListener.invoke(ChatTrackingEvent.BookingActionShown.INSTANCE);
                tracked.setValue(Boolean.TRUE);
            }

            // The click action captures the same holder and state, so the button dispatches
            // against the message this lambda was built for.
            ActionButton.show(StringResources_androidKt.stringResource(2131951788, composer, 0), null, new DispatchAction(holder, this.state), composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
    }
}

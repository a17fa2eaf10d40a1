/*
 * Composable body that shows a multiple-choice chat message through SentStatusScreen. It reads the
 * stored message as a MultipleChoiceWidgetModel and turns each ChoiceInput option into a
 * UiChoiceInput that carries the message id. It then passes the selected ids, the creation time
 * and the undo and sending failure flags, plus four callback objects built from the shared
 * ComposeViewHolder8.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import se.elnefen.carealot.internal.data.service.chat.ChoiceInput;

public final class ChatMessageLambda extends Lambda implements Function2 {
    public final ChatMessageState message;
    public final boolean showAvatar;
    public final ComposeViewHolder8 callbacks;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        int $dirty = ((Number) $changed).intValue();

        // When the mask masked with 11 equals 2 and the composer allows skipping, nothing is
        // re-emitted.
        if (($dirty & 11) == 2 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // Each cast to MultipleChoiceWidgetModel throws ClassCastException if the message is of
        // another type.
        Iterable options = ((MultipleChoiceWidgetModel) this.message).inputOptions;
        // Kotlin's collectionSizeOrDefault gives the option count when options is a Collection and
        // 10 otherwise, so the list is presized to the count of options.
        int defaultCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10);
        ArrayList items = new ArrayList(defaultCapacity);

        for (Object item : options) {
            ChoiceInput input = (ChoiceInput) item;

            items.add(
                    new UiChoiceInput(input.getTitle(),
                            input.getKey(), message.getId(), null)
            );
        }

        List selectedIds = ((MultipleChoiceWidgetModel) this.message).selectedIds;
        ZonedDateTime timestamp = message.getCreated();
        boolean undoFailed = ((MultipleChoiceWidgetModel) this.message).getUndoFailed();
        boolean sendingFailed = ((MultipleChoiceWidgetModel) this.message).getSendingFailed();
        ComposeViewHolder8 callbacks = this.callbacks;

        // Mask 0x40 flags only the seventh argument, the null one, as a default, so
        // SentStatusScreen supplies that value itself.
        SentStatusScreenKt.SentStatusScreen(
                items, selectedIds, timestamp, this.showAvatar,
                undoFailed, sendingFailed, null,
                new SendEventAction(callbacks, message),
                new ChoiceDismissLambda(1, callbacks),
                new ChoiceRetryLambda(callbacks, message),
                new ChoiceFeedbackLambda(3, callbacks),
                $composer2, 0x248, 0, 0x40
        );
        return Unit.INSTANCE;
    }

    public ChatMessageLambda(ChatMessageState msg, boolean showAvatar, ComposeViewHolder8 holder) {
        super(2);
        this.message = msg;
        this.showAvatar = showAvatar;
        this.callbacks = holder;
    }
}

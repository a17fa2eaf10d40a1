package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The body of ProfileSectionLambda: the patient's text answer to the bot, in the patient's bubble.
 * Its undo shows while it is the newest answer (enabled), highlighted when undoing failed; a click
 * on the text goes where the text box row sends it (CallbackLambda kind 3).
 */
public final class ProfileSectionContent extends Lambda implements Function2 {
    public final ViewTextBotReply $profile;
    public final boolean $enabled;
    public final BubblePosition $onAction;
    public final SearchHandler $onEdit;

    public ProfileSectionContent(ViewTextBotReply profile, boolean enabled, BubblePosition onAction, SearchHandler onEdit) {
        super(2);
        this.$profile = profile;
        this.$enabled = enabled;
        this.$onAction = onAction;
        this.$onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        if ((((Number) changed).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            SearchHandler holder = this.$onEdit;
            // The position is read at click time; the answer is a ChatItem, so the undo reaches it.
            Function0<Unit> undo = () -> {
                holder.listener.onReplyClicked(holder.getBindingAdapterPosition());
                return Unit.INSTANCE;
            };
            MediaBubble.show(this.$profile.getText(), this.$profile.getCreated(), this.$enabled, this.$profile.getUndoFailed(), false, this.$onAction, false, null, (Function1) new CallbackLambda(3, holder), undo, () -> Unit.INSTANCE, $composer, 0, 0, 128);
        }
        return Unit.INSTANCE;
    }
}

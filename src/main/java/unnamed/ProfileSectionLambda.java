/*
 * Composable block that, unless skipped, applies PatientTheme and puts ProfileSectionContent
 * inside it. The content lambda is created through rememberComposableLambda with a fixed key, so
 * recompositions reuse it while passing the captured profile, enabled flag and both handlers.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSectionLambda extends Lambda implements Function2 {
    public final boolean $enabled;
    public final BubblePosition $onAction;
    public final SearchHandler $onEdit;
    public final ViewTextBotReply $profile;

    public ProfileSectionLambda(ViewTextBotReply profile, boolean enabled, BubblePosition onAction, SearchHandler onEdit) {
        super(2);
        this.$profile = profile;
        this.$enabled = enabled;
        this.$onAction = onAction;
        this.$onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        if ((((Number) changed).intValue() & 11) != 2 || !$composer.getSkipping()) {
            // The theme receives null and false for its first two arguments. Only the content
            // lambda carries this section's state.
            ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1536439679, true, new ProfileSectionContent(this.$profile, this.$enabled, this.$onAction, this.$onEdit), $composer, 54), $composer, 384, 3);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Compose content lambda of arity two, taking a Composer and change flags, that draws
 * ChoiceSelectionContent inside PatientTheme. The choice state, enabled flag and view holder are
 * captured at construction and passed unchanged to the inner content.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda13 extends Lambda implements Function2 {
    public final ChoiceReply2 state;
    public final boolean enabled;
    public final ComposeViewHolder actions;

    public ContentLambda13(ChoiceReply2 choiceReply, boolean enabled, ComposeViewHolder actions) {
        super(2);
        this.state = choiceReply;
        this.enabled = enabled;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
      // Skips when the change bits masked by 11 equal 2, meaning the caller reports no change, and
      // the composer allows skipping; the earlier output then stays.
      if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // rememberComposableLambda keeps one lambda instance under its fixed key across
        // recompositions, and the inner body reads this object's fields each time it runs.
        ComposeWidget.PatientTheme(null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1789472810, true, (Function2<Composer, Integer, Unit>) (content, changed) -> {
            // The choice row body, a Kotlin composable, in the composer of this lambda
            ChoiceSelectionContentKt.ChoiceSelectionContent(this.state, this.enabled, this.actions, 0, content, 0);
            return Unit.INSTANCE;
          }, composer, 54), composer, 384, 3);
        return Unit.INSTANCE;
    }
}

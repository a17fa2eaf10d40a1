/*
 * Composable body for a dialog screen. When skipping is not allowed, it remembers one state,
 * builds two remembered composable lambdas from the captured callbacks and texts, and hands both
 * to FooterScaffoldKt.SubcomposeContent together with that state. The captured fields are fixed at
 * construction, so each recomposition reuses the same callbacks and values.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda extends Lambda implements Function2 {

    public final Function0<Unit> onDismiss;
    public final boolean isEnabled;
    public final String label;
    public final String hint;
    public final UiText textStyle;
    public final Function1<String, Unit> onValueChange;
    public final UiText placeholderStyle;
    public final Function1<String, Unit> onSubmit;
    public final boolean isError;
    public final Function1<Boolean, Unit> onFocusChanged;
    public final Function0<Unit> onClick;

    /**
     * The parameters defaultText and hintText are stored as textStyle and placeholderStyle, and
     * the wildcard callback types are narrowed by unchecked casts so that callers may pass
     * functions that accept supertypes.
     */
    public DialogContentLambda(final Function0<Unit> onDismiss, final boolean isEnabled, final String label, final String hint, final UiText defaultText, final Function1<? super String, Unit> onValueChange, final UiText hintText, final Function1<? super String, Unit> onSubmit, final boolean isError, final Function1<? super Boolean, Unit> onFocusChanged, final Function0<Unit> onClick) {
        super(2);
        this.onDismiss = onDismiss;
        this.isEnabled = isEnabled;
        this.label = label;
        this.hint = hint;
        this.textStyle = defaultText;
        this.onValueChange = (Function1<String, Unit>) onValueChange;
        this.placeholderStyle = hintText;
        this.onSubmit = (Function1<String, Unit>) onSubmit;
        this.isError = isError;
        this.onFocusChanged = (Function1<Boolean, Unit>) onFocusChanged;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changed) {
        final Composer composer = (Composer) composerArg;

        // When the change flags masked with 0xB equal 2 and the composer reports that it may skip,
        // nothing is emitted and the composer jumps to the end of the group; otherwise the full
        // content is composed.
        if ((((Number) changed).intValue() & 0xB) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The state is remembered in the composition, so the same instance survives
            // recomposition; it goes both to SubcomposeContent and into ContactFormContent, so the
            // two share it.
            final DraggableSliderState state = ModalStates.rememberState(composer);
            final Function0<Unit> onDismiss = this.onDismiss;
            final boolean isEnabled = this.isEnabled;
            // rememberComposableLambda keeps one lambda per key and position and refreshes its
            // captured block on each pass; AnimatedVisibilityLambda sees only onDismiss and
            // isEnabled.
            final ComposableLambda rememberedLambda = ComposableLambdaKt.rememberComposableLambda(-2077191864, true, new AnimatedVisibilityLambda(onDismiss, isEnabled), composer, 54);
            // The fields are read into locals before the second lambda is built, so it captures
            // the values as they stand in this pass.
            final Function1<Boolean, Unit> onFocusChanged = this.onFocusChanged;
            final Function0<Unit> onClick = this.onClick;
            final String label = this.label;
            final String hint = this.hint;
            final UiText textStyle = this.textStyle;
            final Function1<String, Unit> onValueChange = this.onValueChange;
            final UiText placeholderStyle = this.placeholderStyle;
            final Function1<String, Unit> onSubmit = this.onSubmit;
            final boolean isError = this.isError;
            FooterScaffoldKt.SubcomposeContent(null, rememberedLambda, state, ComposableLambdaKt.rememberComposableLambda(-1143644353, true, new ContactFormContent(state, label, hint, textStyle, onValueChange, placeholderStyle, onSubmit, isError, onFocusChanged, onClick), composer, 54), composer, 3120, 0x1);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A composable lambda over a boolean. It renders ChatMessageToggle with the view model's current
 * UI state, the boolean, and a remembered SectionContentLambda that carries the view model,
 * selection callback, image loader and modifier. It first folds the boolean's change state into
 * the flags so that recomposition can be skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ToggleContentLambda extends ArityLambda implements Function3<Object, Object, Object, Object> {
    public final CallTopBarViewModel $viewModel;
    public final Function1<ChatEvent2, Unit> $onSelect;
    public final ChatImageLoader $imageLoader;
    public final Modifier $navigator;

    public ToggleContentLambda(CallTopBarViewModel viewModel, Function1<? super ChatEvent2, Unit> function1, ChatImageLoader imageLoader, Modifier navigator) {
        super(3);
        this.$viewModel = viewModel;
        this.$onSelect = (Function1<ChatEvent2, Unit>) function1;
        this.$imageLoader = imageLoader;
        this.$navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller's flags say nothing about the boolean (bits under 14 clear), the
        // composer is asked instead: 4 means changed, 2 means unchanged.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        // Skips only when the flags masked by 91 equal 18 and skipping is allowed. E.g. 18 skips,
        // while 20 masks to 16 and renders.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CallTopBarViewModel viewModel = this.$viewModel;
            // The left shift by three moves the boolean's change bits into the toggle's
            // second-parameter slot; e.g. 4 becomes 32 after masking with 112, then 416 with 384
            // added.
            ChatMessageToggle.render(viewModel.uiState.value, booleanValue, ComposableLambdaKt.rememberComposableLambda(-858979775, true, new SectionContentLambda(viewModel, this.$onSelect, this.$imageLoader, this.$navigator), composer, 54), composer, intValue << 3 & 112 | 384);
        }
        return Unit.INSTANCE;
    }
}

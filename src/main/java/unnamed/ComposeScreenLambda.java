/*
 * Composable content lambda that renders lifecycleWindowInsets.show for a MissedCallFragment,
 * passing a close action wrapping the fragment, its image loader and its settings store.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeScreenLambda extends Lambda implements Function2 {
    public final MissedCallFragment viewModel;



     public ComposeScreenLambda(MissedCallFragment missedCallFragment) {
        super(2);
        viewModel = missedCallFragment;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int n = ((Number) object2).intValue();
        // Changed bits under mask 0xb equal to 2 mean the inputs are unchanged, so when the
        // composer may skip, the whole group is skipped and nothing is re-rendered.
        if ((n & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MissedCallFragment fragment = viewModel;
            lifecycleWindowInsets.show(

                    new CloseAction2(fragment),

                    (ImageFetcher) fragment.imageLoader.getValue(),
                    (MissedCallViewModel) fragment.settingsStore.getValue(),
                    composer,
                    576
            );
        }
                return Unit.INSTANCE;
    }

}

/*
 * Defaults for a placeholder layout: a parameter object describing an empty, zero-size vertical
 * layout with no items, and a composable helper that remembers a saveable PlaceholderState.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderDefaults {

    @NotNull
    public static final PlaceholderParams DEFAULT_PARAMS = new PlaceholderParams(null, 0, false, 0.0f, new MeasuredLayout() {
        @NotNull
        public final Map<AlignmentKey, Integer> alignmentLines;

        {
            this.alignmentLines = MapUtils.emptyMap();
        }

        @Override
        public final void placeChildren() {
        }

        @Override
        @NotNull
        public final Map<AlignmentKey, Integer> getAlignmentLines() {
            return this.alignmentLines;
        }

        @Override
        public final int getHeight() {
            return 0;
        }

        @Override
        public final int getWidth() {
            return 0;
        }
    }, 0.0f, false, ScopeUtils.createScope(kotlin.coroutines.C.V), ValueUtils.empty(), ConstraintsOffset.of(0, 0, 15), EmptyItemList.INSTANCE, 0, 0, 0, LayoutAxis.Vertical, 0, 0);
    public static final float DEFAULT_SCALE = 1.0f;

    @NotNull
    public static final PlaceholderState rememberState(Composer slotStore) {
        Object[] inputs = new Object[0];
        StateSaver saver = PlaceholderState.SAVER;
        // The non-short-circuit | makes both changed calls run on every composition, so the
        // composer consumes the same slots each time.
        boolean changed = slotStore.changed(0) | slotStore.changed(0);
        Object factory = slotStore.rememberedValue();
        // A new factory is built only on a reported change or when nothing is remembered yet;
        // otherwise the stored one is reused.
        if (changed || factory == Composer.Companion.getEmpty()) {
            factory = new PlaceholderStateFactory(0, 0);
            slotStore.updateRememberedValue(factory);
        }
        // rememberSaveable takes no inputs and uses SAVER, so the state can be restored from saved
        // instance state.
        return (PlaceholderState) SaveableStates.rememberSaveable(inputs, saver, null, (Function0) factory, slotStore, 0, 4);
    }
}

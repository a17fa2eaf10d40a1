/*
 * Composable that hands its content a remembered ItemState through LocalClinicThemeProvider,
 * keeping that state tied to whichever ClinicColorsSyncViewModel the same local currently
 * provides. The state is rebuilt only when clinicId or otherColors change identity, and colorInt
 * is written into it on every composition that is not skipped. When the consumed view model
 * changes and holdCount is above zero, the old handle is released and a new one is acquired. An
 * effect keyed on the state is registered through rememberLaunchedSingle, and the restart scope
 * re-runs the function with the same arguments.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.MutableState;

public final class ThemedContentKt {
    public static final void ThemedContent(Object clinicId, int colorInt, @NotNull ItemStateList otherColors,
                                           @NotNull Function2<? super Composer, ? super Integer, Unit> content,
                                           Composer composer, int $changed) {
        // $dirty starts from the caller's flags and gains, for each parameter the caller left
        // unmarked, a bit recording whether the composer saw it change.
        int $dirty = $changed;
        final Composer composer1 = composer.startRestartGroup(-2079116560);
        int keyBits = $changed & 6;
        if (keyBits == 0) {
            int keyFlag = composer1.changed(clinicId) ? 4 : 2;
            $dirty = $changed | keyFlag;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer1.changed(colorInt) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer1.changed(otherColors) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer1.changed(content) ? 2048 : 1024;
        }
        // When every parameter is known to be unchanged and the composer may skip, the body is
        // skipped and the previous output is kept.
        if ((($dirty & 0x493) == 1170 && composer1.getSkipping())) {
            composer1.skipToGroupEnd();
        } else {
            // changedInstance compares by identity, so a new but equal otherColors object still
            // causes a new ItemState.
            boolean invalid$iv = composer1.changedInstance(clinicId) | composer1.changedInstance(otherColors);
            Object it$iv = composer1.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid$iv || it$iv == empty) {
                it$iv = new ItemState(clinicId, otherColors);
                composer1.updateRememberedValue(it$iv);
            }

            final ItemState state = (ItemState) it$iv;
            MutableIntState indexState = state.index;
            MutableState handleState = state.handle;
            MutableState ownerState = state.owner;
            // Written on every composition so a reused state still carries the latest colorInt.
            indexState.setIntValue(colorInt);
            ProvidableCompositionLocal local = ThemedViewModelKt.LocalClinicThemeProvider;
            ClinicColorsSyncViewModel vm = (ClinicColorsSyncViewModel) composer1.consume(local);
            // Swap the owner without recording snapshot reads.
            Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
            Function1<Object, Unit> readObserver;
            if (snapshot != null) {
                readObserver = snapshot.getReadObserver();
            } else {
                readObserver = null;
            }
            Snapshot nonObservable = Snapshot.Companion.makeCurrentNonObservable(snapshot);
            try {
                // Comparing with the stored owner avoids releasing and re-acquiring a handle when
                // the provided view model has not changed.
                if (vm != (ClinicColorsSyncViewModel) ownerState.getValue()) {
                    ownerState.setValue(vm);
                    // With holdCount at 0 no handle is swapped, so only the owner reference is
                    // updated and handleState keeps its value.
                    if (state.holdCount.getIntValue() > 0) {
                        ClinicColorsSyncViewModel.Handle handle = (ClinicColorsSyncViewModel.Handle) handleState.getValue();
                        if (handle != null) {
                            handle.release();
                        }
                        handleState.setValue(vm != null ? vm.acquire() : null);
                    }
                }
                Unit unit = Unit.INSTANCE;
            } finally {
                // Runs even when the swap throws, so the previous snapshot and its read observer
                // are always restored.
                Snapshot.Companion.restoreNonObservable(snapshot, nonObservable, readObserver);
            }

            // The effect lambda is re-created only when the state object changes, so the effect
            // keeps the same factory across recompositions.
            boolean invalid$iv2 = composer1.changedInstance(state);
            Object it$iv2 = composer1.rememberedValue();
            if (invalid$iv2 || it$iv2 == empty) {
                final class ReleaseEffect extends Lambda implements Function1 {
                    public ReleaseEffect() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object scopeArg) {
                        EffectScope $this$rememberLaunchedSingle = (EffectScope) scopeArg;
                        return new ItemStateRelease(0, state);
                    }
                }
                it$iv2 = new ReleaseEffect();
                composer1.updateRememberedValue(it$iv2);
            }

            ComposeEffectsKt.rememberLaunchedSingle(state, (Function1) it$iv2, composer1);
            // Inside content, the same local that supplied the view model now yields this state.
            CompositionLocalProviders.provide(local.provides(state), content, composer1, $dirty >> 6 & 0x70 | 8);
        }

        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object forceArg) {
                    Composer $composer = (Composer) composerArg;
                    ((Number) forceArg).intValue();
                    // The re-run reuses the original changed flags with the low bit set, passed
                    // through updateChangedFlags.
                    int $force = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    ThemedContentKt.ThemedContent(clinicId, colorInt, otherColors, content, $composer, $force);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }
}

/*
 * Composable helpers that provide composition-local values to a content lambda. provideLocal and
 * provideLocals each open a restart group, wrap the content call in a provider start/end pair,
 * then close the group and, if the composer returns a restart scope, register a lambda that reruns
 * the same call. lazyValue builds a dynamic composition local whose default comes from a factory
 * and whose changes are compared by structural equality.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class CompositionLocalProviders {
  public static final void provideLocal(@NotNull ProvidedValue<?> value,
      @NotNull Function2<? super Composer, ? super Integer, Unit> content, Composer $composer, int $changed) {
    Composer i = $composer.startRestartGroup(-1350970552);
    i.startProvider(value);
    // Passes the content slot's change bits down, shifted from bits 4 to 6 into bits 1 to 3:
    // $changed 0x30 gives 0x30 >> 3 = 6, which the 0xe mask keeps.
    content.invoke(i, $changed >> 3 & 0xe);
    // The provider is ended before the restart group closes, so the composer's start and end calls
    // stay correctly nested.
    i.endProvider();
    ScopeUpdateScope s1 = i.endRestartGroup();
    if (s1 != null) {
      // Restarts this call when the scope is recomposed
      final class ProvideLocalRestart extends Lambda implements Function2 {
        public ProvideLocalRestart() {
          super(2);
        }

        @Override
        public final Object invoke(Object o1, Object o2) {
          Composer composer = (Composer) o1;
          ((Number) o2).intValue();
          // Sets bit 0 of the captured flags before recomputing them for the rerun; the Integer
          // passed to invoke is read but ignored.
          int changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
          CompositionLocalProviders.provideLocal(value, content, composer, changed);
          return Unit.INSTANCE;
        }
      }
      s1.updateScope(new ProvideLocalRestart());
    }
  }

  public static DynamicProvidableCompositionLocal lazyValue(Function0 value) {
    SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
    return new DynamicProvidableCompositionLocal<>(policy, value);
  }

  public static final void provideLocals(@NotNull ProvidedValue<?>[] values,
      @NotNull Function2<? super Composer, ? super Integer, Unit> content, Composer $composer, int $changed) {
    Composer i = $composer.startRestartGroup(-1390796515);
    i.startProviders(values);
    content.invoke(i, $changed >> 3 & 0xe);
    i.endProviders();
    ScopeUpdateScope s1 = i.endRestartGroup();
    if (s1 != null) {
      // Restarts this call with a copy of the provided values
      final class ProvideLocalsRestart extends Lambda implements Function2 {
        public ProvideLocalsRestart() {
          super(2);
        }

        @Override
        public final Object invoke(Object o1, Object o2) {
          Composer composer = (Composer) o1;
          ((Number) o2).intValue();
          ProvidedValue<?>[] original = values;
          // Each rerun passes a new array holding the same elements rather than the array captured
          // from the first call.
          ProvidedValue[] copy = Arrays.copyOf(original, original.length);
          int changed = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
          CompositionLocalProviders.provideLocals(copy, content, composer, changed);
          return Unit.INSTANCE;
        }
      }
      s1.updateScope(new ProvideLocalsRestart());
    }
  }
}

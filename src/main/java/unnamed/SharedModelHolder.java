/*
 * Declares a composition local whose default comes from SharedModelFactory, so readers with no
 * provider above them get a PatientTextStyles built by that factory. Structural equality decides
 * when a newly provided value counts as changed.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import org.jetbrains.annotations.NotNull;

public final class SharedModelHolder {
   @NotNull
   public static final ProvidableCompositionLocal LOCAL_SHARED_MODEL = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), SharedModelFactory.INSTANCE);
}

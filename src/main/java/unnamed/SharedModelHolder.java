package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import org.jetbrains.annotations.NotNull;

public final class SharedModelHolder {
   /**
    * Backed by SharedModelFactory, which builds a PatientTextStyles(0) value.
    */
   @NotNull
   public static final ProvidableCompositionLocal LOCAL_SHARED_MODEL = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), SharedModelFactory.INSTANCE);

   /** LocalPatientTextStyles under the names compiled-form code reads it by. */
   @NotNull
   public static final ProvidableCompositionLocal<PatientTextStyles> LocalTextStyles = PatientTextStylesLocalsKt.getLocalPatientTextStyles();
   @NotNull
   public static final ProvidableCompositionLocal<PatientTextStyles> LOCAL_TEXT_STYLES = PatientTextStylesLocalsKt.getLocalPatientTextStyles();
   @NotNull
   public static final ProvidableCompositionLocal<PatientTextStyles> LOCAL_STYLES = PatientTextStylesLocalsKt.getLocalPatientTextStyles();
   @NotNull
   public static final ProvidableCompositionLocal<PatientTextStyles> LOCAL = PatientTextStylesLocalsKt.getLocalPatientTextStyles();
}

/*
 * Checkbox-style callback that adds or removes the patient's id in a set of selected ids held in
 * Compose state, where checked must be a Boolean.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Lambda;

public final class SelectionToggler extends Lambda implements Function1 {
   public final MutableState<Set<String>> selectedIds;
   public final PatientData patient;

   public SelectionToggler(MutableState<Set<String>> selectedIds, PatientData patient) {
      super(1);
      this.selectedIds = selectedIds;
      this.patient = patient;
   }

   @Override
   public final Object invoke(Object checked) {
      boolean selected = (Boolean) checked;
      MutableState<Set<String>> state = this.selectedIds;
      // The current set is copied rather than changed in place, so the state gets a new set.
      // Adding an id that is already present, or removing one that is absent, leaves the copy
      // equal to the old set.
      Set ids = CollectionsKt.toMutableSet((Iterable) state.getValue());
      PatientData patient = this.patient;
      if (selected) {
         ids.add(patient.getId());
      } else {
         ids.remove(patient.getId());
      }

      state.setValue(ids);
      return Unit.INSTANCE;
   }
}

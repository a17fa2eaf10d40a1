/*
 * Single shared event built with a fixed name; equality and hashing depend on the type alone, so
 * any two instances compare equal and hash alike.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PatientSelectionAddChildEvent extends NamedAttributes {
   @NotNull
   public static final PatientSelectionAddChildEvent ADD_CHILD_PRESSED;

   @Override
   public final boolean equals(Object other) {
      return this == other || other instanceof PatientSelectionAddChildEvent;
   }

   @Override
   public final int hashCode() {
      return 1413411728;
   }

   @Override
   @NotNull
   public final String toString() {
      // Returns a short fixed label, not the name passed to the constructor.
      return "PatientSelectionAddChild";
   }

   public PatientSelectionAddChildEvent(String name) {
      super(name);
   }

   static {
      PatientSelectionAddChildEvent event = new PatientSelectionAddChildEvent("listing.patients_selection.add_child_pressed");
      ADD_CHILD_PRESSED = event;
   }
}

/*
 * Reacts to touch exploration being switched on or off by changing whether the end icon of its
 * holder's delegate is important for accessibility. The change applies only when the delegate has
 * an AutoCompleteTextView and that field is not editable. Equality and hash come from the holder,
 * so two listeners built on equal holders count as equal.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
   @NonNull
   public final ModelHolder holder;

   public TouchExplorationListener(@NonNull ModelHolder holder) {
      super();
      this.holder = holder;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof TouchExplorationListener)) {
         return false;
      } else {
         TouchExplorationListener that = (TouchExplorationListener)obj;
         return this.holder.equals(that.holder);
      }
   }

   @Override
   public final int hashCode() {
      return this.holder.hashCode();
   }

   @Override
   public final void onTouchExplorationStateChanged(boolean enabled) {
      DropdownIconDelegate delegate = this.holder.delegate;
      AutoCompleteTextView textView = delegate.autoCompleteTextView;
      // With no text view, or an editable one, the icon is left unchanged.
      if (textView != null && !InputFieldUtils.isEditable(textView)) {
         // Uses the Android View constants: 2 hides the icon from accessibility services while
         // touch exploration is on, and 1 exposes it when it is off.
         int importantForAccessibility = enabled ? 2 : 1;
         WeakHashMap<View, ViewAnimatorCompat> animators = ViewTagCompat.viewAnimators;
         delegate.endIconView.setImportantForAccessibility(importantForAccessibility);
      }
   }
}

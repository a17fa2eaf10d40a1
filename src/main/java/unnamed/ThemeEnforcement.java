/*
 * Checks that a component's theme descends from AppCompat, and from MaterialComponents when that
 * is enforced, and that required text appearances are set; then it reads the styled attributes.
 * Both obtain methods run checkRequiredThemes and checkTextAppearance first, so a failure throws
 * IllegalArgumentException before anything is read. obtainStyledAttributes wraps the result in
 * TypedArrayWrapper, while the checked variant returns the raw TypedArray, which the caller must
 * recycle.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public final class ThemeEnforcement {
   /**
    * Each array holds one theme attribute whose presence marks the theme family named in the
    * error.
    */
   public static final int[] APPCOMPAT_THEME_ATTRS = new int[]{2130968877};
   public static final int[] MATERIAL_THEME_ATTRS = new int[]{2130968884};

   public static TypedArrayWrapper obtainStyledAttributes(@NonNull Context context, AttributeSet set, @NonNull int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
      checkRequiredThemes(context, set, defStyleAttr, defStyleRes);
      checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
      return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
   }

   @NonNull
   public static TypedArray obtainStyledAttributesChecked(@NonNull Context context, AttributeSet set, @NonNull int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
      checkRequiredThemes(context, set, defStyleAttr, defStyleRes);
      checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
      return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
   }

   public static void checkRequiredThemes(@NonNull Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
      TypedArray array = context.obtainStyledAttributes(set, MaterialStyleables.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
      // Index 1 of the enforcement attributes switches on the Material check; the array is
      // recycled right after this read.
      boolean enforceMaterialTheme = array.getBoolean(1, false);
      array.recycle();
      if (enforceMaterialTheme) {
         TypedValue value = new TypedValue();
         // The Material check runs when the attribute is missing or resolves to a boolean (type
         // 18) false.
         if (!context.getTheme().resolveAttribute(2130969323, value, true) || value.type == 18 && value.data == 0) {
            checkThemeAttrs(context, MATERIAL_THEME_ATTRS, "Theme.MaterialComponents");
         }
      }

      // The AppCompat check runs whatever the Material flag says.
      checkThemeAttrs(context, APPCOMPAT_THEME_ATTRS, "Theme.AppCompat");
   }

   public static void checkThemeAttrs(@NonNull Context context, @NonNull int[] attrs, String themeName) {
      TypedArray array = context.obtainStyledAttributes(attrs);

      // Throws on the first attribute the theme lacks, recycling the array first.
      for(int i = 0; i < attrs.length; ++i) {
         if (!array.hasValue(i)) {
            array.recycle();
            throw new IllegalArgumentException(TextConcat.concat("The style on this component requires your app theme to be ", themeName, " (or a descendant)."));
         }
      }

      array.recycle();
   }

   public static void checkTextAppearance(@NonNull Context context, AttributeSet set, @NonNull int[] attrs, int defStyleAttr, int defStyleRes, int... textAppearanceIndices) {
      TypedArray array = context.obtainStyledAttributes(set, MaterialStyleables.THEME_ENFORCEMENT, defStyleAttr, defStyleRes);
      boolean valid = false;
      // Index 2 switches on the text appearance check; when it is off, nothing is validated.
      if (!array.getBoolean(2, false)) {
         array.recycle();
         return;
      }

      check: {
         // With given indices, each must name a resource in attrs; -1 means unset, and the first
         // miss leaves valid false.
         if (textAppearanceIndices.length != 0) {
            TypedArray styled = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
            for (int index : textAppearanceIndices) {
               if (styled.getResourceId(index, -1) == -1) {
                  styled.recycle();
                  break check;
               }
            }

            styled.recycle();
            valid = true;
         } else if (array.getResourceId(0, -1) != -1) {
            valid = true;
         }
      }

      // Recycled before any throw, so the array is released on both outcomes.
      array.recycle();
      if (!valid) {
         throw new IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).");
      }
   }
}

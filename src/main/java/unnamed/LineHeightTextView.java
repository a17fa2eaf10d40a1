/*
 * TextView subclass that, whenever a text appearance is applied and a boolean theme attribute
 * allows it, reads a line height from that appearance and applies it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public final class LineHeightTextView extends CaptionTextView {

   /**
    * Tries the given attribute indices in order and stops at the first non-negative pixel size,
    * returning -1 if none gives one. For indices 1 and 2, if index 1 is unset
    * getDimensionPixelSize yields -1 and index 2 is tried.
    */
   public static int resolveDimension(@NonNull Context context,
         @NonNull TypedArray typedArray, @NonNull int... dimensionResArray) {
      int d = -1;
      int i = 0;

      for (int dimensionResArrayLen = dimensionResArray.length;
            i < dimensionResArrayLen && d < 0; ++i) {
         int dim = dimensionResArray[i];
         TypedValue tv = new TypedValue();
         // type 2 is a theme attribute reference, resolve it against the theme
         if (typedArray.getValue(dim, tv) && tv.type == 2) {
            // The reference id is looked up in the current theme, and the temporary array is
            // recycled right after reading.
            TypedArray a = context.getTheme()
                  .obtainStyledAttributes(new int[]{tv.data});
            d = a.getDimensionPixelSize(0, -1);
            a.recycle();
         } else {
            d = typedArray.getDimensionPixelSize(dim, -1);
         }
      }

      return d;
   }

   @Override
   public final void setTextAppearance(@NonNull Context context, int resid) {
      super.setTextAppearance(context, resid);
      // The attribute is read with true as its default, so line height is applied unless the theme
      // turns it off.
      if (ThemeUtils.resolveBoolean(context, 2130970024, true)) {
         TypedArray a = context.getTheme()
               .obtainStyledAttributes(resid, TextAttrs.LINE_HEIGHT_APPEARANCE);
         int lineHeight = resolveDimension(getContext(), a, 1, 2);
         a.recycle();
         // A negative result means no index held a dimension, so the existing line height is kept.
         if (lineHeight >= 0) {
            this.setLineHeight(lineHeight);
         }
      }
   }

   public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}

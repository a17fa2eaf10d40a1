/*
 * Wraps a context in a theme overlay read from view attributes and the default style, then layers
 * on any theme the attributes name. It returns the original context when there is nothing to
 * apply.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayResolver {
    public static final int[] themeAttrs = {android.R.attr.theme, 2130970066};
    public static final int[] themeOverlayAttr = {2130969519};

    @NonNull
    public static Context resolveThemeOverlay(@NonNull Context context, AttributeSet attributeSet, int i, int i2) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeOverlayAttr, i, i2);
        // A value of 0 means no overlay is set; the array is recycled right after reading, as
        // TypedArray requires.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == resourceId;
        // If there is no overlay, or the context already wraps this exact theme, wrapping again
        // would add nothing.
        if (resourceId == 0 || alreadyThemed) {
            return context;
        }
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        // android:theme takes precedence; the second attribute is used only when android:theme is
        // not set.
        if (resourceId2 == 0) {
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            // Applied with force set to true, so these values override the overlay's wherever both
            // set the same attribute.
            wrapper.getTheme().applyStyle(resourceId2, true);
        }
        return wrapper;
    }
}

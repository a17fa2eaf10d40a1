/*
 * Wraps a styled-attribute TypedArray with its context so resource references are resolved through
 * app-side loaders before the array's own getters are used. obtain builds one from
 * obtainStyledAttributes, and the caller must call recycle when finished.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class TypedArrayWrapper {
    public final Context context;
    public final TypedArray typedArray;
    public TypedValue typedValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(
            Context context, AttributeSet attributeSet, int[] iArr, int i, int i2) {
        return new TypedArrayWrapper(context,
                context.obtainStyledAttributes(attributeSet, iArr, i, i2));
    }

    public final void recycle() {
        typedArray.recycle();
    }

    public final ColorStateList getColorStateList(int index) {
        TypedArray typedArray = this.typedArray;
        if (typedArray.hasValue(index)) {
            // An id of 0 means the attribute holds an inline value rather than a resource
            // reference, so it falls through to the array's own getter, as does a null lookup
            // result.
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList resourceId2App = PermissionUtils.getColorStateList(this.context, resourceId);
                if (resourceId2App != null) {
                    return resourceId2App;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Unlike getDrawable, returns null rather than falling back when the attribute is missing or
     * is not a resource reference.
     */
    public final Drawable getCachedDrawable(int i) {
        Drawable drawable = null;
        if (this.typedArray.hasValue(i)) {
            int resourceId = this.typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                DrawableManager instance = DrawableManager.get();
                Context context = this.context;
                // Locks the shared manager so concurrent drawable lookups through it do not
                // overlap.
                synchronized (instance) {
                    drawable = instance.resourceManager.getDrawable(context, resourceId, true);
                }
            }
        }
        return drawable;
    }

    public final Drawable getDrawable(int index) {
        TypedArray typedArray = this.typedArray;
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return AndroidFontResolver.loadDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    public final Typeface getFont(int i, int i2, FontLoader.Callback callback) {
        int resourceId = this.typedArray.getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        // A single TypedValue is created lazily and reused by later font calls on this wrapper.
        if (this.typedValue == null) {
            this.typedValue = new TypedValue();
        }
        TypedValue z = this.typedValue;
        ThreadLocal<TypedValue> threadLocal = FontResources.typedValueCache;
        // A restricted context gets null without any font loading.
        if (this.context.isRestricted()) {
            return null;
        }
        return FontResources.loadFont(this.context, resourceId, z, i2, callback, true, false);
    }
}

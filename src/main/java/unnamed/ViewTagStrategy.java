/*
 * Gets and sets a CharSequence value on a View through ViewTagCompat.Api19Impl. It reports a
 * change only when the two values differ in text content, using TextUtils.equals, which treats two
 * nulls as equal.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewTagStrategy extends ViewTagCompat.TagStrategy {
    public ViewTagStrategy(int key, Class type, int minApi, int maxApi) {
        super(key, type, minApi, maxApi);
    }

    @Override
    public final Object getValue(View view) {
        return ViewTagCompat.Api19Impl.getTag(view);
    }

    @Override
    public final void setValue(View view, Object value) {
        // A value that is not a CharSequence fails this cast with ClassCastException.
        ViewTagCompat.Api19Impl.setTag(view, (CharSequence) value);
    }

    @Override
    public final boolean isDifferent(Object firstValue, Object secondValue) {
        CharSequence firstStr = (CharSequence) firstValue;
        CharSequence secondStr = (CharSequence) secondValue;
        return !TextUtils.equals(firstStr, secondStr);
    }
}

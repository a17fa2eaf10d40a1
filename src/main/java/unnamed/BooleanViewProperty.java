/*
 * Reads and writes a Boolean view tag through KeyboardRouter.TagApi, and compares two tag values
 * after treating null as false.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class BooleanViewProperty extends KeyboardRouter.TagStrategy {
    /**
     * Returns true when the two values differ, not when they match: null against false gives
     * false, and null against true gives true.
     */
    @Override
    public final boolean areItemsEqual(Object b1, Object b2) {
        Boolean bool1 = (Boolean) b1;
        Boolean bool2 = (Boolean) b2;
        Boolean value1 = bool1 != null ? bool1 : false;
        Boolean value2 = bool2 != null ? bool2 : false;
        return !value1.equals(value2);
    }

    @Override
    public final Object getValue(@NonNull View view) {
        return KeyboardRouter.TagApi.getTag(view);
    }

    @Override
    public final void setValue(@NonNull View view, Object obj) {
        KeyboardRouter.TagApi.setTag(view, (Boolean) obj);
    }

    public BooleanViewProperty(int v, Class cls, int v2, int v3) {
        super(v, cls, v2, v3);
    }
}

/*
 * A ValueHolder of View whose protected constructor passes null to the superclass.
 */
package unnamed;

import android.view.View;

public final class ViewPlaceholder extends ValueHolder<View>
{
    protected ViewPlaceholder() {
        super((View)null);
    }
}

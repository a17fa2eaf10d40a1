/*
 * Deferred lookup that, each time it is invoked, returns ImageUtils.forContext for the Android
 * context captured at construction.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextLookup extends Lambda implements Function0 {
    public final Context context;

    public ContextLookup(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ImageUtils.forContext(this.context);
    }
}

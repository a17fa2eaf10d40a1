/*
 * Koin factory lambda that builds an OpenTokCallSession from the Context resolved in the given
 * scope. Before that, it resolves an AppComponent through a checked class and calls getClass on
 * its preferences store, so a null store throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import android.content.Context;

import kotlin.jvm.functions.Function2;

public final class ContextServiceLambda extends Lambda implements Function2 {
    public static final ContextServiceLambda INSTANCE = new ContextServiceLambda(2);

    public ContextServiceLambda(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        ((AppComponent) scope2.get(ServiceDelegate.checkedClass(scope2, "$this$factory", (ResultCallback) obj2, "it", AppComponent.class), null, null)).getPreferences().store.getClass();
        return new OpenTokCallSession((Context) scope2.get(KClassFactory.getOrCreate(Context.class), null, null));
    }
}

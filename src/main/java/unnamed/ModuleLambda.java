/*
 * A two-argument function whose behavior depends on flag. INSTANCE uses flag 0.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ModuleLambda extends Lambda implements Function2 {
    public static final ModuleLambda INSTANCE = new ModuleLambda(2, 0);
    public final int flag;

    public ModuleLambda(int arity, int flag) {
        super(arity);
        this.flag = flag;
    }

    // flag 0 reads an indexed value; any other flag builds a ContextDelegate from the scope
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.flag) {
            case 0:
                return ((IndexedAccessor) first).get(((Number) second).intValue());
            default:
                Scope scope = (Scope) first;
                // The Context is resolved first, through KoinScopeHelper.resolveClass with the
                // passed parameters, and the AppConfig second, by its Kotlin class. Both Scope.get
                // calls pass null for qualifier and parameters.
                Object androidContext = scope.get(KoinScopeHelper.resolveClass(scope, "$this$single", (ParametersHolder) second, "it", Context.class), null, null);
                AppConfig config = (AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null);
                Context context = (Context) androidContext;
                return new ContextDelegate(context, config);
        }
    }
}

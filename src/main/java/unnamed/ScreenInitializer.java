/*
 * Single-argument function applied to a TypedSetter. It stores the key string under
 * PropertyDefaults.titleKey. When the drawer's current value is Open, it also sets a dismiss
 * action, a NavStateHandler built from the drawer state and the scope.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenInitializer extends Lambda
        implements Function1 {

    public final String key;
    public final NavDrawerState navState;
    public final CoroutineScope scope;

    public ScreenInitializer(String str, NavDrawerState drawerState, CoroutineScope coroutineScope) {
        super(1);
        this.key = str;
        this.navState = drawerState;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        TypedSetter setter = (TypedSetter) obj;
        ValueSupplier<Object>[] properties = PropertyKeys.properties;
        PropertyKey propertyKey = PropertyDefaults.titleKey;
        ValueSupplier<Object> property = PropertyKeys.properties[2];
        // getClass makes a null title key fail with NullPointerException before the setter is
        // used.
        propertyKey.getClass();
        setter.set(propertyKey, this.key);
        NavDrawerState drawerState = this.navState;
        // The drawer value is read at call time, so a drawer that opens later does not get the
        // dismiss action from this call.
        if ((NavDrawerValue) drawerState.draggableState.currentValue.getValue() ==
                NavDrawerValue.Open) {
            PropertyKeys.setDismissAction(setter, new NavStateHandler(drawerState, this.scope));
        }
        return Unit.INSTANCE;
    }
}

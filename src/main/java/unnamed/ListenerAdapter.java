/*
 * Holds either a list or a navigation menu handler as its target. The first constructor stores
 * only the list. invoke just casts its argument to AnalyticsCallbacks.
 */
package unnamed;

import java.util.List;

public final class ListenerAdapter implements Updater.Event, CallbackRegistry.Callback {
    public final Object target;

    public ListenerAdapter(AnalyticsCallbacks.EventTime code, List list) {
        this.target = list;
    }
    
    public ListenerAdapter(NavigationMenuHandler navigationMenuHandler) {
        target = navigationMenuHandler;
    }

    @Override
    public void invoke(Object value) {
        ((AnalyticsCallbacks) value).getClass();
    }
}

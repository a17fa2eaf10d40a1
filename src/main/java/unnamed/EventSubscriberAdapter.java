/*
 * Event subscriber that hands each triggered event, together with the stored target, to one of two
 * handler methods chosen by the type code.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class EventSubscriberAdapter implements IEventSubscriber {
    public final int type;
    public final Object target;

    public EventSubscriberAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void trigger(Object event) {
        // Only code 0 selects the first handler; any other code uses the second.
        switch (this.type) {
            case 0:
                bo.app.iv.a((bo.app.iv) this.target, (bo.app.xe0) event);
                return;
            default:
                bo.app.pc.a((bo.app.pc) this.target, (bo.app.t90) event);
                return;
        }
    }
}

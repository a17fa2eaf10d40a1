/*
 * Braze event subscriber that forwards each event to one of two static handlers. Which one is
 * chosen by kind, fixed at construction: kind 0 goes to one handler, any other kind to the second.
 * Each handler receives both the stored target and the event.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class EventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public EventSubscriber(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void trigger(Object obj) {
        switch (this.kind) {
            case 0:
                bo.app.mf.a((bo.app.mf) this.target, (bo.app.c80) obj);
                return;
            default:
                bo.app.q70.a((bo.app.q70) this.target, (bo.app.wq) obj);
                return;
        }
    }
}

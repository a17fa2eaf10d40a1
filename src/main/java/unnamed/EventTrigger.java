/*
 * Braze event subscriber that forwards each event, together with the stored target, to one of two
 * static handlers chosen by kind.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class EventTrigger implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public EventTrigger(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        // Kind 0 goes to bo.app.iv.a and any other kind to bo.app.w50.a. The target and the event
        // must match that branch's casts or ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                bo.app.iv.a((bo.app.iv) this.target, (bo.app.y10) event);
                return;
            default:
                bo.app.w50.a((bo.app.w50) this.target, (bo.app.x50) event);
                return;
        }
    }
}

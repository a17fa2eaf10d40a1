/*
 * Adapts an event subscriber callback to one of two static handlers, chosen by kind; each handler
 * gets the target and the event cast to its own types.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class TriggerSubscriber implements IEventSubscriber {

    // Selects which handler receives the event.
    public final int kind;

    public final Object target;

    public TriggerSubscriber(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object event) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes the first handler and any other kind takes the second; a target or
                // event of the wrong type throws ClassCastException.
                bo.app.do_.a((bo.app.do_) this.target, (bo.app.aa0) event);
                return;
            default:
                bo.app.iv.a((bo.app.iv) this.target, (bo.app.x90) event);
                return;
        }
    }
}

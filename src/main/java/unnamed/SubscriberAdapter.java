/*
 * Adapts one of two handlers to IEventSubscriber, with the handler chosen by kind at construction.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class SubscriberAdapter implements IEventSubscriber {

    public final int kind;
    public final Object target;

    public SubscriberAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        // Kind 0 casts the event to Throwable, and any other kind casts it to mc0. An event of the
        // wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                bo.app.iv.a((bo.app.iv) this.target, null, (Throwable) obj);
                break;
            default:
                bo.app.vd0.a((bo.app.vd0) this.target, (bo.app.mc0) obj);
                break;
        }
    }
}

/*
 * Runnable whose work is chosen by kind, using three untyped slots whose meaning depends on that
 * kind. Kind 0 hands a view, an InAppMessageImmersiveBaseView and a parent to
 * InAppMessageImmersiveBaseView.Code. Any other kind dispatches a pair's Integer and Payload,
 * together with a SampleInfo, through the handler wrapper of an EventForwarder's media source
 * list.
 */
package unnamed;

import android.util.Pair;
import android.view.View;
import android.view.ViewParent;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

public final class ViewRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last here, after the three slots. Each slot must hold the type that the
     * chosen branch casts it to.
     */
    public ViewRunnable2(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = (View) this.first;
                ViewParent viewParent = (ViewParent) this.third;
                InAppMessageImmersiveBaseView.Code(view, (InAppMessageImmersiveBaseView) this.second, viewParent);
                return;
            default:
                MediaSourceList.EventForwarder forwarder = (MediaSourceList.EventForwarder) this.first;
                Dispatcher3 dispatcher3 = forwarder.mediaSourceList.handlerWrapper;
                Pair pair = (Pair) this.second;
                dispatcher3.dispatch((Integer) pair.first, (CallbackHolder.Payload) pair.second, (SampleInfo) this.third);
                return;
        }
    }
}

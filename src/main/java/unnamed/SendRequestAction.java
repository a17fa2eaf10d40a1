/*
 * Zero-argument callback that sends an AddressClickEvent.EditAddress to the channel's Code target.
 * The event is built from the session provider's Code() value and its local id.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendRequestAction extends Lambda implements Function0 {

    public final ComposeViewHolder9 channel;
    public final SessionProvider request;

    public SendRequestAction(ComposeViewHolder9 composeViewHolder9, SessionProvider sessionProvider) {
        super(0);
        this.channel = composeViewHolder9;
        this.request = sessionProvider;
    }

    @Override
    public final Object invoke() {
        SessionProvider provider = this.request;
        // The provider is cast to AddressWidgetModel, so any other SessionProvider throws
        // ClassCastException here.
        this.channel.Code.Code(new AddressClickEvent.EditAddress(provider.Code(), ((AddressWidgetModel) provider).localId));
        return Unit.INSTANCE;
    }
}

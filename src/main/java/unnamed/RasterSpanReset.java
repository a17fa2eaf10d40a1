package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument Kotlin lambda that, on each call, sends the Reset action to the view model given
 * at construction and returns Unit.
 */
public final class RasterSpanReset extends Lambda implements Function0 {
    public final NotificationsDisabledBannerViewModel owner;

    public RasterSpanReset(NotificationsDisabledBannerViewModel notificationsviewmodel) {
        super(0);
        owner = notificationsviewmodel;
    }

    @Override
    public final Object invoke() {
        owner.handleAction(NotificationsDisabledBannerViewModel.Action.Reset.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument lambda that sends the OpenSettingsClicked action to the notifications-disabled
 * banner's view model whenever it is invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReadyCallback extends Lambda implements Function0 {
    public final NotificationsDisabledBannerViewModel $this_banner;

    public ReadyCallback(NotificationsDisabledBannerViewModel host) {
        super(0);
        this.$this_banner = host;
    }

    @Override
    public final Object invoke() {
        // The shared singleton action is passed, so no new object is created per click.
        this.$this_banner.handleAction(NotificationsDisabledBannerViewModel.Action.OpenSettingsClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Exposes one shared default value, the disabled-notifications banner type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultNotificationState {
    @NotNull
    public static final BannerTypes DEFAULT = BannerTypes.NOTIFICATIONS_DISABLED;
}

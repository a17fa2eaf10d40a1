package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultNotificationState {
    @NotNull
    public static final NotificationState DEFAULT = NotificationState.NOTIFICATIONS_DISABLED;
}
